/*
 * Callback that receives a GRecycleView together with a page number.
 */
package com.obvalix.jiqu.Utils;

public interface GetAdpterRecycleview {
    void Getrecyclerviews(GRecycleView recyclerView, int page);
}
