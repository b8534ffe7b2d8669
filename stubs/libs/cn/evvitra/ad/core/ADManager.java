// Stand-in for the evvitra ad SDK's ADManager: the SDK's set-up; the app never initialises it.
package cn.evvitra.ad.core;

public class ADManager {

    /**
     * The app's registration with the SDK; null, as it was never initialised.
     */
    public static Object getAppInfo() {
        return null;
    }
}
