// Reply of phone_verify.
package com.obvalix.jiqu.Bean;

public class MessageBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String referEd;

        public String getReferEd() {
            return referEd;
        }
    }
}
