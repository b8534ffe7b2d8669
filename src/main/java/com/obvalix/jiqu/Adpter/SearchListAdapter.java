/*
 * Shows search results as a RecyclerView list and picks one of three row layouts for each item.
 * getItemViewType turns each item's content type and layout code into a number from 1 to 4.
 * onCreateViewHolder inflates a layout and holder for that number. onBindViewHolder reads the same
 * item fields again and casts the holder to match, so these two mappings must stay in step. A tap
 * builds a URL from the item id and the shared PublisUtils.userId, then opens
 * Webcontent210Activity. UPdate replaces the list and Adddate extends it, and both redraw every
 * row.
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

import com.obvalix.jiqu.Activity.Webcontent210Activity;
import com.obvalix.jiqu.Bean.SearchResultBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PublisUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The empty ArrayList is replaced in the constructor by whatever getContents returns, so
     * Adddate later appends into that same list object.
     */
    private List<SearchResultBean.ResultBean.ContentsBean> list = new ArrayList<>();
    private SearchResultBean.ResultBean resultContent;

    /**
     * resultContent must not be null because getContents is called on it at once; a null contents
     * list is tolerated only by getItemCount, which then reports zero rows.
     */
    public SearchListAdapter(Context context, SearchResultBean.ResultBean resultContent) {
        this.context = context;
        this.resultContent = resultContent;
        list = this.resultContent.getContents();
    }

    /**
     * The VIDEO test runs before the layout code, so an item with content type "VIDEO" and layout
     * "LARP" gets type 4, not 3. Other items map TWB3P and T3PBA to 2, LARP to 3, and any other
     * code, NOP included, to 1. For non-video items the layout must not be null, because a switch
     * on a null String throws a NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        int count = 1;
        String layout = list.get(position).getLayout();
        if ("VIDEO".equals(list.get(position).getContentType())) {
            count = 4;
        } else {
            switch (layout) {
                case "TWB3P"://3图+图文
                case "T3PBA"://图文
                    count = 2;
                    break;
                case "LARP"://左文右图
                    count = 3;
                    break;
            }
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null only for a view type outside 1 to 4, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View views = LayoutInflater.from(context).inflate(R.layout.home_layout_maintype2, parent, false);
            holder = new TextViewHodle(views);
        }
        if (viewType == 2) {
            View viewstwo = LayoutInflater.from(context).inflate(R.layout.home_layout_item, parent, false);
            holder = new TextImgViewHOdle(viewstwo);
        }
        // Type 3 inflates the same layout and holder as type 1. Giving it its own number keeps
        // LARP rows, which show the right image, from being recycled into plain-text rows.
        if (viewType == 3) {
            //左文右图
            View viewstwo = LayoutInflater.from(context).inflate(R.layout.home_layout_maintype2, parent, false);
            holder = new TextViewHodle(viewstwo);
        }
        if (viewType == 4) {
            //视频
            View viewstwo = LayoutInflater.from(context).inflate(R.layout.video_layout_item1, parent, false);
            holder = new VideoHolder(viewstwo);
        }
        return holder;
    }

    /**
     * This uses the same dispatch as getItemViewType: VIDEO first, then the layout code. Each cast
     * below is only valid because the holder was created for that same view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if ("VIDEO".equals(list.get(position).getContentType())) {
            final VideoHolder holder1 = (VideoHolder) holder;
            holder1.vtiltle.setText("" + list.get(position).getTitle());
            holder1.nums.setText(list.get(position).getCount() + "次播放");
            holder1.types.setText("" + list.get(position).getSource());
            //时长
            if (list.get(position).getMedias().get(0).getDuration() != null && !list.get(position).getMedias().get(0).getDuration().toString().equals("")) {
                holder1.videotime.setVisibility(View.VISIBLE);
            } else {
                holder1.videotime.setVisibility(View.GONE);
            }
            // The text is set even when the label is gone. A null duration would read "null" here,
            // but in that case the view is hidden.
            holder1.videotime.setText("" + list.get(position).getMedias().get(0).getDuration());
            holder1.shares.setVisibility(View.GONE);
            // Loads the first media's cutUrl into the image view, which also takes the tap that
            // opens the video.
            GlideUtils.ImgGlide("" + list.get(position).getMedias().get(0).getCutUrl(), holder1.videoduration, 6);
            holder1.videoduration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Video taps use the HttpUtils.video base and the type argument "2"; article
                    // taps use HttpUtils.detaill and "1". For example, itemId 42 gives
                    // HttpUtils.video + "itemId=42&userid=" + PublisUtils.userId.
                    String s = HttpUtils.video + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId;
                    Apputils.StartoneActvity(context, Webcontent210Activity.class, s, list.get(position).getItemId(), "2", list.get(position).getTitle());
                }
            });
        } else {
            // Because default comes before "NOP" and has no break, any unknown layout falls into
            // the plain-text branch, which matches view type 1 and its TextViewHodle.
            switch (list.get(position).getLayout()) {
                default:
                case "NOP"://纯文本
                    final TextViewHodle hodle = (TextViewHodle) holder;
                    hodle.txtimes.setText("" + list.get(position).getSource());
                    hodle.txtitles.setText("" + list.get(position).getTitle());
                    hodle.numtx.setText(list.get(position).getCount() + "阅读");
                    hodle.line1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String s = HttpUtils.detaill + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId;
                            Apputils.StartoneActvity(context, Webcontent210Activity.class, s, list.get(position).getItemId(), "1", list.get(position).getTitle());
                        }
                    });
                    // Plain-text rows hide the right image, onetx and pxiao, so that only the
                    // title, source and read count remain.
                    hodle.rightimg.setVisibility(View.GONE);
                    hodle.onetx.setVisibility(View.GONE);
                    hodle.pxiao.setVisibility(View.GONE);
                    break;
                // Only this branch forces toptxt visible and hides bottext. T3PBA rows share view
                // type 2 and never hide toptxt, so a recycled row keeps toptxt visible either way.
                case "TWB3P"://3图+图文
                    final TextImgViewHOdle odle = (TextImgViewHOdle) holder;
                    odle.toptxt.setVisibility(View.VISIBLE);
                    odle.toptxt.setText("" + list.get(position).getTitle());
                    odle.bottime.setText("" + list.get(position).getSource());
                    odle.bottimes.setText(list.get(position).getCount() + "阅读");
                    odle.line2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String s = HttpUtils.detaill + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId;
                            Apputils.StartoneActvity(context, Webcontent210Activity.class, s, list.get(position).getItemId(), "1", list.get(position).getTitle());
                        }
                    });
                    // Three-image layouts need at least three media entries, because get(2) throws
                    // an IndexOutOfBoundsException on a shorter list.
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(), odle.leftimg, 5);
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(1).getUrl(), odle.intheimg, 5);
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(2).getUrl(), odle.rightimg, 5);
                    odle.twotx.setVisibility(View.GONE);
                    odle.bottext.setVisibility(View.GONE);
                    odle.pxiao.setVisibility(View.GONE);
                    break;
                case "T3PBA":    //图文
                    final TextImgViewHOdle odle1 = (TextImgViewHOdle) holder;
                    odle1.bottime.setText("" + list.get(position).getSource());
                    odle1.toptxt.setText("" + list.get(position).getTitle());
                    odle1.bottext.setVisibility(View.GONE);
                    // Only this branch puts two leading spaces before the read count.
                    odle1.bottimes.setText("  " + list.get(position).getCount() + "阅读");
                    odle1.line2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String s = HttpUtils.detaill + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId;
                            Apputils.StartoneActvity(context, Webcontent210Activity.class, s, list.get(position).getItemId(), "1", list.get(position).getTitle());
                        }
                    });
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(), odle1.leftimg, 5);
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(1).getUrl(), odle1.intheimg, 5);
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(2).getUrl(), odle1.rightimg, 5);
                    odle1.twotx.setVisibility(View.GONE);
                    odle1.pxiao.setVisibility(View.GONE);
                    break;
                case "LARP":
                    final TextViewHodle hodle1 = (TextViewHodle) holder;
                    hodle1.txtimes.setText("" + list.get(position).getSource());
                    hodle1.txtitles.setText("" + list.get(position).getTitle());
                    hodle1.numtx.setText(list.get(position).getCount() + "阅读");
                    // The right image is made visible explicitly here, since the shared layout is
                    // also bound as a plain-text row that hides it.
                    hodle1.rightimg.setVisibility(View.VISIBLE);
                    hodle1.pxiao.setVisibility(View.GONE);
                    hodle1.line1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String s = HttpUtils.detaill + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId;
                            Apputils.StartoneActvity(context, Webcontent210Activity.class, s, list.get(position).getItemId(), "1", list.get(position).getTitle());
                        }
                    });
                    // LARP needs at least one media entry, whose url fills the right-hand image.
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(), hodle1.rightimg, 5);
                    hodle1.onetx.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when the list is null, which happens if getContents returned null or UPdate
        // was given null.
        return list == null ? 0 : list.size();

    }

    //文字布局
    class TextViewHodle extends RecyclerView.ViewHolder {
        /**
         * This holder serves both view type 1 and view type 3, always over home_layout_maintype2.
         */
        TextView txtitles, txtimes, onetx;
        ImageView rightimg, pxiao;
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
            pxiao = itemView.findViewById(R.id.pxiao);
        }
    }

    //三图
    class TextImgViewHOdle extends RecyclerView.ViewHolder {
        /**
         * This holder serves view type 2 over home_layout_item, for both three-image layouts.
         */
        TextView toptxt, bottime, twotx, bottimes, bottext;
        ImageView leftimg, intheimg, rightimg, pxiao;
        LinearLayout line2;

        public TextImgViewHOdle(View itemView) {
            super(itemView);
            leftimg = (ImageView) itemView.findViewById(R.id.leftimg);
            intheimg = (ImageView) itemView.findViewById(R.id.intheimg);
            // The right-hand image is looked up under the resource id righntimg, so the XML id
            // must keep that spelling.
            rightimg = (ImageView) itemView.findViewById(R.id.righntimg);
            bottext = (TextView) itemView.findViewById(R.id.bottext);
            bottime = (TextView) itemView.findViewById(R.id.bottime);
            twotx = (TextView) itemView.findViewById(R.id.twotx);
            bottimes = (TextView) itemView.findViewById(R.id.bottimes);
            line2 = (LinearLayout) itemView.findViewById(R.id.line2);
            toptxt = (TextView) itemView.findViewById(R.id.toptxt);
            pxiao = itemView.findViewById(R.id.pxiao);
        }
    }

    //视频布局
    class VideoHolder extends RecyclerView.ViewHolder {
        LinearLayout vvideolayout;
        /**
         * videotime holds the duration text. videoduration is an ImageView that shows the cover
         * image and handles taps.
         */
        TextView vtiltle, nums, types, videotime;
        ImageView videoduration, shares;

        public VideoHolder(View itemView) {
            super(itemView);
            vtiltle = (TextView) itemView.findViewById(R.id.vtiltle);
            nums = (TextView) itemView.findViewById(R.id.nums);
            types = (TextView) itemView.findViewById(R.id.types);
            videotime = (TextView) itemView.findViewById(R.id.videotime);
            videoduration = (ImageView) itemView.findViewById(R.id.videoduration);
            vvideolayout = (LinearLayout) itemView.findViewById(R.id.vvideolayout);
            shares = (ImageView) itemView.findViewById(R.id.shares);
        }
    }


    /**
     * Replaces the list reference and redraws all rows. Adddate then appends to this new list, so
     * it must be mutable and not null if more pages will follow.
     */
    public void UPdate(List<SearchResultBean.ResultBean.ContentsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page and calls notifyDataSetChanged, which rebinds every row rather than
     * only the inserted range. The current list must support addAll.
     */
    public void Adddate(List<SearchResultBean.ResultBean.ContentsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * pos picks the URL base (1 uses the article detail base, 2 the video base) and position
     * indexes the list for the item id. Any other pos leaves s null.
     */
    public void StartActivity(int pos, int position) {
        String s = null;
        switch (pos) {
            case 1:
                //文章
                s = HttpUtils.detaill + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId;
                break;
            case 2:
                //视频
                s = HttpUtils.video + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId;
                break;
        }
    }
}
