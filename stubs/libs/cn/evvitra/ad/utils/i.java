// Stand-in for the evvitra ad SDK's failure reporting (short name i): passes a failed request on
// to its listener.
package cn.evvitra.ad.utils;

import cn.evvitra.ad.moudle.natives.NativeListener;
import cn.evvitra.ad.moudle.splash.SplashViewListener;

public class i {

    public static void a(String adUnitId, int code, String msg, NativeListener<?> listener) {
        if (listener != null) {
            listener.onRequestFailed(adUnitId, code, msg);
        }
    }

    public static void a(String adUnitId, int code, String msg, SplashViewListener listener) {
        if (listener != null) {
            listener.onShowFailed(adUnitId, code, msg);
        }
    }
}
