// Stand-in for the evvitra ad SDK's BaseData: one ad as the ad server describes it (no ad server
// answers here, so none is ever made).
package cn.evvitra.ad.data.network.model;

import java.util.List;

public class BaseData<T> {
    private int status;
    private String tagid;
    private int interact_type;
    private int w;
    private int h;
    private T nativead;
    private List<String> imp_tracking;
    private List<String> clk_tracking;
    private List<String> dp_tracking;
    private List<DownloadAdData> conv_tracking;

    /**
     * 0 or 101 when an ad was filled.
     */
    public int getStatus() {
        return status;
    }

    public String getTagid() {
        return tagid;
    }

    /**
     * 0 opens a link, 1 downloads an app.
     */
    public int getInteract_type() {
        return interact_type;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public T getNativead() {
        return nativead;
    }

    public List<String> getImp_tracking() {
        return imp_tracking;
    }

    public List<String> getClk_tracking() {
        return clk_tracking;
    }

    public List<String> getDp_tracking() {
        return dp_tracking;
    }

    public List<DownloadAdData> getConv_tracking() {
        return conv_tracking;
    }
}
