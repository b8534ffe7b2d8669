// Reply of Refered.
package com.obvalix.jiqu.Bean;

public class ReferEdbean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Kept as a String rather than a boolean, so compare it as text; it is null if never
         * filled.
         */
        private String referEd;

        public String getReferEd() {
            return referEd;
        }
    }
}
