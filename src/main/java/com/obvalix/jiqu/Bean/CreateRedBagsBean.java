// Reply of createRedBags.
package com.obvalix.jiqu.Bean;

public class CreateRedBagsBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * A String status, so callers must compare its text.
         */
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
