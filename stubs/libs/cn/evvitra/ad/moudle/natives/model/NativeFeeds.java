// Stand-in for the evvitra ad SDK's NativeFeeds: a feeds ad's title, images and links.
package cn.evvitra.ad.moudle.natives.model;

import java.util.List;

public class NativeFeeds {
    private String title;
    private List<NativeImg> img;
    private String ldp;
    private String appDownloadurl;
    private String deeplink;

    public String getTitle() {
        return title;
    }

    public List<NativeImg> getImg() {
        return img;
    }

    public String getLdp() {
        return ldp;
    }

    public String getAppDownloadurl() {
        return appDownloadurl;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
