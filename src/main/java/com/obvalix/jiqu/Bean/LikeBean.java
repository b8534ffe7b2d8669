// Reply of the like/collect checks ("true"/"false").
package com.obvalix.jiqu.Bean;

public class LikeBean {
    private String result;

    public String getResult() {
        return result;
    }
}
