/*
 * Lists search history strings, each row with a removal icon. Taps on the row and on the icon pass
 * the bound position to the two callbacks of the SearchHistoryItemClickListener set through
 * setOnClickListener. The adapter changes no data itself, so removing entries and refreshing the
 * list are left to the listener.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Interface.SearchHistoryItemClickListener;
import com.obvalix.jiqu.R;

public class SearchHistoryAdapter extends BaseRecyclerViewAdapter{

    private SearchHistoryItemClickListener onclickListener;

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final Object item) {

        RelativeLayout relativeLayout = (RelativeLayout) holder.findviewById(R.id.content);
        TextView textView = (TextView)holder.findviewById(R.id.tv_name);
        ImageView ivRemove = (ImageView)holder.findviewById(R.id.iv_remove);

        textView.setText((String) item);

        //监听，点击
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and the listener must be set
                // before any tap or this call throws.
                onclickListener.onItemClick(position);
            }
        });
        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal reports the same captured position; the list shown here stays as it is
                // until the caller changes the data and refreshes.
                onclickListener.onRemoveClick(position);
            }
        });


    }

    public void setOnClickListener(SearchHistoryItemClickListener listener) {
        this.onclickListener = listener;
    }
    @Override
    protected int inflaterItemLayout(int position) {
        return R.layout.item_search_history;
    }
}
