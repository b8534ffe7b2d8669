// Reply of notice (notice lines).
package com.obvalix.jiqu.Bean;

import java.util.List;

public class NoticeBean {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
