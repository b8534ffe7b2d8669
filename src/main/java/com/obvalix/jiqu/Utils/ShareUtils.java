/*
 * Plain mutable holder for one share entry's type, title and URL, as kept in
 * PublisUtils.getSharelist(). All three fields are set in the constructor and can be replaced
 * through setters, with no checks on null or empty values.
 */
package com.obvalix.jiqu.Utils;

public class ShareUtils {
    String sharetype;
    String sharetitlele;
    String shareurl;

    public ShareUtils(String sharetype, String sharetitlele, String shareurl) {
        this.sharetype = sharetype;
        this.sharetitlele = sharetitlele;
        this.shareurl = shareurl;
    }

    public String getSharetype() {
        return sharetype;
    }

    public void setSharetype(String sharetype) {
        this.sharetype = sharetype;
    }

    public String getSharetitlele() {
        return sharetitlele;
    }

    public void setSharetitlele(String sharetitlele) {
        this.sharetitlele = sharetitlele;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
