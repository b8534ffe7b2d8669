// Reply of account_bind (result = coins given).
package com.obvalix.jiqu.Bean;

public class BangdingBean {
    private String code;
    private String result;

    public String getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
