// Reply of Recordlist (withdrawal records).
package com.obvalix.jiqu.Bean;

import java.util.List;

public class MyWithdrawalListBean {
    /**
     * result is the list of records itself, so getResult returns the rows directly.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The amount is text and must be parsed before any sum or comparison.
         */
        private String amount;
        /**
         * The creation time is kept as an unparsed String.
         */
        private String gmtCreate;
        private String withdrawName;
        private String withdrawAccount;
        /**
         * status is a String, so callers must compare its text to decide how to show a record.
         */
        private String status;
        /**
         * Read separately from status. It stays null unless it is assigned.
         */
        private String rejectReason;

        public String getAmount() {
            return amount;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getWithdrawName() {
            return withdrawName;
        }

        public String getWithdrawAccount() {
            return withdrawAccount;
        }

        public String getStatus() {
            return status;
        }

        public String getRejectReason() {
            return rejectReason;
        }
    }
}
