// Reply of getRedBagsCount (the amount).
package com.obvalix.jiqu.Bean;

public class RedBagsCount {
    private String result;

    public String getResult() {
        return result;
    }
}
