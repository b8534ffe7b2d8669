// Reply of apply_count (withdrawal amounts).
package com.obvalix.jiqu.Bean;

import java.util.List;

public class ApplyCountBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Each entry is one withdrawal amount option. getCounts hands out this same list, not a
         * copy.
         */
        private List<CountsBean> counts;
        private String imageUrl;
        private String linkUrl;

        public List<CountsBean> getCounts() {
            return counts;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public static class CountsBean {
            /**
             * Kept as a String, so it must be parsed before any numeric comparison; as text, "10"
             * sorts before "5".
             */
            private String countLimit;
            private String msg;
            private String tip;
            /**
             * A String rather than a boolean, so callers must test it by comparing text.
             */
            private String open;

            public String getCountLimit() {
                return countLimit;
            }

            public String getMsg() {
                return msg;
            }

            public String getTip() {
                return tip;
            }

            public String getOpen() {
                return open;
            }
        }
    }
}
