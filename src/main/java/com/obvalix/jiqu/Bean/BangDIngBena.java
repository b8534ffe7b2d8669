// Reply of Invite_code.
package com.obvalix.jiqu.Bean;

public class BangDIngBena {
    /**
     * A plain String, unlike most replies here, which nest their data in a ResultBean.
     */
    private String result;

    public String getResult() {
        return result;
    }
}
