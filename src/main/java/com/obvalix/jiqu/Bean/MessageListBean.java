// Reply of getMessageList.
package com.obvalix.jiqu.Bean;

import java.util.List;

public class MessageListBean {
    /**
     * result is a list of messages directly, not an object that wraps one.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String type;
        /**
         * Held as a String; parse it before any arithmetic.
         */
        private String proportion;
        private String template;
        /**
         * The only array here. getDatas returns this array itself, so a caller that writes into it
         * changes the bean.
         */
        private String[] datas;
        private String detail;
        private String nickName;
        /**
         * A String, so a read or unread check must compare its text.
         */
        private String readStatus;
        private String title;
        /**
         * The creation time is kept as an unparsed String.
         */
        private String gmtCreate;
        /**
         * Besides the message itself, an entry can name a user, an item and a comment, each
         * through its own String id. Any of them stays null unless it is assigned.
         */
        private String userId;
        private String itemId;
        private String commentId;
        private String itemTitle;
        private String itemType;
        private String avator;
        /**
         * Held as a separate String next to commentId and detail.
         */
        private String originComment;

        public String getType() {
            return type;
        }

        public String getProportion() {
            return proportion;
        }

        public String getTemplate() {
            return template;
        }

        public String[] getDatas() {
            return datas;
        }

        public String getDetail() {
            return detail;
        }

        public String getNickName() {
            return nickName;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getUserId() {
            return userId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public String getItemType() {
            return itemType;
        }

        public String getAvator() {
            return avator;
        }

        public String getOriginComment() {
            return originComment;
        }
    }
}
