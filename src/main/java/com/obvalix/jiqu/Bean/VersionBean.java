// Reply of HttpUtils.version: the app's latest version.
package com.obvalix.jiqu.Bean;

public class VersionBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Every field is a String; parse versionCode before comparing it numerically, since as text
     * "10" sorts before "9".
     */
    public static class ResultBean {
        private String versionCode;
        private String versionName;
        private String desc;
        private String url;
        /**
         * A String flag rather than a boolean, and null if the reply omits it.
         */
        private String isForce;

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public String getIsForce() {
            return isForce;
        }
    }
}
