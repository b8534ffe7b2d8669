// Code and msg of any server reply (checked by Networks).
package com.obvalix.jiqu.Bean;

public class Basebean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
