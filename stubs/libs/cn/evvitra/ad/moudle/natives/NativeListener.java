// Stand-in for the evvitra ad SDK's NativeListener: the answer to a native ad request.
package cn.evvitra.ad.moudle.natives;

public interface NativeListener<T> {

    void onRequestSuccess(T data);

    void onRequestFailed(String adUnitId, int code, String msg);
}
