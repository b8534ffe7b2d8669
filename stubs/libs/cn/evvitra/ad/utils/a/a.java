// Stand-in for the evvitra ad SDK's app download data (short name a): the apk url, file name and
// the urls to report download steps on.
package cn.evvitra.ad.utils.a;

public class a {
    private String url;
    private String installedTracking;
    private String downloadedTracking;
    private String startTracking;
    private String fileName;

    public void a(String url) {
        this.url = url;
    }

    /**
     * Track type 7.
     */
    public void b(String url) {
        installedTracking = url;
    }

    /**
     * Track type 6.
     */
    public void c(String url) {
        downloadedTracking = url;
    }

    /**
     * Track type 5.
     */
    public void d(String url) {
        startTracking = url;
    }

    public void e(String fileName) {
        this.fileName = fileName;
    }
}
