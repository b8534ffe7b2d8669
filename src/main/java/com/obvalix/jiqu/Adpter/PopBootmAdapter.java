/*
 * Shows a list of plain strings in which at most one position is drawn in a caller-chosen color.
 * setItemTextColor picks that position and color and redraws the whole list, while the other rows
 * use the tx2 color resource.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.obvalix.jiqu.R;

public class PopBootmAdapter extends BaseRecyclerViewAdapter{
    private final Context context;

    public PopBootmAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * -1 matches no position, so no row is highlighted until setItemTextColor is called, and the
     * empty color string is never parsed.
     */
    private int selectItem = -1;
    private String color = "";

    @Override
    protected void bindData(BaseViewHolder holder, int position, Object item) {
        TextView tv = (TextView) holder.findviewById(R.id.tv);
        if(position == selectItem){
            // The color must be a string that Color.parseColor accepts, such as "#RRGGBB", or it
            // throws IllegalArgumentException.
            tv.setTextColor(Color.parseColor(color));
        }else{
            tv.setTextColor(context.getResources().getColor(R.color.tx2));
        }
        tv.setText((String) item);
    }

    public void setItemTextColor(int postion, String color) {
        this.selectItem = postion;
        this.color = color;
        notifyDataSetChanged();
    }

    @Override
    protected int inflaterItemLayout(int position) {
        return R.layout.item_pop_bottom;
    }
}
