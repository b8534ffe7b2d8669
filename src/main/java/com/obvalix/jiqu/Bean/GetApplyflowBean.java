// Reply of get_Apply_flow (recent withdrawals).
package com.obvalix.jiqu.Bean;

import java.util.List;

public class GetApplyflowBean {
    /**
     * Here result is the list itself, not an object that wraps one, so getResult returns the rows
     * directly.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String avator;
        private String nickName;
        /**
         * The amount stays text and must be parsed before use as a number.
         */
        private String amount;

        public String getAvator() {
            return avator;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAmount() {
            return amount;
        }
    }
}
