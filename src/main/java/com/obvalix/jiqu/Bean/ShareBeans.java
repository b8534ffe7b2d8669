// The share card a content page passes to the app.
package com.obvalix.jiqu.Bean;

public class ShareBeans {
    private String title;
    private String content;
    private String thumbnailImg;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
