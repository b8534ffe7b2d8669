// Reply of bottomAdInfo.
package com.obvalix.jiqu.Bean;

public class BotADBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String source;
        /**
         * Stays null unless assigned, so check it before calling getGDT.
         */
        private ExtraBean extra;
        /**
         * A String flag, not a boolean; callers must compare its text.
         */
        private String openTask;

        public String getSource() {
            return source;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public String getOpenTask() {
            return openTask;
        }

        public static class ExtraBean {
            /**
             * Named GDT in upper case, and read through getGDT.
             */
            private String GDT;

            public String getGDT() {
                return GDT;
            }
        }
    }
}
