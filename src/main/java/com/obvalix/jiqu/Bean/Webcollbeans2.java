// Reply of add_coin/reading/watch.
package com.obvalix.jiqu.Bean;

public class Webcollbeans2 {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The coins granted plus the timing state, all Strings; parse them before adding or comparing,
     * since "10" and "5" joined as text give "105".
     */
    public static class ResultBean {
        private String coins;
        private String complete;
        private String duration;

        public String getCoins() {
            return coins;
        }

        public String getComplete() {
            return complete;
        }

        public String getDuration() {
            return duration;
        }
    }
}
