// Reply of HttpUtils.splash: which splash to show (own picture or GDT) and its data.
package com.obvalix.jiqu.Bean;

public class SplashBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /** One ad slot's picture, link and GDT id, and which source shows it. */
    public static class ResultBean extends ListPositionBean.ResultBean.AdInfosBean {
        private String source;

        public String getSource() {
            return source;
        }
    }
}
