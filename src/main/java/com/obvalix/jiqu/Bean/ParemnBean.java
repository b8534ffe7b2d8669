// Params JSON handed to the welfare page.
package com.obvalix.jiqu.Bean;

public class ParemnBean {
    private String action;

    public void setAction(String action) {
        this.action = action;
    }
}
