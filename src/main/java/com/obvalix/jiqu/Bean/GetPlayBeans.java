// Reply of getplay (Alipay account).
package com.obvalix.jiqu.Bean;

public class GetPlayBeans {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The account and the name are read separately; either one stays null unless it is
         * assigned.
         */
        private String account;
        private String name;

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }
    }
}
