/*
 * Callback that hands over a RecyclerView together with an integer state value.
 */
package com.obvalix.jiqu.Interface;

import android.support.v7.widget.RecyclerView;

public interface OnTabRecyviewClike {
    void Getrecyclerviews(RecyclerView mIvLogo,int State);
}
