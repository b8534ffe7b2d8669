// Reply of content_search.
package com.obvalix.jiqu.Bean;

import java.util.List;

/**
 * Carries code beside result; result, and the contents list inside it, may each be null, so check
 * both before iterating.
 */
public class SearchResultBean {
    private String code;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Found items reuse the feed item's fields through the empty subclass, so any change to
     * ListBean's item type changes these too.
     */
    public static class ResultBean {
        private List<ContentsBean> contents;

        public List<ContentsBean> getContents() {
            return contents;
        }

        /** A found item has a feed item's shape. */
        public static class ContentsBean extends ListBean.ResultBean.ContentsBean {
        }
    }
}
