// Stand-in for the evvitra ad SDK's image item of a feeds ad.
package cn.evvitra.ad.moudle.natives.model;

public class NativeImg {
    private String url;

    public String getUrl() {
        return url;
    }
}
