/*
 * Two argument-less button callbacks, one for cancel and one for OK.
 */
package com.obvalix.jiqu.Interface;

public interface OnUpdateDialogBtnClick {
    void onCancleClick();
    void onOkClick();
}
