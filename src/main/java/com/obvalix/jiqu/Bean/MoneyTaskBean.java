// One row of the money-task list (client side only).
package com.obvalix.jiqu.Bean;

public class MoneyTaskBean {
    public int taskStatus;
    public String taskType;
    public String coin;
    public String title;
    public String desc;
    public String total;
    public String complate;
    public String buttonStr;
    public boolean isShowDanci;
    public boolean isShowComplate;
    public boolean isShowNotification;
}
