// Stand-in for the evvitra ad SDK's app downloader (short name c): nothing is downloaded here, so
// every download reports failure (8198).
package cn.evvitra.ad.utils.a;

import android.content.Context;

public class c {

    public static void a(Context context, a apkData, b callback) {
        callback.a(8198, 0);
    }
}
