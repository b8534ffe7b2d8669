// Reply of share.
package com.obvalix.jiqu.Bean;

public class H5shareBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * All five share fields are Strings with getters only, so a reply cannot be changed after
         * it is built.
         */
        private String way;
        private String image;
        private String link;
        private String title;
        private String content;

        public String getWay() {
            return way;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
