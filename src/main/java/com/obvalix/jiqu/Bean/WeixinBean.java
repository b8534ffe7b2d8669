// Share state JSON handed to an H5 page.
package com.obvalix.jiqu.Bean;

public class WeixinBean {
    private String state;

    public void setState(String state) {
        this.state = state;
    }
}
