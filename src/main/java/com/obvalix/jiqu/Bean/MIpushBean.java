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

        /** The payload has the push extras' shape. */
        public static class PushInfoBean extends JPushBean {
        }
    }
}
