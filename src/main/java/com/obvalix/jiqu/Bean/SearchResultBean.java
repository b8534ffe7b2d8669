// Reply of content_search.
package com.obvalix.jiqu.Bean;

import java.util.List;

public class SearchResultBean {
    private String code;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ContentsBean> contents;

        public List<ContentsBean> getContents() {
            return contents;
        }

        public static class ContentsBean {
            private String itemId;
            private String layout;
            private String contentType;
            private String title;
            private String source;
            private String count;
            private String janesiTime;
            private List<MediasBean> medias;

            public String getItemId() {
                return itemId;
            }

            public String getLayout() {
                return layout;
            }

            public String getContentType() {
                return contentType;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getCount() {
                return count;
            }

            public String getJanesiTime() {
                return janesiTime;
            }

            public List<MediasBean> getMedias() {
                return medias;
            }

            public static class MediasBean {
                private String url;
                private String cutUrl;
                private String duration;

                public String getUrl() {
                    return url;
                }

                public String getCutUrl() {
                    return cutUrl;
                }

                public String getDuration() {
                    return duration;
                }
            }
        }
    }
}
