// Reply of select_v200 (all channel lists).
package com.obvalix.jiqu.Bean;

import java.util.List;

public class ChannelSelectBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * All three lists hold entries of the same shape, because the left and static types below
         * only extend ChoosedChannelsBean.
         */
        private List<ChoosedChannelsBean> choosedChannels;
        private List<LeftChannelsBean> leftChannels;
        private List<StaticChannelsBean> staticChannels;

        public List<ChoosedChannelsBean> getChoosedChannels() {
            return choosedChannels;
        }

        public List<LeftChannelsBean> getLeftChannels() {
            return leftChannels;
        }

        public List<StaticChannelsBean> getStaticChannels() {
            return staticChannels;
        }

        /**
         * The only bean here with setters, so its entries can be edited in place after they
         * arrive. Every setter stores its argument as given, including null, with no checks.
         */
        public static class ChoosedChannelsBean {
            private String channelId;
            private String channelKey;
            private String channelName;
            private String channelUrl;
            private String gmtCreate;
            private String gmtModified;
            private String groupBy;
            private String having;
            /**
             * isDefault and isDelete are Strings, while isStatic below is a boolean, so these two
             * must be tested by text comparison.
             */
            private String isDefault;
            private String isDelete;
            /**
             * The only primitive field, so it reads false when never set and can never be null.
             */
            private boolean isStatic;
            private String orderBy;
            /**
             * Held as text; sorting entries by this value as Strings puts "10" before "9", so
             * parse it to a number first.
             */
            private String sort;

            public String getChannelId() {
                return channelId;
            }

            /**
             * Changes only this in-memory object; nothing in this class sends the change anywhere.
             */
            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getChannelKey() {
                return channelKey;
            }

            public void setChannelKey(String channelKey) {
                this.channelKey = channelKey;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getChannelUrl() {
                return channelUrl;
            }

            public void setChannelUrl(String channelUrl) {
                this.channelUrl = channelUrl;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public String getGmtModified() {
                return gmtModified;
            }

            public void setGmtModified(String gmtModified) {
                this.gmtModified = gmtModified;
            }

            public String getGroupBy() {
                return groupBy;
            }

            public void setGroupBy(String groupBy) {
                this.groupBy = groupBy;
            }

            public String getHaving() {
                return having;
            }

            public void setHaving(String having) {
                this.having = having;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            /**
             * Uses get/set with the IsStatic suffix rather than the is-prefix form, so its
             * accessors are getIsStatic and setIsStatic.
             */
            public boolean getIsStatic() {
                return isStatic;
            }

            public void setIsStatic(boolean isStatic) {
                this.isStatic = isStatic;
            }

            public String getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(String orderBy) {
                this.orderBy = orderBy;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }

        /**
         * LeftChannelsBean and StaticChannelsBean are sibling subclasses, so one cannot be cast to
         * the other. Moving an entry between these lists means building a new object and copying
         * each field through the setters.
         */
        public static class LeftChannelsBean extends ChoosedChannelsBean {
        }

        /**
         * Adds nothing to its parent; the type only marks which list an entry belongs to.
         */
        public static class StaticChannelsBean extends ChoosedChannelsBean {
        }
    }
}
