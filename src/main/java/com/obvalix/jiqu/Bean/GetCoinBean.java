// Reply of apply_coin.
package com.obvalix.jiqu.Bean;

public class GetCoinBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String coin;
        /**
         * This refers to the nested GetCoinBean.ResultBean.AdBean, not to the top-level
         * com.obvalix.jiqu.Bean.AdBean. The two classes are not interchangeable.
         */
        private AdBean ad;

        public String getCoin() {
            return coin;
        }

        public AdBean getAd() {
            return ad;
        }

        /**
         * Its fields are adImageUrl and adUrl, not the imageUrl and linkUrl of the top-level
         * AdBean.
         */
        public static class AdBean {
            private String adImageUrl;
            private String adUrl;

            public String getAdImageUrl() {
                return adImageUrl;
            }

            public String getAdUrl() {
                return adUrl;
            }
        }
    }
}
