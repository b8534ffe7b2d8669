// A ShareSDK platform db export (read for WeChat logins).
package com.obvalix.jiqu.Bean;

public class QQbean extends Wxbean {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
