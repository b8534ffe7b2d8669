// The error JSON Networks hands to an H5 page.
package com.obvalix.jiqu.Bean;

public class H5Errorbean {
    private String code;
    private String msg;

    public H5Errorbean(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
