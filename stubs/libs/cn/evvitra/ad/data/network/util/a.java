// Stand-in for the evvitra ad SDK's request callback (short name a): the ad, or why there is none.
package cn.evvitra.ad.data.network.util;

public interface a<T> {

    void a(T data);

    void a(int code, String msg);
}
