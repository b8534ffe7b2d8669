// Params JSON handed to an H5 page.
package com.obvalix.jiqu.Bean;

public class ParamsIsBean {
    private int action;

    public void setAction(int action) {
        this.action = action;
    }
}
