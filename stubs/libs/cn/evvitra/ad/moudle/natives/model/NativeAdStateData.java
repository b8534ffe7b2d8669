// Stand-in for the evvitra ad SDK's NativeAdStateData: what a tapped ad did, and for an app
// download its state and progress.
package cn.evvitra.ad.moudle.natives.model;

public class NativeAdStateData {
    private final String adId;
    private final int downloadType;
    private final int downloadProgress;

    /**
     * type is 8193 (page opened), 8194 (deeplink opened) or 8195 (download); the app reads only
     * the download state (8196 waiting, 8197 running, 8198 failed, 8199 done, 8200 paused).
     */
    public NativeAdStateData(String adId, int type, int downloadType, int downloadProgress) {
        this.adId = adId;
        this.downloadType = downloadType;
        this.downloadProgress = downloadProgress;
    }

    public String getAdId() {
        return adId;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }
}
