// Reply of config/userconfig (push switch).
package com.obvalix.jiqu.Bean;

public class PushBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The switch comes as a String rather than a boolean, so test it by string comparison; it
         * is null when absent.
         */
        private String isPush;

        public String getIsPush() {
            return isPush;
        }
    }
}
