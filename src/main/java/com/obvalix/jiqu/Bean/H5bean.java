// Stand-in for the missing Bean.H5bean: a page's request to open a URL.
package com.obvalix.jiqu.Bean;

public class H5bean {
    private String url;

    public String getUrl() {
        return url;
    }
}
