// A ShareSDK platform db export (read for WeChat logins).
package com.obvalix.jiqu.Bean;

public class QQbean {
    private String gender;
    private String icon;
    private String nickname;
    private String userID;
    private String openid;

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

    public String getOpenid() {
        return openid;
    }
}
