// The "param" JSON sent to get_url.
package com.obvalix.jiqu.Bean;

/**
 * With no getters, the field names are what a reflection-based serializer such as Gson writes as
 * keys, so renaming a field changes the request.
 */
public class ShareUrlBen {
    private String itemId;
    private String shareType;
    private String osType;
    private String urlSource;
    private String url;
    private String userId;
    private String appId;

    /**
     * All seven values are Strings in declaration order; keep callers in that order, since
     * swapping two still compiles.
     */
    public ShareUrlBen(String itemId, String shareType, String osType, String urlSource, String url, String userId, String appId) {
        this.itemId = itemId;
        this.shareType = shareType;
        this.osType = osType;
        this.urlSource = urlSource;
        this.url = url;
        this.userId = userId;
        this.appId = appId;
    }
}
