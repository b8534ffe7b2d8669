// The extras JSON of a push notification.
package com.obvalix.jiqu.Bean;

/**
 * MIpushBean's PushInfoBean extends this class, so a vendor payload has these same five fields.
 */
public class JPushBean {
    private String type;
    private String link;
    private String itemId;
    private String title;
    /**
     * The one snake_case field here, with the matching getter getShare_url.
     */
    private String share_url;

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getShare_url() {
        return share_url;
    }
}
