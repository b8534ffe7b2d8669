/*
 * Callback that hands over a GRecycleViews instance together with an integer state.
 */
package com.obvalix.jiqu.Interface;

import com.obvalix.jiqu.Utils.GRecycleViews;

public interface GetAdpterRecycleviews {
    void Getrecyclerviews(GRecycleViews mIvLogo,int State);
}
