/*
 * Lists the channels that can be added and shows each LeftChannelsBean's name. One flag, switched
 * by showAdd and hideAdd, decides whether every row shows its add icon and reports taps to the
 * ChannelSelectedInterface listener. Switching the flag rebinds all rows, so icons and click
 * handlers follow it.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Bean.ChannelSelectBean;
import com.obvalix.jiqu.Interface.ChannelSelectedInterface;
import com.obvalix.jiqu.R;

public class ChannelAddAdapter extends BaseRecyclerViewAdapter {

    /**
     * When true, rows show the add icon and accept taps.
     */
    private boolean mIsShowRemove;
    private ChannelSelectedInterface mChannelEditListener;

    public ChannelAddAdapter(Context context) {
        super(context);
    }


    @Override
    protected void bindData(BaseViewHolder holder, final int position, Object o) {
        RelativeLayout relativeLayout = holder.findviewById(R.id.ll_add);
        TextView text = holder.findviewById(R.id.tv);
        ImageView imageView = holder.findviewById(R.id.iv_add);
        // Items must be LeftChannelsBean; any other type fails this cast.
        ChannelSelectBean.ResultBean.LeftChannelsBean text1 = (ChannelSelectBean.ResultBean.LeftChannelsBean) o;

        text.setText(text1.getChannelName());
        if (mIsShowRemove) {
            imageView.setVisibility(View.VISIBLE);
            // The tap reports the position captured when this row was bound. With no listener set,
            // the tap is ignored.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mChannelEditListener != null) {
                        mChannelEditListener.setOnItemClick(position);
                    }
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from reporting taps while its icon is
            // hidden.
            relativeLayout.setOnClickListener(null);
        }


    }

    @Override
    protected int inflaterItemLayout(int viewType) {
        return R.layout.item_channel_add;
    }

    public void setChannelEditListener(ChannelSelectedInterface channelEditListener) {
        mChannelEditListener = channelEditListener;
    }

    public void showAdd() {
        mIsShowRemove = true;
        notifyDataSetChanged();
    }

    public void hideAdd() {
        mIsShowRemove = false;
        notifyDataSetChanged();
    }

}
