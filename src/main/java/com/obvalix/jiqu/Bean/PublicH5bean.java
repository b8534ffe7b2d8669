// The common params handed to an H5 page.
package com.obvalix.jiqu.Bean;

/**
 * There are no getters, so these fields can be read back only through reflection, such as JSON
 * serialization.
 */
public class PublicH5bean {
    private String apiVersion;
    private String apiTime;
    private String appId;
    private String udid;
    private String osType;
    private String userId;
    private String host;
    private String userType;

    /**
     * Arguments are stored in declaration order; swapping two Strings still compiles, so keep call
     * sites in this exact order.
     */
    public PublicH5bean(String apiVersion, String apiTime, String appId, String udid, String osType, String userId, String host, String userType) {
        this.apiVersion = apiVersion;
        this.apiTime = apiTime;
        this.appId = appId;
        this.udid = udid;
        this.osType = osType;
        this.userId = userId;
        this.host = host;
        this.userType = userType;
    }
}
