/*
 * Row holder that caches child views by id, so repeated binds of a recycled row skip the view-tree
 * search, and adds text helpers on top of that cache.
 */
package com.obvalix.jiqu.Adpter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    SparseArray<View> sparseArray = new SparseArray<>();
    int viewtype;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Checks the cache first; a miss searches itemView and stores the result. A null result is
     * stored too, so the next call searches again. The cast is unchecked, so the caller's target
     * type must match the real view.
     */
    public <T extends View> T findviewById(int resId) {
        View view = sparseArray.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            sparseArray.append(resId, view);
        }

        return (T) view;
    }

    public void setText(int viewId, String s) {
        TextView v = findviewById(viewId);
        v.setText(s);
    }

    public void setText(int viewId, String s, String col) {
        TextView v = findviewById(viewId);
        v.setText(s);
        // col goes to Color.parseColor, for example "#333333"; a malformed string throws
        // IllegalArgumentException.
        v.setTextColor(Color.parseColor(col));
    }


}
