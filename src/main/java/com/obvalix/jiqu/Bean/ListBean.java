// A feed page (top, then contents) of list_V200, videolist, ...
package com.obvalix.jiqu.Bean;

import java.util.List;

public class ListBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Top items are held apart from contents, and either list stays null unless it is
         * assigned.
         */
        private List<TopBean> top;
        private List<ContentsBean> contents;
        /**
         * A String, so callers must compare its text rather than treat it as a boolean.
         */
        private String cache;

        public List<TopBean> getTop() {
            return top;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        public String getCache() {
            return cache;
        }

        /**
         * Adds no fields, so a top item has every field of a content item and can be passed
         * wherever a ContentsBean is expected.
         */
        public static class TopBean extends ContentsBean {
        }

        /**
         * Each item carries layout and contentType as Strings, so callers choose how to show an
         * item by comparing text.
         */
        public static class ContentsBean {
            private String itemId;
            private String layout;
            private String contentType;
            private String title;
            private String source;
            /**
             * count, reward and hotIndex are Strings and must be parsed before any numeric use or
             * sorting.
             */
            private String count;
            private String scm;
            private String linkUrl;
            private String site_source;
            private String urlSource;
            private String reward;
            private String janesiTime;
            private String hotIndex;
            /**
             * An item's media list stays null unless it is assigned, and getMedias returns the
             * list itself, so callers should check for null before indexing.
             */
            private List<MediasBean> medias;
            /**
             * Stays null unless assigned, so check it before reading any ad key or download field.
             */
            private ExtraBean extra;
            /**
             * The only field in this class with a setter, so it is the one value a holder can
             * change after the item is built.
             */
            private String toptext;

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

            public String getScm() {
                return scm;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getSite_source() {
                return site_source;
            }

            public String getUrlSource() {
                return urlSource;
            }

            public String getReward() {
                return reward;
            }

            public String getJanesiTime() {
                return janesiTime;
            }

            public String getHotIndex() {
                return hotIndex;
            }

            public List<MediasBean> getMedias() {
                return medias;
            }

            public ExtraBean getExtra() {
                return extra;
            }

            public String getToptext() {
                return toptext;
            }

            /**
             * Stores its argument as given, with no checks, and null is accepted.
             */
            public void setToptext(String toptext) {
                this.toptext = toptext;
            }

            /**
             * Holds two URLs for each media entry, plus a duration kept as text.
             */
            public static class MediasBean {
                private String url;
                private String cutUrl;
                /**
                 * A String, so it must be parsed before any timing or arithmetic.
                 */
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

            /**
             * Five String fields read through getters whose names follow each field's own case:
             * getGDT, getIMMOBI, getRS, getDownload and getUrl.
             */
            public static class ExtraBean {
                private String GDT;
                private String IMMOBI;
                private String RS;
                /**
                 * A String rather than a boolean, so callers test it by comparing text.
                 */
                private String download;
                private String url;

                public String getGDT() {
                    return GDT;
                }

                public String getIMMOBI() {
                    return IMMOBI;
                }

                public String getRS() {
                    return RS;
                }

                public String getDownload() {
                    return download;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
