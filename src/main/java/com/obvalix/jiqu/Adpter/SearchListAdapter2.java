/*
 * Turns one search result's contents list into RecyclerView rows of four kinds: title only, title
 * with three images, title with one right image, and video. getItemViewType picks a code from each
 * item's content type and layout string, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder branches on the same two fields again, so all three must stay in step. Tapping
 * a row builds a URL from an HttpUtils base, the item id and PublisUtils.userId, then opens
 * WebContentAcivity with "1" for articles and "2" for videos. currentVideoPosition carries over
 * between binds so that all players are released only when a different position is bound.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.obvalix.jiqu.Activity.WebContentAcivity;
import com.obvalix.jiqu.Bean.SearchResultBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PublisUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept from the constructor; only its contents list is read.
     */
    private SearchResultBean.ResultBean resultContent;
    /**
     * The initial empty ArrayList is replaced in the constructor. UPdate swaps the reference and
     * Adddate appends to whatever list is current.
     */
    private List<SearchResultBean.ResultBean.ContentsBean> list = new ArrayList<>();
    /**
     * Starts at -1, so the first video bind (position 0 or more) always differs and triggers a
     * release of all players.
     */
    private int currentVideoPosition = -1;

    public SearchListAdapter2(Context context, SearchResultBean.ResultBean resultContent) {
        this.context = context;
        this.resultContent = resultContent;
        // resultContent must be non-null here. The rows then come from its contents list.
        list = this.resultContent.getContents();
    }

    @Override
    public int getItemViewType(int position) {
        // Defaults to 1, so any layout value not named in the switch below falls back to the
        // title-only type.
        int type = 1;
        final String layout = list.get(position).getLayout();
        //视频类型新闻
        if ("VIDEO".equals(list.get(position).getContentType())) {
            type = 4;
        } else {
            //文本类型新闻
            switch (layout) {
                case "NOP":
                    type = 1;
                    break;
                // LARP gets its own code although onCreateViewHolder inflates the same layout as
                // type 1. RecyclerView pools holders by view type, so LARP rows and NOP rows are
                // recycled separately.
                case "LARP":
                    type = 3;
                    break;
                // Both three-image layouts share type 2 and the TextImgViewHOdle holder.
                case "T3PBA":
                case "TWB3P":
                    type = 2;
                    break;
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only ever returns 1 to 4, so one of the branches below always assigns
        // the holder.
        RecyclerView.ViewHolder holder = null;
        //只有标题的类型
        if (viewType == 1) {
            holder = new TextViewHodle(LayoutInflater.from(context).inflate(R.layout.home_layout_maintype2, parent, false));
        } else if (viewType == 2) {
            holder = new TextImgViewHOdle(LayoutInflater.from(context).inflate(R.layout.home_layout_item, parent, false));
        } else if (viewType == 3) {
            // Same layout and holder class as type 1. The LARP binding makes the right image
            // visible on it.
            holder = new TextViewHodle(LayoutInflater.from(context).inflate(R.layout.home_layout_maintype2, parent, false));
        } else if (viewType == 4) {
            holder = new VideoHolder(LayoutInflater.from(context).inflate(R.layout.video_layout_item1, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //如果是视频类型
        if ("VIDEO".equals(list.get(position).getContentType())) {
            final SearchResultBean.ResultBean.ContentsBean entity = list.get(position);
            final VideoHolder holder1 = (VideoHolder) holder;

            // Appending "" hands setText a String even for the numeric count. A null field shows
            // as the text null.
            holder1.vtiltle.setText(entity.getTitle() + "");
            holder1.nums.setText(entity.getCount() + "");
            holder1.types.setText(entity.getSource() + "");

            // Only the first media entry is read, so a video item needs at least one entry in
            // getMedias().
            holder1.videotime.setText(entity.getMedias().get(0).getDuration() + "");

            showJZVideoView(holder1, position, entity);
            holder1.botlin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time and the item is looked up again when
                    // clicked. With item id 42 and userId 7, the URL ends in "itemId=42&userid=7"
                    // after HttpUtils.video.
                    String videourl = HttpUtils.video + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId;
                    Apputils.StartoneActvity(context, WebContentAcivity.class, videourl, list.get(position).getItemId(), "2");
                }
            });

        } else {
            // Mirrors the layout switch in getItemViewType, so each case casts to the holder class
            // created for that code.
            switch (list.get(position).getLayout()) {
                case "NOP":
                    final TextViewHodle hodle = (TextViewHodle) holder;
                    hodle.txtimes.setText(list.get(position).getSource() + "");
                    hodle.txtitles.setText(list.get(position).getTitle() + "");
                    hodle.numtx.setText(list.get(position).getCount() + "");

                    hodle.line1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url = HttpUtils.detaill + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId;
                            Apputils.StartoneActvity(context, WebContentAcivity.class, url, list.get(position).getItemId(), "1");
                        }
                    });

                    // A title-only row hides the right image and onetx on the shared layout.
                    hodle.rightimg.setVisibility(View.GONE);
                    hodle.onetx.setVisibility(View.GONE);
                    break;
                case "TWB3P":
                    TextImgViewHOdle odle = (TextImgViewHOdle) holder;
                    // TWB3P makes the top title visible explicitly. The T3PBA case below sets its
                    // text without touching visibility.
                    odle.toptxt.setVisibility(View.VISIBLE);
                    odle.toptxt.setText(list.get(position).getTitle() + "");
                    odle.bottime.setText(list.get(position).getSource() + "");
                    odle.bottimes.setText(list.get(position).getCount() + "");

                    odle.line2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String videourl = HttpUtils.detaill + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId;
                            Apputils.StartoneActvity(context, WebContentAcivity.class, videourl, list.get(position).getItemId(), "1");
                        }
                    });
                    // The three images read media entries 0, 1 and 2 (right, left, middle), so the
                    // item needs at least three entries. Each call passes the same third argument
                    // 5 to GlideUtils.
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(), odle.rightimg, 5);

                    GlideUtils.ImgGlide(list.get(position).getMedias().get(1).getUrl(), odle.leftimg, 5);
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(2).getUrl(), odle.intheimg, 5);

                    // Both three-image layouts hide twotx and bottext.
                    odle.twotx.setVisibility(View.GONE);
                    odle.bottext.setVisibility(View.GONE);
                    break;
                case "LARP":
                    final TextViewHodle hodle1 = (TextViewHodle) holder;
                    hodle1.txtimes.setText(list.get(position).getSource() + "");
                    hodle1.txtitles.setText(list.get(position).getTitle() + "");
                    hodle1.numtx.setText(list.get(position).getCount() + "");
                    // LARP shows the right image and fills it from the first media URL below.
                    hodle1.rightimg.setVisibility(View.VISIBLE);
                    hodle1.line1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url = HttpUtils.detaill + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId;
                            Apputils.StartoneActvity(context, WebContentAcivity.class, url, list.get(position).getItemId(), "1");
                        }
                    });
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(), hodle1.rightimg, 5);
                    hodle1.onetx.setVisibility(View.GONE);
                    break;

                case "T3PBA":
                    TextImgViewHOdle odlet = (TextImgViewHOdle) holder;
                    odlet.bottime.setText(list.get(position).getSource() + "");
                    odlet.toptxt.setText(list.get(position).getTitle() + "");
                    odlet.bottext.setVisibility(View.GONE);
                    // The count is prefixed with two spaces here, unlike the TWB3P case.
                    odlet.bottimes.setText("  " + list.get(position).getCount() + "");
                    odlet.line2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url = HttpUtils.detaill + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId;
                            Apputils.StartoneActvity(context, WebContentAcivity.class, url, list.get(position).getItemId(), "1");


                        }
                    });
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(), odlet.rightimg, 5);
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(1).getUrl(), odlet.leftimg, 5);
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(2).getUrl(), odlet.intheimg, 5);
                    odlet.twotx.setVisibility(View.GONE);
                    break;
            }

        }
    }

    /**
     * 设置指定位置的视频播放器
     * @param holder
     * @param position
     * @param entity
     */
    public void showJZVideoView(VideoHolder holder, int position,SearchResultBean.ResultBean.ContentsBean entity) {
        //位置变化时释放之前的视频
        if (position != currentVideoPosition) {
            // All players are released only when the bound position differs from the last one. For
            // example, binding 3 and then 5 releases them, while binding 5 again keeps playback.
            JZVideoPlayer.releaseAllVideos();
        }
        // The thumbnail comes from the first media's cut URL, and the player is set up with that
        // media's URL, 2 and the title.
        GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getCutUrl() + "", holder.videoplayer.thumbImageView, 6);
        holder.videoplayer.setUp(entity.getMedias().get(0).getUrl(), 2, entity.getTitle());
        // Remembered so the next bind can tell whether the position changed.
        currentVideoPosition = position;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which UPdate can assign.
        return list == null ? 0 : list.size();
    }

    public void UPdate(List<SearchResultBean.ResultBean.ContentsBean> list) {
        // Replaces the reference rather than copying, so a later Adddate appends into the list
        // passed here.
        this.list = list;
        notifyDataSetChanged();
    }


    public void Adddate(List<SearchResultBean.ResultBean.ContentsBean> list) {
        // Appends to the current list, which must be non-null, then redraws every row.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * position selects the URL kind: 1 gives the article detail URL and 2 the video URL for the
     * item at index id. Any other value leaves url empty.
     */
    public void StartActivity(int position, int id) {
        String url = "";
        switch (position) {
            case 1:
                url = HttpUtils.detaill + "itemId=" + list.get(id).getItemId() + "&userid=" + PublisUtils.userId;

                break;
            case 2:
                url = HttpUtils.video + "itemId=" + list.get(id).getItemId() + "&userid=" + PublisUtils.userId;

                break;
        }
    }


    /**
     * Holder for type codes 1 and 3, both built on home_layout_maintype2.
     */
    class TextViewHodle extends RecyclerView.ViewHolder {
        TextView txtimes, txtitles;
        ImageView rightimg;
        TextView onetx;
        TextView numtx;
        LinearLayout line1;

        public TextViewHodle(View itemView) {
            super(itemView);
            txtitles = (TextView) itemView.findViewById(R.id.txtitle);
            txtimes = (TextView) itemView.findViewById(R.id.txtimes);
            onetx = (TextView) itemView.findViewById(R.id.onetx);
            rightimg = (ImageView) itemView.findViewById(R.id.rightimg);
            numtx = (TextView) itemView.findViewById(R.id.numtx);
            line1 = (LinearLayout) itemView.findViewById(R.id.line1);
        }
    }

    /**
     * Holder for the three-image layout. Its right image is looked up by the id righntimg.
     */
    class TextImgViewHOdle extends RecyclerView.ViewHolder {
        ImageView leftimg, intheimg, rightimg;
        TextView bottext, bottime, twotx, bottimes;
        LinearLayout line2;
        TextView toptxt;

        public TextImgViewHOdle(View itemView) {
            super(itemView);
            leftimg = (ImageView) itemView.findViewById(R.id.leftimg);
            intheimg = (ImageView) itemView.findViewById(R.id.intheimg);
            rightimg = (ImageView) itemView.findViewById(R.id.righntimg);
            bottext = (TextView) itemView.findViewById(R.id.bottext);
            bottime = (TextView) itemView.findViewById(R.id.bottime);
            twotx = (TextView) itemView.findViewById(R.id.twotx);
            bottimes = (TextView) itemView.findViewById(R.id.bottimes);
            line2 = (LinearLayout) itemView.findViewById(R.id.line2);
            toptxt = (TextView) itemView.findViewById(R.id.toptxt);
        }
    }

    /**
     * Holder for video rows: title, count, source and duration texts, a thumbnail image, and the
     * bottom bar botlin that opens the video page.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        JZVideoPlayerStandard videoplayer;
        ImageView videoduration;
        TextView vtiltle, types, nums, videotime;
        LinearLayout vvideolayout;
        LinearLayout botlin;
        public VideoHolder(View itemView) {
            super(itemView);
            vtiltle = (TextView) itemView.findViewById(R.id.vtiltle);
            nums = (TextView) itemView.findViewById(R.id.nums);
            types = (TextView) itemView.findViewById(R.id.types);
            videotime = (TextView) itemView.findViewById(R.id.videotime);
            videoduration = (ImageView) itemView.findViewById(R.id.videoduration);
            vvideolayout = (LinearLayout) itemView.findViewById(R.id.vvideolayout);
            botlin = (LinearLayout) itemView.findViewById(R.id.botlin);
        }
    }
}
