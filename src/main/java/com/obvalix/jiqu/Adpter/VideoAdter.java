/*
 * Binds feed items (ListBean.ResultBean.ContentsBean) into one shared item layout that holds every
 * kind of row. Each bind first hides the optional sections and then shows only the one that
 * matches the item's content type and layout code. Ad items either show title and image rows with
 * an optional reward badge from Iscoin, or, for layout "THIRD", take a native ad view from
 * ADThePool and place it in a shared frame. Other items become a video row whose clicks open
 * Webcontent210Activity with a URL built from HttpUtils.video, the item id and PublisUtils.userId.
 * Ad-row clicks go through StartActivity, and the share button goes through ShareNetShareNet,
 * which asks the server for a share URL before opening the share popup.
 */
package com.obvalix.jiqu.Adpter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.evvitra.ad.moudle.natives.NativeAdStatusChangeListener;
import cn.evvitra.ad.moudle.natives.model.NativeAdStateData;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;
import cn.evvitra.ad.view.natives.NativeLinearLayout;

import com.google.gson.Gson;
import com.inmobi.ads.InMobiNative;
import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.Webcontent210Activity;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.Bean.ShareUrlBen;
import com.obvalix.jiqu.Bean.ShareWebBean;
import com.obvalix.jiqu.Interface.Videotiltle;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.ADThePool;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.DownUtils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.JZVideoPlayerStandardShowShareButtonAfterFullscreen;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PopwinUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;

/**
 * Every view type uses the same layout, video_layout_item, so bindData decides what is visible by
 * toggling sections rather than by choosing a layout.
 */
public class VideoAdter extends BaseRecyclerViewAdapter {
    Context context;
    /**
     * Position of the most recently bound non-ad item; it stays -1 until a video row has been
     * bound.
     */
    private int currentVideoPosition = -1;
    public TextView tbotvib;
    /**
     * Overwritten with each bound item's scm; the click handlers read contentsBean.getScm()
     * directly instead of this field.
     */
    String scm = "";
    /**
     * Passed as the last argument to every activity launch made from this adapter.
     */
    String spm = "10010.4.2.0";
    /**
     * These view fields are looked up again on every bindData call, so they always point at the
     * views of the row that was bound last.
     */
    NativeLinearLayout rs_top_line;
    int post=-1;
    TextView bannle_layput;
    FrameLayout ad_relyout;
    ImageView ad_rs_img ;
    TextView ad_rs_txt;



    /**
     * nativeAd status
     */
    private NativeAdStatusChangeListener statusChangeListener = new NativeAdStatusChangeListener() {
        @Override
        public void onAdStatusChange(NativeAdStateData data) {
            // Logs the ad id and the download progress for each of the five handled download-type
            // codes; any other code is silently ignored.
            switch (data.getDownloadType()) {
                case 8196:
                    Log.e("rs", "onAdStatusChange: adId:" + data.getAdId() + "，等待下载" + data.getDownloadProgress());
                    break;
                case 8197:
                    Log.e("rs", "onAdStatusChange: adId:" + data.getAdId() + "，正在下载"+ data.getDownloadProgress());
                    break;
                case 8198:
                    Log.e("rs", "onAdStatusChange: adId:" + data.getAdId() + "，下载失败"+ data.getDownloadProgress());
                    break;
                case 8199:
                    Log.e("rs", "onAdStatusChange: adId:" + data.getAdId() + "，成功" + data.getDownloadProgress());
                    break;
                case 8200:
                    Log.e("rs", "onAdStatusChange: adId:" + data.getAdId() + "，暂停"+ data.getDownloadProgress());
                    break;
            }
        }
    };


    /**
     * Receives the title reported by the player's Videotiltle callback that is registered in
     * bindData.
     */
    String namets = "";

    /**
     * Reads janesiTime from the last item in list and caches it in StopTime. For a three-item list
     * this is the value of item index 2. On an empty list the previously cached value is returned,
     * which is "" before the first non-empty call.
     */
    public String getStopTime() {
        if (list.size() != 0) {
            StopTime = ((ListBean.ResultBean.ContentsBean) list.get(list.size() - 1)).getJanesiTime();
        }
        return StopTime;
    }

    String StopTime = "";

    /**
     * The context is kept for image loading and activity launches. StartActivity casts it to
     * Activity for downloads, so it must be an Activity whenever download items can appear.
     */
    public VideoAdter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Casts the item to ContentsBean and hides every optional section before revealing the one
     * this item needs. Rows are recycled, so without this reset a section shown for an earlier
     * item would stay visible. Each click listener is re-created here so that it captures this
     * item and this position.
     */
    @Override
    protected void bindData(final BaseViewHolder holder, final int position, Object item) {
        final ListBean.ResultBean.ContentsBean contentsBean = (ListBean.ResultBean.ContentsBean) item;
        scm = contentsBean.getScm();
        LinearLayout videoLayout = (LinearLayout) holder.findviewById(R.id.vvideolayout);
        final LinearLayout line1 = (LinearLayout) holder.findviewById(R.id.line1t);
        line1.setVisibility(View.GONE);





        // Line1, imageLine and line2 all route clicks through StartActivity, which picks download
        // or web-page handling from the item's extra data.
        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(contentsBean, position);
            }
        });

        // The native ad container and its frame start hidden; only the "THIRD" layout branch makes
        // them visible again.
        rs_top_line = (NativeLinearLayout) holder.findviewById(R.id.ad_view_line);
        rs_top_line.setVisibility(View.GONE);
        ad_relyout = (FrameLayout)holder.findviewById(R.id.ad_relyout_video);
        ad_rs_img = (ImageView)holder.findviewById(R.id.ad_rs_img);
        bannle_layput=(TextView)holder.findviewById(R.id.bannle_layput_ad);
        ad_relyout.setVisibility(View.GONE);

        LinearLayout imageLine = (LinearLayout)holder.findviewById(R.id.imglstimg);
        imageLine.setVisibility(View.GONE);
        TextView imageTitle = (TextView) holder.findviewById(R.id.txtitles);
        ad_rs_txt = (TextView) holder.findviewById(R.id.ad_rs_txt);
        ImageView tbimg = (ImageView) holder.findviewById(R.id.xst);
        // Defaults for the reset: the thumbnail, bannle_layputv and rightimgt start visible, and
        // the other text views start hidden.
        tbimg.setVisibility(View.VISIBLE);
        imageLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(contentsBean, position);
            }
        });

        final LinearLayout line2 = (LinearLayout) holder.findviewById(R.id.line2v);
        line2.setVisibility(View.GONE);
        line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(contentsBean, position);
            }
        });


        videoLayout.setVisibility(View.GONE);

        ImageView leftImg = (ImageView) holder.findviewById(R.id.leftimgv);
        ImageView intheImg = (ImageView) holder.findviewById(R.id.intheimgv);
        ImageView rightImg = (ImageView) holder.findviewById(R.id.righntimgv);
        TextView youle = (TextView) holder.findviewById(R.id.bottextv);
        youle.setVisibility(View.GONE);
        TextView bannle_layputv = (TextView) holder.findviewById(R.id.bannle_layputv);
        bannle_layputv.setVisibility(View.VISIBLE);
        TextView toptxtv = (TextView) holder.findviewById(R.id.toptxtv);
        toptxtv.setVisibility(View.GONE);
        TextView txtitlet = (TextView) holder.findviewById(R.id.txtitlet);
        txtitlet.setVisibility(View.GONE);
        TextView bannle_layputt = (TextView) holder.findviewById(R.id.bannle_layputt);
        bannle_layputt.setVisibility(View.GONE);
        ImageView rightimgt = (ImageView) holder.findviewById(R.id.rightimgt);
        rightimgt.setVisibility(View.VISIBLE);


        final ImageView video_img1 = (ImageView)holder.findviewById(R.id.video_img1);
        final ImageView video_img2 = (ImageView)holder.findviewById(R.id.video_img2);
        final ImageView video_img3 = (ImageView)holder.findviewById(R.id.video_img3);
        final ImageView video_img4 = (ImageView)holder.findviewById(R.id.video_img4);
        final TextView video_txt1 = (TextView)holder.findviewById(R.id.video_txt1);
        final TextView video_txt2 = (TextView)holder.findviewById(R.id.video_txt2);
        final TextView videoTx3 = (TextView)holder.findviewById(R.id.videoP_tx3);
        final TextView video_tx4 = (TextView)holder.findviewById(R.id.video_tx4);
        final LinearLayout ad_video_line=(LinearLayout)holder.findviewById(R.id.ad_video_line);
        ad_video_line.setVisibility(View.GONE);







        // A content type of "AD" selects the ad layouts, and anything else is treated as a video.
        // The content type must be non-null, because equals is called on it.
        if (contentsBean.getContentType().equals("AD")) {
            // A string switch throws on a null layout. An unknown layout code leaves every section
            // hidden.
            switch (contentsBean.getLayout()) {
                // Text-only ad that uses reward badge slot 1 and hides the right-hand image.
                case "NOP":
                    txtitlet.setVisibility(View.VISIBLE);
                    txtitlet.setText(contentsBean.getTitle());
                    bannle_layputt.setVisibility(View.VISIBLE);
                    rightimgt.setVisibility(View.GONE);
                    Iscoin(video_img1,video_txt1,contentsBean);





                    break;

                // The third-party ad source is chosen by site_source: "1", "2" and "4" each use a
                // different ADThePool provider, and any other value shows nothing. getExtra() must
                // be non-null for cases "1", "2" and "4".
                case "THIRD":
                    videoLayout.setVisibility(View.GONE);


                    switch (contentsBean.getSite_source()){
                        case "1":
                          ad_video_line.setVisibility(View.GONE);
                            // A non-empty ad id from the item's extra data is stored in
                            // PublisUtils.qqmoid before the pool is asked for a view.
                            if (contentsBean.getExtra().getGDT() != null && !contentsBean.getExtra().getGDT().equals("")) {
                                PublisUtils.qqmoid = contentsBean.getExtra().getGDT();
                                System.out.println(contentsBean.getExtra().getGDT()+"==============v===========");
                            }
                            // A null view means the pool had no ad, and in that case both the
                            // frame and the divider are hidden.
                            final   NativeExpressADView adView =  ADThePool.SetQQmob(context);
                            try {
                                if(adView !=null) {
                                    // The frame is cleared first so that a recycled row holds only
                                    // this ad view.
                                    ad_relyout.removeAllViews();
                                    ad_relyout.addView(adView);
                                    adView.render();
                                    ad_relyout.setVisibility(View.VISIBLE);
                                    ad_video_line.setVisibility(View.VISIBLE);


                                }else{
                                    ad_relyout.setVisibility(View.GONE);
                                    ad_video_line.setVisibility(View.GONE);

                                }

                            } catch (Exception e) {

                                // On any exception only the frame is hidden; ad_video_line keeps
                                // whatever visibility was set before the throw.
                                ad_relyout.setVisibility(View.GONE);
                            }

                            break;
                        case "2":

                            if (contentsBean.getExtra().getIMMOBI() != null&&!contentsBean.getExtra().getIMMOBI().equals("")) {

                                // A non-empty id replaces PublisUtils.inmoid before Setimobi is
                                // called.
                                PublisUtils.inmoid = contentsBean.getExtra().getIMMOBI();


                            }

                            InMobiNative im= ADThePool.Setimobi(context);


                            try {
                                if(im!=null) {
                                    ad_relyout.removeAllViews();
                                    // The ad view is requested at the frame's current width, so
                                    // the width depends on whether the frame has already been laid
                                    // out.
                                    ad_relyout.addView(im.getPrimaryViewOfWidth(context, null, ad_relyout, ad_relyout.getWidth()));
                                    ad_relyout.setVisibility(View.VISIBLE);
                                    ad_video_line.setVisibility(View.VISIBLE);

                                }else{
                                    ad_relyout.setVisibility(View.GONE);
                                    ad_video_line.setVisibility(View.GONE);

                                }


                            }catch (Exception e){
                                ad_relyout.setVisibility(View.GONE);
                            }

                            break;
                        case "4":
                            if (contentsBean.getExtra().getRS() != null&&!contentsBean.getExtra().getRS().equals("")) {

                                // A non-empty id replaces PublisUtils.rsmoid before NagetRuishi is
                                // called.
                                PublisUtils.rsmoid = contentsBean.getExtra().getRS();
                            }
                            // For this source the row is built from data rather than from a ready
                            // view. The first image URL and the title fill the rs views, and init
                            // links the data to statusChangeListener so that download status
                            // changes are logged. ad_video_line is not made visible in this case.
                            NativeFeedsData ad_data = ADThePool.NagetRuishi(context);
                            if(ad_data==null) {
                                ad_relyout.setVisibility(View.GONE);
                            }else{
                                ad_relyout.setVisibility(View.VISIBLE);
                                rs_top_line.setVisibility(View.VISIBLE);
                                // Assumes the ad data holds at least one image.
                                GlideUtils.ImgGlidesl(ad_data.getNativead().getImg().get(0).getUrl(),ad_rs_img);
                                ad_rs_txt.setText(""+ad_data.getNativead().getTitle());
                                rs_top_line.init(ad_data, statusChangeListener);

                            }

                            break;
                    }
                    break;






                // Title with one right-hand image taken from medias[0], using reward badge slot 3.
                case "LARP":
                    line1.setVisibility(View.VISIBLE);
                    txtitlet.setVisibility(View.VISIBLE);
                    txtitlet.setText(contentsBean.getTitle());
                    bannle_layputt.setVisibility(View.VISIBLE);
                    rightimgt.setVisibility(View.VISIBLE);
                    String au=contentsBean.getMedias().get(0).getUrl();
                    GlideUtils.FanImgFlides(au, rightimgt);
                    Iscoin(video_img3,videoTx3,contentsBean);
                    break;
                // Uses three images, medias[0] to medias[2], so medias must hold at least three
                // entries or get() throws. The title goes above the images in toptxtv.
                case "TWB3P":
                    line2.setVisibility(View.VISIBLE);

                    String a = contentsBean.getMedias().get(0).getUrl();
                    String b = contentsBean.getMedias().get(1).getUrl();
                    String c = contentsBean.getMedias().get(2).getUrl();
                    GlideUtils.FanImgFlides(a, leftImg);
                    GlideUtils.FanImgFlides(b, intheImg);
                    GlideUtils.FanImgFlides(c, rightImg);
                    toptxtv.setVisibility(View.VISIBLE);
                    toptxtv.setText(contentsBean.getTitle());

                    Iscoin(video_img2,video_txt2,contentsBean);
                    break;
                // Same three-image row as "TWB3P", but the title goes below the images in youle.
                case "T3PBA":
                    line2.setVisibility(View.VISIBLE);
                    String a1 = contentsBean.getMedias().get(0).getUrl();
                    String b1 = contentsBean.getMedias().get(1).getUrl();
                    String c1 = contentsBean.getMedias().get(2).getUrl();
                    GlideUtils.FanImgFlides(a1, leftImg);
                    GlideUtils.FanImgFlides(b1, intheImg);
                    GlideUtils.FanImgFlides(c1, rightImg);
                    youle.setVisibility(View.VISIBLE);
                    youle.setText(contentsBean.getTitle());
                    Iscoin(video_img2,video_txt2,contentsBean);
                    break;
                // Large single image from medias[0] with reward badge slot 4. The title text is
                // only set when it is non-null.
                case "IMAGE":


                    if (contentsBean.getTitle() != null) {
                        imageTitle.setText(contentsBean.getTitle());
                    }


                    imageLine.setVisibility(View.VISIBLE);
                    ImageView imagsimg = (ImageView) holder.findviewById(R.id.imagsimg);
                    GlideUtils.ImgGlide(contentsBean.getMedias().get(0).getUrl(), imagsimg);
                    Iscoin(video_img4,video_tx4,contentsBean);
                    break;


            }

        } else {

            /**
             * 以上的是广告布局
             * 以下的是视频布局
             */
            videoLayout.setVisibility(View.VISIBLE);

            //视频
            currentVideoPosition = position;

            // Video rows show the top line and the bot2lin footer, while the botlin footer and
            // line1 stay hidden.
            holder.findviewById(R.id.topline).setVisibility(View.VISIBLE);
            holder.findviewById(R.id.line1).setVisibility(View.GONE);
            final LinearLayout botlin = (LinearLayout) holder.findviewById(R.id.botlin);
            final LinearLayout bot2lin = (LinearLayout) holder.findviewById(R.id.bot2lin);
            botlin.setVisibility(View.GONE);
            bot2lin.setVisibility(View.VISIBLE);

            // Stops any playing video before opening the detail page, so playback does not
            // continue behind the new activity.
            botlin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JZVideoPlayer.releaseAllVideos();

                    String url = HttpUtils.video + "itemId=" + contentsBean.getItemId() + "&userid=" + PublisUtils.userId;
                    Apputils.StartoneActvity(context, Webcontent210Activity.class, url, contentsBean.getItemId(), "2", contentsBean.getTitle(), null, null, contentsBean.getScm(), spm);
                }
            });


            holder.setText(R.id.types2, "" + contentsBean.getSource(), "#666666");
            // The play count is formatted by Apputils.getMeans and is shown twice: once with a
            // suffix in nums2 and once plain in nums.
            holder.setText(R.id.nums2, "" + Apputils.getMeans(contentsBean.getCount()) + "次播放", "#666666");
            holder.setText(R.id.nums, "" + Apputils.getMeans(contentsBean.getCount()));

            holder.setText(R.id.types, "" + contentsBean.getSource());
            TextView time = (TextView) holder.findviewById(R.id.videotime);

            if (contentsBean.getMedias().get(0).getDuration() != null && !contentsBean.getMedias().get(0).getDuration().toString().equals("")) {

                time.setVisibility(View.VISIBLE);

            } else {

                time.setVisibility(View.GONE);
            }


            holder.setText(R.id.videotime, "" + contentsBean.getMedias().get(0).getDuration());


            // The player is set up with medias[0]'s URL and the title but is kept GONE. The cutUrl
            // thumbnail and the play icon are shown in its place, so a tap reaches the overlay
            // click handlers instead of starting inline playback.
            final JZVideoPlayerStandardShowShareButtonAfterFullscreen jzVideoPlayerStandard = (JZVideoPlayerStandardShowShareButtonAfterFullscreen) holder.findviewById(R.id.common_videoView);
            jzVideoPlayerStandard.setUp(contentsBean.getMedias().get(0).getUrl(), 1, contentsBean.getTitle()//视频标题
            );
            jzVideoPlayerStandard.setVisibility(View.GONE);
            ImageView vdeo = (ImageView) holder.findviewById(R.id.videodurationlist);
            ImageView vpla = (ImageView) holder.findviewById(R.id.vdeopla);
            vdeo.setVisibility(View.VISIBLE);
            vpla.setVisibility(View.VISIBLE);
            GlideUtils.ImgGlide("" + contentsBean.getMedias().get(0).getCutUrl(), vdeo);

            final View views = holder.findviewById(R.id.views);
            views.setVisibility(View.VISIBLE);

            // Passes the player's current-position text to the detail activity, records the item
            // with Apputils.LocalRecords, and only then releases all videos. The position text is
            // read before playback is torn down.
            bot2lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String url = HttpUtils.video + "itemId=" + contentsBean.getItemId() + "&userid=" + PublisUtils.userId;
                    Apputils.StartvideoActvity(context, Webcontent210Activity.class, url, contentsBean.getItemId(), "2", contentsBean.getTitle(), jzVideoPlayerStandard.current.getText().toString(), null, contentsBean.getScm(), spm);
                    Apputils.LocalRecords(contentsBean);

                    JZVideoPlayer.releaseAllVideos();

                }
            });

            String tiles = jzVideoPlayerStandard.tiles;
            // Each bind replaces the title callback, and the reported title is stored in namets.
            jzVideoPlayerStandard.setVideotiltle(new Videotiltle() {
                @Override
                public void onTile(String tiles) {
                    namets = tiles;
                }
            });
            TextView vtiltltle = (TextView) holder.findviewById(R.id.vtiltle);
            vtiltltle.setText("" + contentsBean.getTitle());

            //分享
            ImageView shares = (ImageView) holder.findviewById(R.id.shares);
            // Sharing is looked up by position, so the list must still hold this item at the same
            // index when the button is tapped.
            shares.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ShareNetShareNet(position, v);


                }
            });


            // Same launch as the bot2lin footer, except that this handler does not call
            // JZVideoPlayer.releaseAllVideos().
            views.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = HttpUtils.video + "itemId=" + contentsBean.getItemId() + "&userid=" + PublisUtils.userId;
                    Apputils.StartvideoActvity(context, Webcontent210Activity.class, url, contentsBean.getItemId(), "2", contentsBean.getTitle(), jzVideoPlayerStandard.current.getText().toString(), null, contentsBean.getScm(), spm);
                    Apputils.LocalRecords(contentsBean);
                }
            });
        }


    }


    /**
     * Removes the item at position and redraws the whole list; the position must be a valid index
     * into list.
     */
    public void Remost(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Builds a ShareUrlBen for the item (item id, "VIDEO", OS type, user id and app id) and sends
     * it as JSON in "param", together with "shareUrl", to HttpUtils.get_url. On a response it
     * parses ShareWebBean, stops playback and opens the share popup anchored at the tapped view.
     * Error is empty, so a failed request shows nothing.
     */
    public void ShareNetShareNet(final int position, final View view) {
        final Gson gson = new Gson();
        final ListBean.ResultBean.ContentsBean contentsBean = (ListBean.ResultBean.ContentsBean) list.get(position);
        ShareUrlBen shareUrlBen = new ShareUrlBen(contentsBean.getItemId(), "VIDEO", PublisUtils.osType, "janesi", "", PublisUtils.userId, PublisUtils.appId);
        HashMap<String, String> Paramwar = Apputils.GetHashmap();
        Paramwar.put("shareUrl", HttpUtils.shape_v200);
        Paramwar.put("param", gson.toJson(shareUrlBen).toString());
        Networks.Postutils(HttpUtils.get_url, Paramwar, new InterfaceBrek() {
            @Override
            public void Resp(String json) {
                ShareWebBean Shape = gson.fromJson(json, ShareWebBean.class);

                String url = Shape.getResult().getShareUrl();

                JZVideoPlayer.releaseAllVideos();

                PopwinUtils.VideoPopwidn(context, view, contentsBean.getTitle(), url, contentsBean.getItemId(), position, "2");


            }

            @Override
            public void Error() {

            }
        });
    }

    @Override
    protected int inflaterItemLayout(int viewType) {
        return R.layout.video_layout_item;
    }




    /**
     * Hides the coin badge when the reward is null or "0". Otherwise the badge is shown only while
     * ShapreUtils.getShare(itemId) returns null. Example: reward "10" with no stored entry shows
     * "+10金币", and once an entry exists for the item the badge is hidden again.
     */
    public void Iscoin(ImageView video_img,TextView video_tx,ListBean.ResultBean.ContentsBean contentsBean){
        if(contentsBean.getReward()==null||contentsBean.getReward().equals("0")){
            video_img.setVisibility(View.GONE);
            video_tx.setVisibility(View.GONE);
        }else{
            if(ShapreUtils.getShare(contentsBean.getItemId())==null){

                video_img.setVisibility(View.VISIBLE);
                video_tx.setVisibility(View.VISIBLE);
                video_tx.setText("+"+contentsBean.getReward()+"金币");

            }else{
                video_img.setVisibility(View.GONE);
                video_tx.setVisibility(View.GONE);

            }
        }


    }


    /**
     * Items whose extra data has download "1" and a non-empty url start DownUtils.downAndInstall,
     * which needs the context to be an Activity. All other items open WebActivity with linkUrl.
     */
    public void StartActivity(ListBean.ResultBean.ContentsBean contentsBean,int position){


        if (contentsBean.getExtra() != null && !contentsBean.getExtra().equals("") && contentsBean.getExtra().getDownload() != null && contentsBean.getExtra().getDownload().equals("1") && contentsBean.getExtra().getUrl() != null && !contentsBean.getExtra().getUrl().equals("")) {
            switch (contentsBean.getExtra().getDownload()) {
                case "1":

                    DownUtils.downAndInstall(contentsBean.getExtra().getUrl(), (Activity) context);//我的下载方法

                    break;
            }
        } else {
            // When the reward is non-zero, has no stored ShapreUtils entry, and UserType is "2",
            // the position goes along as a string (position 5 becomes "5") together with "2".
            // Otherwise those arguments are null.
            if (contentsBean.getReward() != null && !contentsBean.getReward().equals("0")&&ShapreUtils.getShare(contentsBean.getItemId())==null&&PublisUtils.UserType.equals("2")) {


                Apputils.StartoneActvity(context, WebActivity.class, contentsBean.getLinkUrl(), "", contentsBean.getItemId(), ""+position, "2", null, contentsBean.getScm(), spm);

            } else {

                Apputils.StartoneActvity(context, WebActivity.class, contentsBean.getLinkUrl(), "", contentsBean.getItemId(), null, null,null, contentsBean.getScm(), spm);


            }


        }






    }



    /**
     * Asks the adapter to rebind one row, so bindData runs again and Iscoin re-checks that row's
     * reward badge.
     */
    public void UpdatePos(int position){
        System.out.println("刷新去");

        notifyItemChanged(position);
    }



}
