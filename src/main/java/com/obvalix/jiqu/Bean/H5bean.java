// A page's request to open a URL.
package com.obvalix.jiqu.Bean;

public class H5bean {
    private String url;

    public String getUrl() {
        return url;
    }
}
