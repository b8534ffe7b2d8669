// Stand-in for the evvitra ad SDK's requests (short name b): no ad server is reached, so every ad
// request answers "no ad" and tracking urls are not called.
package cn.evvitra.ad.data.network.util;

import android.content.Context;

public class b {

    public static <T> void a(Context context, String adUnitId, int adType, Class<T> cls, a<T> callback) {
        callback.a(2, "无广告");
    }

    public static void a(String trackingUrl) {
    }
}
