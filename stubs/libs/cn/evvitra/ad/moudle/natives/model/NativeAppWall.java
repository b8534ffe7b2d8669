// Stand-in for the evvitra ad SDK's NativeAppWall: an app-wall ad's landing page and app download links.
package cn.evvitra.ad.moudle.natives.model;

public class NativeAppWall {
    private String ldp;
    private String appDownloadurl;

    public String getLdp() {
        return ldp;
    }

    public String getAppDownloadurl() {
        return appDownloadurl;
    }
}
