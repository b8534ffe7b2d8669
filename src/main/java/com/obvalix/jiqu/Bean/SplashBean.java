// Reply of HttpUtils.splash: which splash to show (own picture or GDT) and its data.
package com.obvalix.jiqu.Bean;

public class SplashBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String source;
        private String imageUrl;
        private String linkUrl;
        private ExtraBean extra;

        public String getSource() {
            return source;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public static class ExtraBean {
            private String GDT;

            public String getGDT() {
                return GDT;
            }
        }
    }
}
