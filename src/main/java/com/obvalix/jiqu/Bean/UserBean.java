// Reply of auto (silent login).
package com.obvalix.jiqu.Bean;

public class UserBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The identity the login returns: userId and type, both Strings; either may be null, so check
     * userId before storing it.
     */
    public static class ResultBean {
        private String userId;
        private String type;

        public String getUserId() {
            return userId;
        }

        public String getType() {
            return type;
        }
    }
}
