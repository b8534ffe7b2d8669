// Reply of Summary (coins and balance).
package com.obvalix.jiqu.Bean;

public class MyMoneyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * coin, balance and totalBalance are separate Strings, so each one must be parsed on its
         * own before any arithmetic or comparison.
         */
        private String coin;
        private String balance;
        /**
         * A String, so a caller must test it by comparing text.
         */
        private String isWithdraw;
        /**
         * proportionInfo and exchangeInfo are plain text with getters only.
         */
        private String proportionInfo;
        private String exchangeInfo;
        private String totalBalance;

        public String getCoin() {
            return coin;
        }

        public String getBalance() {
            return balance;
        }

        public String getIsWithdraw() {
            return isWithdraw;
        }

        public String getProportionInfo() {
            return proportionInfo;
        }

        public String getExchangeInfo() {
            return exchangeInfo;
        }

        public String getTotalBalance() {
            return totalBalance;
        }
    }
}
