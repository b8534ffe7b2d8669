// Reply of get_itemId (the item id).
package com.obvalix.jiqu.Bean;

public class UrlgetitemBean {
    private String result;

    public String getResult() {
        return result;
    }
}
