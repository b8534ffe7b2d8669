// Reply of reportlist (report reasons).
package com.obvalix.jiqu.Bean;

import java.util.List;

public class ReportListBean {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
