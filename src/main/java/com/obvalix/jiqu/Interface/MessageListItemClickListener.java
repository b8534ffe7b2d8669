/*
 * Item click callback that passes the position and that row's MessageListBean.ResultBean.
 */
package com.obvalix.jiqu.Interface;

import com.obvalix.jiqu.Bean.MessageListBean;

public interface MessageListItemClickListener {
    void onItemClick(int pos, MessageListBean.ResultBean resultBeans);
}
