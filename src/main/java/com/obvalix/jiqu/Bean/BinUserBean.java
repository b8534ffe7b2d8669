// The logged-in user returned by the login/bind calls.
package com.obvalix.jiqu.Bean;

public class BinUserBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Only getters exist, so these three values cannot be changed once the object is built.
     */
    public static class ResultBean {
        private String userId;
        private String avator;
        private String nickName;

        public String getUserId() {
            return userId;
        }

        public String getAvator() {
            return avator;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
