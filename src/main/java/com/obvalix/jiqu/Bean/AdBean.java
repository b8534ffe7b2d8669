// Reply of list_position (floating banner).
package com.obvalix.jiqu.Bean;

import java.util.List;

/**
 * result stays null unless it is assigned, so callers reach the banners through
 * getResult().getAdInfos() and should check each step for null.
 */
public class AdBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * getAdInfos returns this list itself, so a caller's changes to it are seen by every
         * holder of this bean.
         */
        private List<AdInfosBean> adInfos;

        public List<AdInfosBean> getAdInfos() {
            return adInfos;
        }

        public static class AdInfosBean {
            /**
             * Both URLs are plain Strings with no setters.
             */
            private String imageUrl;
            private String linkUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
