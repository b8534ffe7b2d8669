// Stand-in for the evvitra ad SDK's DownloadAdData: a tracking url for a step of an app download.
package cn.evvitra.ad.data.network.model;

public class DownloadAdData {
    private int track_type;
    private String url;

    /**
     * 5, 6 or 7: which download step the url is reported on.
     */
    public int getTrack_type() {
        return track_type;
    }

    public String getUrl() {
        return url;
    }
}
