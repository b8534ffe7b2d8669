// Reply of BalanceFlow/Goldelist (income detail).
package com.obvalix.jiqu.Bean;

import java.util.List;

/**
 * Holds the rows of the income detail; result is never assigned in this class, so it stays null
 * unless filled from outside and must be checked before iterating.
 */
public class MymoneyingBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One row of the detail; every field is a String, so amounts such as incrBalance and incrCoin
     * must be parsed before any arithmetic.
     */
    public static class ResultBean {
        private String gmtCreate;
        private String gmtModified;
        private String type;
        private String incrBalance;
        private String incrCoin;
        private String detail;

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public String getType() {
            return type;
        }

        public String getIncrBalance() {
            return incrBalance;
        }

        public String getIncrCoin() {
            return incrCoin;
        }

        public String getDetail() {
            return detail;
        }
    }
}
