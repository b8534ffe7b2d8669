// Reply of ImgPaee.
package com.obvalix.jiqu.Bean;

public class Persiondialogbean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * A picture address and the link it leads to; both are plain Strings with no checking here,
     * and either may be null.
     */
    public static class ResultBean {
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
