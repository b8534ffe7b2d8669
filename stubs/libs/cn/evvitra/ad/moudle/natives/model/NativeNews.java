// Stand-in for the evvitra ad SDK's NativeNews: a news ad's landing page and app download links.
package cn.evvitra.ad.moudle.natives.model;

public class NativeNews {
    private String ldp;
    private String appDownloadurl;

    public String getLdp() {
        return ldp;
    }

    public String getAppDownloadurl() {
        return appDownloadurl;
    }
}
