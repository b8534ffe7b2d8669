// Reply of duration_info.
package com.obvalix.jiqu.Bean;

public class WebtimeBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The same complete and duration pair as Webcollbeans2's result, without coins; both are
     * Strings, null when absent, so parse before any arithmetic.
     */
    public static class ResultBean {
        private String complete;
        private String duration;

        public String getComplete() {
            return complete;
        }

        public String getDuration() {
            return duration;
        }
    }
}
