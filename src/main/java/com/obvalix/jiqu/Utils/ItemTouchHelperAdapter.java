package com.obvalix.jiqu.Utils;

import android.support.v7.widget.RecyclerView;

/**
 * What SimpleItemTouchHelperCallback tells the adapter while a row is dragged.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemDissmiss(RecyclerView.ViewHolder viewHolder);

    void onItemSelect(RecyclerView.ViewHolder viewHolder);

    void onItemClear(RecyclerView.ViewHolder viewHolder);
}
