// Reply of show_sign.
package com.obvalix.jiqu.Bean;

public class ShowloadBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The sign state is kept as a String rather than a boolean; compare it as text and expect
         * null when absent.
         */
        private String isSign;

        public String getIsSign() {
            return isSign;
        }
    }
}
