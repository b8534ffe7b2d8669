/*
 * Lists the user's chosen channels and supports editing them. While remove mode is on, non-static
 * rows show a remove icon and report taps. The ItemTouchHelperAdapter callbacks reorder or delete
 * entries in the shared list as rows are dragged or swiped. Static channels use colour tx2 and
 * never show the remove icon; the others use tx1. Moves and removals change the list first and
 * then report the exact change, so the list order matches the rows on screen.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Bean.ChannelSelectBean;
import com.obvalix.jiqu.Interface.ChannelSelectedInterface;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.ItemTouchHelperAdapter;

import java.util.Collections;

public class ChannelSelectedAdapter extends BaseRecyclerViewAdapter implements ItemTouchHelperAdapter {

    /**
     * Remove mode, set by showRemove and cleared by hideRemove; both rebind every row.
     */
    private boolean mIsShowRemove;
    private ChannelSelectedInterface mChannelEditListener;
    int start;
    int stop;
    private final Context ctx;

    public ChannelSelectedAdapter(Context context) {
        super(context);
        ctx = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position, Object o) {

        final RelativeLayout relativeLayout = holder.findviewById(R.id.ll_remove);
        TextView test1 = holder.findviewById(R.id.tv);
        ImageView imageView = holder.findviewById(R.id.iv_remove);
        final ChannelSelectBean.ResultBean.ChoosedChannelsBean text = (ChannelSelectBean.ResultBean.ChoosedChannelsBean) o;
        test1.setText(text.getChannelName());
        // Both conditions are needed, because static channels stay fixed even in remove mode.
        if (mIsShowRemove && !text.getIsStatic()) {
            imageView.setVisibility(View.VISIBLE);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's position at tap time rather than at bind time, so it
                    // stays correct after drags. NO_POSITION means the row has left the adapter,
                    // and the tap is dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mChannelEditListener.setOnItemClick(pos);
                    }
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
            relativeLayout.setOnClickListener(null);
        }

        // Colour is set on every bind because a recycled row may have shown the other kind of
        // channel.
        if (!text.getIsStatic()) {
            test1.setTextColor(ctx.getResources().getColor(R.color.tx1));
        } else {
            test1.setTextColor(ctx.getResources().getColor(R.color.tx2));
        }

    }

    @Override
    protected int inflaterItemLayout(int viewType) {
        return R.layout.item_channel_remove;
    }

    public void setChannelEditListener(ChannelSelectedInterface channelEditListener) {
        mChannelEditListener = channelEditListener;
    }

    public void showRemove() {
        mIsShowRemove = true;
        notifyDataSetChanged();
    }

    public void hideRemove() {
        mIsShowRemove = false;
        notifyDataSetChanged();
    }


    @Override
    public void onItemMove(RecyclerView.ViewHolder srcitemholder, RecyclerView.ViewHolder targetholder) {
        int start = srcitemholder.getAdapterPosition();
        int stop = targetholder.getAdapterPosition();
        if (start < list.size() && stop < list.size()) {
            // Moves the dragged item by swapping neighbours one at a time, so the items in between
            // shift by one, as notifyItemMoved expects. From 1 to 4, the swaps (1,2), (2,3) and
            // (3,4) put the item at 4 and shift old items 2 to 4 into 1 to 3.
            if (start < stop) {
                for (int i = start; i < stop; i++) {
                    Collections.swap(list, i, i + 1);
                }
            } else {
                for (int i = start; i > stop; i--) {
                    Collections.swap(list, i, i - 1);
                }
            }
        }
        notifyItemMoved(start, stop);
    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder vh) {
        // Deletes the swiped item and reports only that row as removed, so the rows below animate
        // up.
        int pos = vh.getAdapterPosition();
        list.remove(pos);
        notifyItemRemoved(pos);
    }

    public void getlists() {
    }


    /**
     * Drag-start and drag-end callbacks leave rows unchanged.
     */
    @Override
    public void onItemSelect(RecyclerView.ViewHolder vh) {

    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder vh) {

    }
}
