/*
 * Adapter for home_layout_item rows whose binding does nothing. Its raw-typed onBindViewHolder
 * override replaces the base one, so bindData is never reached and rows keep their inflated
 * layout.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.obvalix.jiqu.R;

public class MainAdpter extends BaseRecyclerViewAdapter {


    public MainAdpter(Context context) {
        super(context);

    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Object o) {
    }

    @Override
    protected int inflaterItemLayout(int viewType) {
        return R.layout.home_layout_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
