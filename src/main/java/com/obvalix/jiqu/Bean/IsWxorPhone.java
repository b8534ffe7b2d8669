// Reply of account_bind_check.
package com.obvalix.jiqu.Bean;

public class IsWxorPhone {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Both flags are upper-case String fields, read through getWEIXIN and getPHONE, and must
         * be compared as text.
         */
        private String WEIXIN;
        private String PHONE;

        public String getWEIXIN() {
            return WEIXIN;
        }

        public String getPHONE() {
            return PHONE;
        }
    }
}
