// Reply of exchange_info.
package com.obvalix.jiqu.Bean;

public class ExchangeInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * open, coins and money are all Strings; parse coins and money before any arithmetic.
         */
        private String open;
        private String coins;
        private String money;

        public String getOpen() {
            return open;
        }

        public String getCoins() {
            return coins;
        }

        public String getMoney() {
            return money;
        }
    }
}
