// A ShareSDK platform db export (Weibo logins).
package com.obvalix.jiqu.Bean;

public class WeiboBean {
    private String gender;
    private String icon;
    private String nickname;
    private String userID;

    public String getGender() {
        return gender;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserID() {
        return userID;
    }
}
