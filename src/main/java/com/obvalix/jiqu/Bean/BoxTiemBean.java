// Reply of Box_time.
package com.obvalix.jiqu.Bean;

public class BoxTiemBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Both the countdown and the total time are Strings and must be parsed before any
         * arithmetic.
         */
        private String countDown;
        private String totleTime;

        public String getCountDown() {
            return countDown;
        }

        public String getTotleTime() {
            return totleTime;
        }
    }
}
