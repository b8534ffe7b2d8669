// Reply of third_url_share.
package com.obvalix.jiqu.Bean;

public class Sharebaen {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Text, picture address and link for one share, each a String with no checking here; any that
     * the reply omits stays null.
     */
    public static class ResultBean {
        private String shareContent;
        private String shareImage;
        private String shareUrl;

        public String getShareContent() {
            return shareContent;
        }

        public String getShareImage() {
            return shareImage;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
