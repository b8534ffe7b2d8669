/*
 * Callback that receives the position of a clicked item.
 */
package com.obvalix.jiqu.Interface;

public interface ChannelSelectedInterface {
    void setOnItemClick(int postion);
}
