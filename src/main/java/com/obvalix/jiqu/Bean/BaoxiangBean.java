// Reply of Treasure_box.
package com.obvalix.jiqu.Bean;

public class BaoxiangBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Both values are Strings, so a caller must parse them before using them as a timer or
         * adding coins.
         */
        private String countDown;
        private String coin;

        public String getCountDown() {
            return countDown;
        }

        public String getCoin() {
            return coin;
        }
    }
}
