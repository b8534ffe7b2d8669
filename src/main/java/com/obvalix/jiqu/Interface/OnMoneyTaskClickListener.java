package com.obvalix.jiqu.Interface;

import android.view.View;

import com.obvalix.jiqu.Bean.MoneyTaskBean;

/**
 * Both callbacks carry the clicked view, its task bean and its list position.
 */
public interface OnMoneyTaskClickListener {
    /**
     * 点击提醒
     * @param view
     * @param bean
     * @param pos
     */
    void onStartNotification(View view,MoneyTaskBean bean, int pos);

    /**
     * 点击做任务
     * @param view
     * @param beann
     * @param pos
     */
    void onDoBtnClick(View view,MoneyTaskBean beann, int pos);
}
