// A vendor push message, its payload under extra.pushInfo.
package com.obvalix.jiqu.Bean;

public class MIpushBean {
    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public static class ExtraBean {
        private PushInfoBean pushInfo;

        public PushInfoBean getPushInfo() {
            return pushInfo;
        }

        public static class PushInfoBean {
            private String type;
            private String link;
            private String itemId;
            private String title;
            private String share_url;

            public String getType() {
                return type;
            }

            public String getLink() {
                return link;
            }

            public String getItemId() {
                return itemId;
            }

            public String getTitle() {
                return title;
            }

            public String getShare_url() {
                return share_url;
            }
        }
    }
}
