// Reply of select_v200 (home channel tabs).
package com.obvalix.jiqu.Bean;

import java.util.List;

public class ChannelBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Static channels and chosen channels come as two separate lists. Either one stays null
         * unless it is assigned.
         */
        private List<StaticChannelsBean> staticChannels;
        private List<ChoosedChannelsBean> choosedChannels;

        public List<StaticChannelsBean> getStaticChannels() {
            return staticChannels;
        }

        public List<ChoosedChannelsBean> getChoosedChannels() {
            return choosedChannels;
        }

        public static class StaticChannelsBean {
            private String channelId;
            private String channelName;

            public String getChannelId() {
                return channelId;
            }

            public String getChannelName() {
                return channelName;
            }
        }

        /**
         * Adds no fields, so a chosen entry has exactly channelId and channelName. As a subclass,
         * it can be passed anywhere a StaticChannelsBean is expected, but not the reverse.
         */
        public static class ChoosedChannelsBean extends StaticChannelsBean {
        }
    }
}
