// Reply of one_apply.
package com.obvalix.jiqu.Bean;

public class OneApplyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * All three values are Strings: compare success and completeToday as text and parse
     * residueDays before any arithmetic; any of them may be null if never filled.
     */
    public static class ResultBean {
        private String success;
        private String residueDays;
        private String completeToday;

        public String getSuccess() {
            return success;
        }

        public String getResidueDays() {
            return residueDays;
        }

        public String getCompleteToday() {
            return completeToday;
        }
    }
}
