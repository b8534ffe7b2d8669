// Reply of list_position (ad slots).
package com.obvalix.jiqu.Bean;

import java.util.List;

public class ListPositionBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The source String sits beside the list of slots, so one value applies to every slot in
         * this reply.
         */
        private String source;
        /**
         * Each slot has an image, a link and an optional extra. The list stays null unless it is
         * assigned.
         */
        private List<AdInfosBean> adInfos;

        public String getSource() {
            return source;
        }

        public List<AdInfosBean> getAdInfos() {
            return adInfos;
        }

        public static class AdInfosBean {
            private String imageUrl;
            private String linkUrl;
            /**
             * Check for null before calling getGDT on it.
             */
            private ExtraBean extra;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public ExtraBean getExtra() {
                return extra;
            }

            /**
             * Has the same single GDT field as BotADBean's ExtraBean, but it is a separate class,
             * so the two cannot be assigned to each other.
             */
            public static class ExtraBean {
                private String GDT;

                public String getGDT() {
                    return GDT;
                }
            }
        }
    }
}
