/*
 * Checkbox callback that passes the checked position and its content string.
 */
package com.obvalix.jiqu.Interface;

public interface OnReportCheckBoxChecked {
    void onChecked(int pos, String content);
}
