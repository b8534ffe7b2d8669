// The native view's offset and size handed to a page.
package com.obvalix.jiqu.Bean;

public class WebLocationBean {
    private String x;
    private String y;
    private String width;
    private String height;

    public WebLocationBean(String x, String y, String width, String height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
