/*
 * Binds each item as a video row on R.layout.video_layout_item that shows a thumbnail, title, view
 * count, source and duration instead of an inline player. BaseRecyclerViewAdapter supplies the
 * list and the holder. Tapping the top bar or the video area opens Webcontent210Activity with a
 * video URL built from HttpUtils.video, the item id and PublisUtils.userId. Only the top-bar tap
 * also passes the item to Apputils.LocalRecords. getStopTime reports the last item's getJanesiTime
 * value.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Activity.Webcontent210Activity;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.JZVideoPlayerStandardShowShareButtonAfterFullscreen;
import com.obvalix.jiqu.Utils.PublisUtils;

public class ShoucanAdpter extends BaseRecyclerViewAdapter {
    Context context;
    /**
     * Starts empty and keeps the last value read, so an empty list returns the previous result.
     */
    String StopTime = "";
    private int currentVideoPosition = -1;

    public ShoucanAdpter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected int inflaterItemLayout(int viewType) {
        return R.layout.video_layout_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Object item) {
        final ListBean.ResultBean.ContentsBean entity = (ListBean.ResultBean.ContentsBean) item;
        currentVideoPosition = position;
        holder.findviewById(R.id.topline).setVisibility(View.VISIBLE);
        holder.findviewById(R.id.videoduration).setVisibility(View.VISIBLE);
        // Shows the top bar with the thumbnail and title and hides line1 and the bottom bar, so
        // the top bar becomes the tap target.
        holder.findviewById(R.id.line1).setVisibility(View.GONE);
        holder.findviewById(R.id.vtiltle).setVisibility(View.VISIBLE);
        holder.setText(R.id.vtiltle, entity.getTitle() + "");
        LinearLayout botlin = holder.findviewById(R.id.botlin);
        botlin.setVisibility(View.GONE);
        holder.findviewById(R.id.topline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Apputils.LocalRecords(entity);
                String   videourl = HttpUtils.video + "itemId=" + entity.getItemId() + "&userid=" + PublisUtils.userId;
                Apputils.StartoneActvity(context,Webcontent210Activity.class, videourl, entity.getItemId(), "2",entity.getTitle());

            }
        });
        // The same formatted count and source are written to both nums/nums2 and types/types2, so
        // either variant of the layout shows them.
        holder.setText(R.id.nums, "" + Apputils.getMeans(entity.getCount()));
        holder.setText(R.id.nums2, "" + Apputils.getMeans(entity.getCount()));

        holder.setText(R.id.types, entity.getSource() + "");
        holder.setText(R.id.types2, entity.getSource() + "");
        TextView textView= (TextView) holder.findviewById(R.id.videotime);
        // The duration text is hidden when the first media's duration is null or prints as an
        // empty string. It is still set below either way.
        if(entity.getMedias().get(0).getDuration() != null&&!entity.getMedias().get(0).getDuration().toString().equals("")){
            textView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.GONE);
        }
        holder.setText(R.id.videotime, entity.getMedias().get(0).getDuration() + "");
        JZVideoPlayerStandardShowShareButtonAfterFullscreen videoplayer=holder.findviewById(R.id.common_videoView);
        // The inline player is hidden and vdeopla is shown with the cut-URL thumbnail in its
        // place. The share button is hidden too.
        videoplayer.setVisibility(View.GONE);
        holder.findviewById(R.id.vdeopla).setVisibility(View.VISIBLE);
        holder.findviewById(R.id.shares).setVisibility(View.GONE);
        ImageView videoduration=holder.findviewById(R.id.videoduration);
        GlideUtils.ImgGlide("" + entity.getMedias().get(0).getCutUrl(), videoduration, 6);

        holder.findviewById(R.id.vvideolayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String   videourl = HttpUtils.video + "itemId=" + entity.getItemId() + "&userid=" + PublisUtils.userId;
                Apputils.StartoneActvity(context,Webcontent210Activity.class, videourl, entity.getItemId(), "2",entity.getTitle());
            }
        });
    }

    public String getStopTime() {
        // Casts the last list item and reads its time. With no items, the previously stored value
        // is returned.
        if (list.size() != 0) {
            StopTime = ((ListBean.ResultBean.ContentsBean) list.get(list.size() - 1)).getJanesiTime();
        }
        return StopTime;
    }


}
