// Stand-in for the evvitra ad SDK's SplashViewListener: the outcome of a splash ad request.
package cn.evvitra.ad.moudle.splash;

public interface SplashViewListener {

    void onShowFailed(String adUnitId, int code, String msg);

    void onRequestSuccess(String adUnitId, int w, int h);
}
