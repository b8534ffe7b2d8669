/*
 * Binds each row to a nested vertical list whose new DetailAdpter shows the row item's result
 * list, with the row position choosing the adapter type.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvalix.jiqu.Bean.MymoneyingBean;
import com.obvalix.jiqu.R;

public class ThedetailAdpter extends BaseRecyclerViewAdapter {
    Context context;
    public ThedetailAdpter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Object item) {
        RecyclerView recyst = holder.findviewById(R.id.recyst);
        recyst.setLayoutManager(new LinearLayoutManager(context));
        DetailAdpter adpter = new DetailAdpter(context);
        recyst.setAdapter(adpter);
        // With nested scrolling off, the inner list does not pass its scrolling to the outer list.
        recyst.setNestedScrollingEnabled(false);
        // Every item must be a MymoneyingBean, or this cast throws ClassCastException.
        MymoneyingBean itemType = (MymoneyingBean) item;
        // Position 0 selects type 0 and position 1 selects type 1, both with the same result list.
        // Any other position leaves the new adapter with neither a type nor data set.
        switch (position){
            case 0:
                adpter.setType(0);
                adpter.setDate(itemType.getResult());
                break;
            case 1:
                adpter.setType(1);
                adpter.setDate(itemType.getResult());
                break;
        }

    }

    @Override
    protected int inflaterItemLayout(int position) {
        return R.layout.recycleeview_layouts;
    }
}
