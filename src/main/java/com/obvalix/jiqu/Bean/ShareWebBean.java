// Reply of get_url.
package com.obvalix.jiqu.Bean;

public class ShareWebBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * What a share needs: the link, its text and its title, all Strings that stay null when the
     * reply omits them, so check shareUrl before using it.
     */
    public static class ResultBean {
        private String shareUrl;
        private String content;
        private String title;

        public String getShareUrl() {
            return shareUrl;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
