/*
 * Shows the weblist_ayout_main layout under a toolbar with an empty title and the default status
 * bar colour.
 */
package com.obvalix.jiqu.Activity;

import com.obvalix.jiqu.R;

/**
 网页加载
 */
public class WebListActivity extends Baseactivity {
    @Override
    protected void Init() {

        setOneToolBar("",true);
        setStatusbarColor("");
    }


    @Override
    protected int Layout() {
        return R.layout.weblist_ayout_main;
    }
}
