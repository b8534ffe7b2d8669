/*
 * Item click callback that passes the clicked position and its string data.
 */
package com.obvalix.jiqu.Interface;

public interface OnBottomPopItemClick {
    void onItemClick(int pos,String data);
}
