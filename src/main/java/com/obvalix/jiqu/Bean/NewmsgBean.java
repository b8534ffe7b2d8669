// Reply of new_msg.
package com.obvalix.jiqu.Bean;

public class NewmsgBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The count arrives as a String; parse it before comparing with zero, and expect null when
         * it is absent.
         */
        private String unreadCount;

        public String getUnreadCount() {
            return unreadCount;
        }
    }
}
