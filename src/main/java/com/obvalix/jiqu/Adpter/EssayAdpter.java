/*
 * Adapts a list of content rows into a RecyclerView news and video feed, with ranking badges, ad
 * labels, coin-reward badges and third-party ad slots. Each row's layout string is switched on
 * twice: getItemViewType picks one of six holder types, and onBindViewHolder picks how to fill
 * that holder, so the two switches must agree. Row clicks go through StartActivity, which either
 * starts a download or opens one of the web activities with the row's ids, scm and the adapter's
 * spm. Loaded third-party ad objects are cached in nativeExpressADViewHashMap under the row
 * position as a string, and the list-mutating methods that shift positions clear that cache.
 */
package com.obvalix.jiqu.Adpter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evvitra.ad.moudle.natives.NativeAdStatusChangeListener;
import cn.evvitra.ad.moudle.natives.model.NativeAdStateData;
import cn.evvitra.ad.moudle.natives.model.NativeFeeds;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;
import cn.evvitra.ad.view.natives.NativeLinearLayout;

import com.inmobi.ads.InMobiNative;
import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.WebExternalActivity;
import com.obvalix.jiqu.Activity.Webcontent210Activity;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.Interface.UpdateADinteface;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.AdUtiles;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.DownUtils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PopwinUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * The holder's class decides how a row is bound. A mismatch between getItemViewType and the layout
 * switch in onBindViewHolder would surface as a ClassCastException on the holder cast.
 */
public class EssayAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * The feed rows. The adapter keeps this reference and mutates it in place (addAll, remove), so
     * the caller's list changes with it.
     */
    List<ListBean.ResultBean.ContentsBean> list;
    /**
     * When equal to 1, the NOP, T3PBA, LARP and TWB3P rows show a numbered ranking badge. Any
     * other value hides the badge.
     */
    int pos;
    /**
     * Overwritten on every bind, so it holds the scm of the row bound most recently, not of any
     * particular row. StartActivity reads scm from the row itself instead.
     */
    String scm = "";
    /**
     * Passed as the last argument of every Apputils.StartoneActvity launch in StartActivity.
     * setSpm replaces it.
     */
    String spm = "10010.3.3.0";
    int update = 0;
    /**
     * Cache of loaded third-party ad objects, keyed by the row position as a string such as "4".
     * The value type depends on site_source: NativeExpressADView for "1", InMobiNative for "2",
     * NativeFeedsData for "4".
     */
    HashMap<String, Object> nativeExpressADViewHashMap;

    ImageView ad_rs_imgs;
    NativeLinearLayout nativeLinearLayouts;


    TextView bannle_layput;

    FrameLayout relativeLayout;


    TextView ad_rs_txts;

    /**
     * Starts with an empty ad cache. The list may be null, in which case getItemCount reports 0,
     * but Adddate and the bind code dereference it.
     */
    public EssayAdpter(List<ListBean.ResultBean.ContentsBean> list,
                       Context context, int pos) {
        this.list = list;
        this.context = context;
        this.pos = pos;
        nativeExpressADViewHashMap = new HashMap<>();
    }


    /**
     * Maps the row's layout string to a view type: NOP→1, TWB3P and T3PBA→2, LARP→3, TABP→4,
     * IMAGE→5, THIRD→6. Any other string falls back to 3.
     */
    @Override
    public int getItemViewType(int position) {

        int type = 0;
        String stype = list.get(position).getLayout();
        String types = list.get(position).getContentType();

        // getLayout must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (stype) {
            case "NOP":
                type = 1;
                break;
            case "TWB3P":
            case "T3PBA":
                type = 2;
                break;
            case "LARP":
                type = 3;

                break;
            case "TABP":
                type = 4;
                break;
            case "IMAGE":
                type = 5;
                break;
            case "THIRD":
                type = 6;
                break;
            // The fallback is 3 so that unknown layouts get a TextViewHodle, which is what the
            // default branch of onBindViewHolder casts to.
            default:
                type = 3;
                break;
        }
        return type;
    }

    /**
     * Types 1 and 3 inflate the same layout into the same TextViewHodle. NOP and LARP rows differ
     * only in what onBindViewHolder shows and hides on it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_layout_maintype2, parent, false);
            TextViewHodle hodle = new TextViewHodle(view);
            return hodle;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_layout_item, parent, false);
            TextImgViewHOdle imgViewHOdle = new TextImgViewHOdle(view);
            return imgViewHOdle;
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_layout_maintype2, parent, false);
            TextViewHodle hodle = new TextViewHodle(view);
            return hodle;
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.main_video_item, parent, false);
            Video video = new Video(view);
            return video;

        } else if (viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.imag_main_layout, parent, false);
            ImgViehodle imgViehodle = new ImgViehodle(view);
            return imgViehodle;
        } else if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.ad_view_layout, parent, false);
            AdViewHoldle adViewHoldle = new AdViewHoldle(view);
            return adViewHoldle;
        }
        // Reached only for a view type outside 1–6, which getItemViewType never returns.
        return null;

    }

    /**
     * Switches on the layout string again instead of the view type. Every branch resets the
     * visibility of the views it uses, because a recycled holder still carries the state of
     * whichever row it showed before. Each click listener captures this call's position, so any
     * change to the list must be followed by a notify call that rebinds the affected rows.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        scm = list.get(position).getScm();

        // Filled only in the site_source "1" ad branch, where it carries the row's extra GDT value
        // into AdUtiles.QqAd.
        String gdt = "";
        switch (list.get(position).getLayout()) {
            case "NOP":
                final TextViewHodle hodle = (TextViewHodle) holder;
                hodle.txtitles.setVisibility(View.VISIBLE);
                hodle.rightimg.setVisibility(View.GONE);
                hodle.txtimes.setVisibility(View.VISIBLE);
                hodle.numtx.setVisibility(View.VISIBLE);
                hodle.pxiao.setVisibility(View.VISIBLE);

                // Plain-text rows always open with type 1, so StartActivity builds a detail URL
                // for non-ad content.
                hodle.line1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivity(1, position);
                    }
                });
                hodle.txtitles.setText("" + list.get(position).getTitle());
                hodle.numtx.setText(Apputils.getMeans((list.get(position).getCount())) + "阅读");
                hodle.righlayout.setVisibility(View.GONE);

                // Ranking mode. Positions 0, 1 and 2 get the texts "1", "2", "3" with their own
                // shapes, and every later row shows position+1 on fourshape. For example, position
                // 7 shows "8".
                if (pos == 1) {
                    hodle.onetx.setVisibility(View.VISIBLE);

                    hodle.laiyuan.setImageResource(R.mipmap.laiyuanicon);
                    // A non-null toptext marks a pinned row. Its source line is then prefixed with
                    // the pinned label plus three spaces.
                    if (list.get(position).getToptext() == null) {

                        hodle.txtimes.setText("" + list.get(position).getSource());
                    } else {
                        hodle.txtimes.setText("置顶   " + list.get(position).getSource());
                    }
                    switch (position) {
                        case 0:
                            hodle.onetx.setText("1");
                            hodle.onetx.setBackgroundResource(R.drawable.oneshape);
                            break;
                        case 1:
                            hodle.onetx.setText("2");
                            hodle.onetx.setBackgroundResource(R.drawable.twoshape);
                            break;
                        case 2:
                            hodle.onetx.setText("3");
                            hodle.onetx.setBackgroundResource(R.drawable.threeshape);
                            break;
                        default:
                            hodle.onetx.setText((position + 1) + "");
                            hodle.onetx.setBackgroundResource(R.drawable.fourshape);
                            break;
                    }

                } else {
                    hodle.onetx.setVisibility(View.GONE);
                    if (list.get(position).getToptext() == null) {
                        hodle.txtimes.setText("" + list.get(position).getSource());
                    } else {
                        hodle.txtimes.setText("置顶   " + list.get(position).getSource());
                    }
                }
                // Passes the row's item id, the literal "1" and the bound position to
                // PopwinUtils.ShiedingPopwidn, anchored at the tapped view.
                hodle.pxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        PopwinUtils.ShiedingPopwidn(context, view, list.get(position).getItemId(), "1", position);

                    }
                });

                // NOP rows tolerate a null content type, which is treated as non-ad.
                if (list.get(position).getContentType() != null && list.get(position).getContentType().equals("AD")) {
                    hodle.banner.setVisibility(View.VISIBLE);
                    hodle.banner.setText("广告");
                    hodle.laiyuan.setVisibility(View.GONE);
                    // Fires on every bind of an ad row, so re-binding after scrolling or a refresh
                    // counts again.
                    MobclickAgent.onEvent(context, "ad");
                    hodle.txtimes.setVisibility(View.GONE);
                    hodle.numtx.setVisibility(View.GONE);
                    hodle.pxiao.setVisibility(View.GONE);
                    hodle.numtx.setVisibility(View.GONE);
                    // Shows or hides the coin badge for this ad row (see Iscoin).
                    Iscoin(hodle.ad_img, hodle.ad_txt, position);

                } else {
                    hodle.banner.setVisibility(View.GONE);
                    hodle.banner.setText("广告");
                    hodle.laiyuan.setVisibility(View.VISIBLE);
                    hodle.ad_img.setVisibility(View.GONE);
                    hodle.ad_txt.setVisibility(View.GONE);
                    hodle.txtimes.setVisibility(View.VISIBLE);
                    hodle.numtx.setVisibility(View.VISIBLE);
                    hodle.pxiao.setVisibility(View.VISIBLE);
                    hodle.numtx.setText("" + Apputils.getMeans(list.get(position).getCount() + "阅读"));
                }
                // Runs after both branches, so this is the read-count text that stays on the row
                // for ad and non-ad rows alike.
                hodle.numtx.setText(Apputils.getMeans(list.get(position).getCount()) + "阅读");
                break;
            // Needs at least three media entries, because indexes 0, 1 and 2 are loaded
            // unconditionally. Fewer entries throw IndexOutOfBoundsException.
            case "T3PBA"://多图新闻
                TextImgViewHOdle imgViewHOdle = (TextImgViewHOdle) holder;
                imgViewHOdle.toptxt.setVisibility(View.GONE);
                imgViewHOdle.bottext.setVisibility(View.VISIBLE);
                imgViewHOdle.pxiao.setVisibility(View.VISIBLE);
                imgViewHOdle.bottext.setText("" + list.get(position).getTitle());
                imgViewHOdle.bottimes.setText(Apputils.getMeans((list.get(position).getCount())) + "阅读");

                imgViewHOdle.line2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivity(1, position);
                    }
                });
                GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(), imgViewHOdle.leftimg);
                GlideUtils.ImgGlide(list.get(position).getMedias().get(1).getUrl(), imgViewHOdle.intheimg);
                GlideUtils.ImgGlide(list.get(position).getMedias().get(2).getUrl(), imgViewHOdle.rightimg);
                // Same ranking-badge rule as for NOP rows, but it uses twotx, and the source goes
                // into bottime.
                if (pos == 1) {
                    imgViewHOdle.twotx.setVisibility(View.VISIBLE);
                    if (list.get(position).getToptext() == null) {
                        imgViewHOdle.bottime.setText("" + list.get(position).getSource());
                    } else {
                        imgViewHOdle.bottime.setText("置顶   " + list.get(position).getSource());
                    }


                    switch (position) {
                        case 0:
                            imgViewHOdle.twotx.setText("1");
                            imgViewHOdle.twotx.setBackgroundResource(R.drawable.oneshape);
                            break;
                        case 1:
                            imgViewHOdle.twotx.setText("2");
                            imgViewHOdle.twotx.setBackgroundResource(R.drawable.twoshape);
                            break;
                        case 2:
                            imgViewHOdle.twotx.setText("3");
                            imgViewHOdle.twotx.setBackgroundResource(R.drawable.threeshape);
                            break;
                        default:
                            imgViewHOdle.twotx.setText((position + 1) + "");
                            imgViewHOdle.twotx.setBackgroundResource(R.drawable.fourshape);
                            break;
                    }

                } else {
                    imgViewHOdle.twotx.setVisibility(View.GONE);
                    if (list.get(position).getToptext() == null) {
                        imgViewHOdle.bottime.setText("" + list.get(position).getSource());
                    } else {
                        imgViewHOdle.bottime.setText("置顶   " + list.get(position).getSource());
                    }
                }

                imgViewHOdle.pxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopwinUtils.ShiedingPopwidn(context, view, list.get(position).getItemId(), "1", position);

                    }
                });
                // For ad rows, the time and read-count lines and the pxiao button are hidden. The
                // title stays visible, and the coin badge is decided by Iscoin.
                if (list.get(position).getContentType() != null && list.get(position).getContentType().equals("AD")) {
                    imgViewHOdle.bannle_layput.setVisibility(View.VISIBLE);

                    imgViewHOdle.bottext.setVisibility(View.VISIBLE);
                    imgViewHOdle.pxiao.setVisibility(View.GONE);
                    imgViewHOdle.bottime.setVisibility(View.GONE);
                    imgViewHOdle.bottimes.setVisibility(View.GONE);
                    imgViewHOdle.bottext.setText("" + list.get(position).getTitle());
                    MobclickAgent.onEvent(context, "ad");


                    Iscoin(imgViewHOdle.ad_img, imgViewHOdle.ad_txt, position);

                } else {
                    imgViewHOdle.bannle_layput.setVisibility(View.GONE);

                    imgViewHOdle.bottext.setVisibility(View.VISIBLE);
                    imgViewHOdle.pxiao.setVisibility(View.VISIBLE);
                    imgViewHOdle.bottext.setText("" + list.get(position).getTitle());
                    imgViewHOdle.bottimes.setText(Apputils.getMeans((list.get(position).getCount())) + "阅读");
                    imgViewHOdle.bottime.setVisibility(View.VISIBLE);
                    imgViewHOdle.bottimes.setVisibility(View.VISIBLE);
                    imgViewHOdle.ad_img.setVisibility(View.GONE);
                    imgViewHOdle.ad_txt.setVisibility(View.GONE);
                }


                break;
            // Single-image rows. getContentType is compared without a null check here and in the
            // click listener, so LARP rows must carry a content type.
            case "LARP":
                final TextViewHodle larphodle = (TextViewHodle) holder;
                larphodle.txtitles.setVisibility(View.VISIBLE);
                larphodle.txtitles.setTextColor(Color.parseColor("#333333"));
                larphodle.txtimes.setVisibility(View.VISIBLE);
                larphodle.numtx.setVisibility(View.VISIBLE);
                larphodle.pxiao.setVisibility(View.VISIBLE);


                larphodle.txtitles.setText("" + list.get(position).getTitle());
                larphodle.numtx.setText(Apputils.getMeans((list.get(position).getCount())) + "阅读");
                // Article and AD rows open type 1, video rows open type 2 (the video URL), and
                // ACTIVITY rows open WebActivity directly on the link URL. A row with any other
                // content type does nothing when clicked.
                larphodle.line1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (list.get(position).getContentType().equals("ARTICLE")) {
                            StartActivity(1, position);
                        } else if (list.get(position).getContentType().equals("VIDEO")) {
                            StartActivity(2, position);
                        } else if (list.get(position).getContentType().equals("AD")) {
                            StartActivity(1, position);
                        } else if (list.get(position).getContentType().equals("ACTIVITY")) {
                            Apputils.StartoneActvity(context, WebActivity.class, list.get(position).getLinkUrl(), "");
                        }

                    }
                });
                // Each content-type branch loads media 0 and sets its own visibility set. A
                // content type matching none of the four branches leaves the image and
                // visibilities as the recycled holder had them.
                if (list.get(position).getContentType().equals("ARTICLE")) {
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(), larphodle.rightimg);
                    larphodle.videpls.setVisibility(View.GONE);
                    larphodle.vtime.setVisibility(View.GONE);
                    larphodle.banner.setVisibility(View.GONE);
                    larphodle.numtx.setVisibility(View.VISIBLE);
                    larphodle.pxiao.setVisibility(View.VISIBLE);
                    larphodle.ad_img.setVisibility(View.GONE);
                    larphodle.ad_txt.setVisibility(View.GONE);
                    larphodle.txtitles.setTextColor(Color.parseColor("#333333"));
                } else if (list.get(position).getContentType().equals("VIDEO")) {  //视频
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getCutUrl(), larphodle.rightimg);
                    larphodle.videpls.setVisibility(View.GONE);
                    larphodle.banner.setVisibility(View.GONE);
                    larphodle.vtime.setVisibility(View.VISIBLE);
                    larphodle.numtx.setVisibility(View.VISIBLE);
                    larphodle.pxiao.setVisibility(View.VISIBLE);
                    larphodle.ad_img.setVisibility(View.GONE);
                    larphodle.ad_txt.setVisibility(View.GONE);
                    larphodle.vtime.setText(list.get(position).getMedias().get(0).getDuration());
                    larphodle.txtitles.setTextColor(Color.parseColor("#333333"));
                    larphodle.numtx.setText(Apputils.getMeans(list.get(position).getCount()) + "次播放");
                } else if (list.get(position).getContentType().equals("ACTIVITY")) {
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(), larphodle.rightimg);
                    larphodle.banner.setText("活动");
                    larphodle.banner.setVisibility(View.VISIBLE);
                    larphodle.laiyuan.setVisibility(View.GONE);
                    larphodle.txtimes.setVisibility(View.GONE);
                    larphodle.numtx.setVisibility(View.GONE);
                    larphodle.pxiao.setVisibility(View.GONE);
                    larphodle.ad_img.setVisibility(View.GONE);
                    larphodle.ad_txt.setVisibility(View.GONE);
                } else if (list.get(position).getContentType().equals("AD")) {
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(), larphodle.rightimg);
                    larphodle.banner.setVisibility(View.VISIBLE);
                    larphodle.banner.setText("广告");
                    larphodle.laiyuan.setVisibility(View.GONE);
                    larphodle.txtimes.setVisibility(View.GONE);
                    larphodle.numtx.setVisibility(View.GONE);
                    larphodle.pxiao.setVisibility(View.GONE);
                    larphodle.vtime.setVisibility(View.GONE);

                    MobclickAgent.onEvent(context, "ad");
                    Iscoin(larphodle.ad_img, larphodle.ad_txt, position);
                }

                // Same ranking-badge rule as for NOP rows. It runs after the content-type branch,
                // so it applies to every LARP row.
                if (pos == 1) {
                    larphodle.onetx.setVisibility(View.VISIBLE);

                    if (list.get(position).getToptext() == null) {
                        larphodle.txtimes.setText("" + list.get(position).getSource());
                    } else {
                        larphodle.txtimes.setText("置顶   " + list.get(position).getSource());
                    }


                    switch (position) {
                        case 0:
                            larphodle.onetx.setText("1");
                            larphodle.onetx.setBackgroundResource(R.drawable.oneshape);
                            break;
                        case 1:
                            larphodle.onetx.setText("2");
                            larphodle.onetx.setBackgroundResource(R.drawable.twoshape);
                            break;
                        case 2:
                            larphodle.onetx.setText("3");
                            larphodle.onetx.setBackgroundResource(R.drawable.threeshape);
                            break;
                        default:
                            larphodle.onetx.setText((position + 1) + "");
                            larphodle.onetx.setBackgroundResource(R.drawable.fourshape);
                            break;
                    }

                } else {
                    larphodle.onetx.setVisibility(View.GONE);
                    if (list.get(position).getToptext() == null) {
                        larphodle.txtimes.setText("" + list.get(position).getSource());
                    } else {
                        larphodle.txtimes.setText("置顶   " + list.get(position).getSource());
                    }
                }


                larphodle.pxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopwinUtils.ShiedingPopwidn(context, view, list.get(position).getItemId(), "1", position);

                    }
                });


                break;
            // Same holder as T3PBA, but the title goes into toptxt, with bottext hidden. It also
            // needs three media entries.
            case "TWB3P"://多图新闻，标题在图片上方
                TextImgViewHOdle twbHodle = (TextImgViewHOdle) holder;
                twbHodle.bottext.setVisibility(View.GONE);
                twbHodle.toptxt.setVisibility(View.VISIBLE);
                twbHodle.pxiao.setVisibility(View.VISIBLE);
                twbHodle.toptxt.setText("" + list.get(position).getTitle());
                twbHodle.bottimes.setText(Apputils.getMeans((list.get(position).getCount())) + "阅读");

                // Like T3PBA, every click opens type 1 regardless of content type.
                twbHodle.line2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivity(1, position);
                    }
                });
                GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(), twbHodle.leftimg);
                GlideUtils.ImgGlide(list.get(position).getMedias().get(1).getUrl(), twbHodle.intheimg);
                GlideUtils.ImgGlide(list.get(position).getMedias().get(2).getUrl(), twbHodle.rightimg);
                if (pos == 1) {
                    twbHodle.twotx.setVisibility(View.VISIBLE);
                    if (list.get(position).getToptext() == null) {
                        twbHodle.bottime.setText("" + list.get(position).getSource());
                    } else {
                        twbHodle.bottime.setText("置顶   " + list.get(position).getSource());
                    }

                    switch (position) {
                        case 0:
                            twbHodle.twotx.setText("1");
                            twbHodle.twotx.setBackgroundResource(R.drawable.oneshape);
                            break;
                        case 1:
                            twbHodle.twotx.setText("2");
                            twbHodle.twotx.setBackgroundResource(R.drawable.twoshape);
                            break;
                        case 2:
                            twbHodle.twotx.setText("3");
                            twbHodle.twotx.setBackgroundResource(R.drawable.threeshape);
                            break;
                        default:
                            twbHodle.twotx.setText((position + 1) + "");
                            twbHodle.twotx.setBackgroundResource(R.drawable.fourshape);
                            break;
                    }

                } else {
                    twbHodle.twotx.setVisibility(View.GONE);
                    if (list.get(position).getToptext() == null) {
                        twbHodle.bottime.setText("" + list.get(position).getSource());
                    } else {
                        twbHodle.bottime.setText("置顶   " + list.get(position).getSource());
                    }
                }

                twbHodle.pxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopwinUtils.ShiedingPopwidn(context, view, list.get(position).getItemId(), "1", position);

                    }
                });
                // Ad rows here set the coin views visible before Iscoin runs. Iscoin then hides
                // them again when no reward applies.
                if (list.get(position).getContentType() != null && list.get(position).getContentType().equals("AD")) {
                    MobclickAgent.onEvent(context, "ad");
                    twbHodle.bannle_layput.setVisibility(View.VISIBLE);

                    twbHodle.bottext.setVisibility(View.GONE);
                    twbHodle.pxiao.setVisibility(View.GONE);
                    twbHodle.bottime.setVisibility(View.GONE);
                    twbHodle.bottimes.setVisibility(View.GONE);
                    twbHodle.ad_img.setVisibility(View.VISIBLE);
                    twbHodle.ad_txt.setVisibility(View.VISIBLE);

                    Iscoin(twbHodle.ad_img, twbHodle.ad_txt, position);

                } else {
                    twbHodle.bannle_layput.setVisibility(View.GONE);

                    twbHodle.bottext.setVisibility(View.GONE);
                    twbHodle.pxiao.setVisibility(View.VISIBLE);
                    twbHodle.bottimes.setText(Apputils.getMeans((list.get(position).getCount())) + "阅读");
                    twbHodle.bottime.setVisibility(View.VISIBLE);
                    twbHodle.bottimes.setVisibility(View.VISIBLE);
                    twbHodle.ad_img.setVisibility(View.GONE);
                    twbHodle.ad_txt.setVisibility(View.GONE);
                }

                break;
            // Video card. It needs at least one media entry, whose duration and cut URL are read.
            case "TABP":
                Video video = (Video) holder;
                video.vtiltles.setText("" + list.get(position).getTitle());
                // Hides the duration label when the duration is null or empty. The text below is
                // still set, to "null" in the null case, but stays hidden.
                if (list.get(position).getMedias().get(0).getDuration() == null || list.get(position).getMedias().get(0).getDuration().toString().equals("")) {
                    video.videotime.setVisibility(View.GONE);
                } else {
                    video.videotime.setVisibility(View.VISIBLE);
                }
                video.videotime.setText("" + list.get(position).getMedias().get(0).getDuration());

                video.types.setText("" + list.get(position).getSource());


                video.types2.setText("" + list.get(position).getSource());

                // Unlike the text rows, the play count is shown raw, without going through
                // Apputils.getMeans.
                video.nums.setText(list.get(position).getCount() + "次播放");
                video.nums2.setText(list.get(position).getCount() + "次播放");

                video.videoduration.setVisibility(View.VISIBLE);
                video.vtiltles.setVisibility(View.VISIBLE);

                video.botlin.setVisibility(View.GONE);
                video.bot2lin.setVisibility(View.VISIBLE);
                video.vdeopla.setVisibility(View.VISIBLE);
                video.xst.setVisibility(View.GONE);

                // The cut URL is loaded into videoduration through GlideUtils.FanImgFlides. It is
                // prefixed with "" so that a null URL becomes the string "null".
                GlideUtils.FanImgFlides("" + list.get(position).getMedias().get(0).getCutUrl(), video.videoduration);

                video.topline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        StartActivity(2, position);

                    }
                });

                // Builds the share URL from HttpUtils.shape_v200, for example
                // "itemId=42&userid=<userId>&shareType=VIDEO". It records the item in
                // PublisUtils.shareItem before showing the video popup, so code that reads
                // shareItem sees this item.
                video.shares.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String url = HttpUtils.shape_v200 + "itemId=" + list.get(position).getItemId() + "&userid=" + PublisUtils.userId + "&shareType=VIDEO";
                        PublisUtils.shareItem = list.get(position).getItemId();
                        PopwinUtils.VideoPopwidn(context, view, list.get(position).getTitle(), url, list.get(position).getItemId(), position, "1");

                    }
                });

                break;
            // Image rows always count as an ad event on bind. Tapping the image opens type 1
            // through StartActivity, so the ad/download rules there apply.
            case "IMAGE":
                MobclickAgent.onEvent(context, "ad");
                String urls = list.get(position).getMedias().get(0).getUrl();
                ImgViehodle viehodle = (ImgViehodle) holder;
                GlideUtils.ImgGlide(urls, viehodle.imags);
                if (list.get(position).getTitle() != null) {
                    viehodle.texttiles.setText(list.get(position).getTitle());
                }

                viehodle.imags.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StartActivity(1, position);
                    }
                });
                Iscoin(viehodle.ad_img, viehodle.ad_txt, position);
                break;


            // Third-party ad slot. site_source chooses the provider branch, and must not be null,
            // since the switch would throw. A value other than "1", "2" or "4" binds nothing,
            // leaving the holder as it was.
            case "THIRD"://广告
                Log.e("AdUtiles", "广告为" + list.get(position).getSite_source());

                // 广告缓存按位置保存在 nativeExpressADViewHashMap 中
                switch (list.get(position).getSite_source()) {
                    case "1"://广点通
                        final AdViewHoldle holdle = (AdViewHoldle) holder;

                        // The container is hidden first, so a failure in either path below leaves
                        // an empty slot hidden rather than showing stale content.
                        holdle.ad_relayout.setVisibility(View.GONE);
                        // First bind at this position: request a new ad. The callback stores
                        // whatever object AdUtiles.QqAd hands back under this position, and later
                        // binds reuse it.
                        if (nativeExpressADViewHashMap.get("" + position) == null) {
                            gdt = list.get(position).getExtra().getGDT();
                            AdUtiles.QqAd(context, holdle.ad_relayout, new UpdateADinteface() {
                                @Override
                                public void upDate(Object s) {
                                    nativeExpressADViewHashMap.put("" + position, s);
                                }
                            }, gdt);
                            // Shown as soon as the load is requested. Filling the container is
                            // left to AdUtiles.QqAd.
                            holdle.ad_relayout.setVisibility(View.VISIBLE);
                        } else {

                            // Reuse path. Any exception from the cast or from addView (for
                            // example, if the cached view still has another parent) is caught
                            // below, and the slot is hidden instead of crashing the list.
                            try {
                                NativeExpressADView adView = (NativeExpressADView) nativeExpressADViewHashMap.get("" + position);
                                // The container is cleared before re-adding, so repeated binds of
                                // this holder do not stack copies. A failing render is ignored and
                                // the view is still added.
                                try {

                                    ((AdViewHoldle) holder).ad_relayout.removeAllViews();
                                    adView.render();

                                } catch (Exception e) {

                                }

                                ((AdViewHoldle) holder).ad_relayout.addView(adView);
                                ((AdViewHoldle) holder).ad_relayout.setVisibility(View.VISIBLE);

                            } catch (Exception e) {
                                holdle.ad_relayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case "2":
                        final AdViewHoldle holdle2 = (AdViewHoldle) holder;
                        holdle2.ad_relayout.setVisibility(View.GONE);
                        // Same first-load-then-cache pattern as the "1" branch. The cached object
                        // here is an InMobiNative, which builds its view on each bind.
                        if (nativeExpressADViewHashMap.get("" + position) == null) {
                            final String in = list.get(position).getExtra().getIMMOBI();
                            AdUtiles.ImnobiAd(context, holdle2.ad_relayout, new UpdateADinteface() {
                                @Override
                                public void upDate(Object s) {
                                    nativeExpressADViewHashMap.put("" + position, s);

                                }
                            }, in);
                            holdle2.ad_relayout.setVisibility(View.VISIBLE);
                        } else {

                            InMobiNative nativeAd = (InMobiNative) nativeExpressADViewHashMap.get("" + position);

                            // Clearing and adding are guarded separately, so a failure to clear
                            // still lets the add be attempted.
                            try {
                                ((AdViewHoldle) holder).ad_relayout.removeAllViews();
                            } catch (Exception e) {

                            }
                            // The primary view is requested at the container's current width. Any
                            // exception hides the slot.
                            try {
                                ((AdViewHoldle) holder).ad_relayout.addView(nativeAd.getPrimaryViewOfWidth(context, null, ((AdViewHoldle) holder).ad_relayout, ((AdViewHoldle) holder).ad_relayout.getWidth()));
                                ((AdViewHoldle) holder).ad_relayout.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                holdle2.ad_relayout.setVisibility(View.GONE);
                            }
                        }
                        break;

                    case "4":
                        final AdViewHoldle holdle3 = (AdViewHoldle) holder;
                        holdle3.ad_relayout.setVisibility(View.GONE);
                        // Unlike the other two branches, the callback binds the loaded ad itself.
                        // It hides the container, fills nativeLinearLayout with the first image
                        // and the title, registers statusChangeListener, caches the data, and
                        // shows the container again.
                        if (nativeExpressADViewHashMap.get("" + position) == null) {
                           final String rs = list.get(position).getExtra().getRS();
                            AdUtiles.AdWiki(context, new UpdateADinteface() {
                                @Override
                                public void upDate(Object s) {
                                    ((AdViewHoldle) holder).ad_relayout.setVisibility(View.GONE);
                                    // The callback reaches the holder through the final holder
                                    // parameter, so it fills whichever row that holder shows when
                                    // the ad arrives.
                                    NativeFeedsData adData = (NativeFeedsData) s;

                                    ((AdViewHoldle) holder).nativeLinearLayout.setVisibility(View.VISIBLE);
                                    GlideUtils.ImgGlidesl(((NativeFeeds) adData.getNativead()).getImg().get(0).getUrl(), ((AdViewHoldle) holder).ad_rs_img);
                                    ((AdViewHoldle) holder).ad_rs_txt.setText("" + adData.getNativead().getTitle());
                                    ((AdViewHoldle) holder).nativeLinearLayout.init(adData, statusChangeListener);
                                    nativeExpressADViewHashMap.put("" + position, s);
                                    ((AdViewHoldle) holder).ad_relayout.setVisibility(View.VISIBLE);
                                }
                            }, rs, holdle3.ad_relayout);
                        } else {
                            // Cached path: repeats the same binding from the stored
                            // NativeFeedsData without a new request. It needs at least one image
                            // in the ad, since index 0 is read.
                            NativeFeedsData nativeAd = (NativeFeedsData) nativeExpressADViewHashMap.get("" + position);
                            holdle3.ad_relayout.setVisibility(View.VISIBLE);
                            holdle3.nativeLinearLayout.setVisibility(View.VISIBLE);

                            GlideUtils.ImgGlidesl(((NativeFeeds) nativeAd.getNativead()).getImg().get(0).getUrl(), holdle3.ad_rs_img);
                            holdle3.ad_rs_txt.setText("" + nativeAd.getNativead().getTitle());
                            holdle3.nativeLinearLayout.init(nativeAd, statusChangeListener);
                        }
                        break;
                }
                break;

            // Matches view type 3, the fallback in getItemViewType. It needs a non-null content
            // type and at least one media entry.
            default:
                final TextViewHodle hodles = (TextViewHodle) holder;
                hodles.txtitles.setVisibility(View.VISIBLE);
                hodles.txtimes.setVisibility(View.VISIBLE);
                hodles.numtx.setVisibility(View.VISIBLE);
                hodles.pxiao.setVisibility(View.VISIBLE);

                hodles.txtitles.setText("" + list.get(position).getTitle());
                hodles.numtx.setText(Apputils.getMeans((list.get(position).getCount())) + "阅读");

                GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(), hodles.rightimg);

                hodles.videpls.setVisibility(View.GONE);
                hodles.vtime.setVisibility(View.GONE);
                hodles.txtitles.setTextColor(Color.parseColor("#333333"));

                hodles.line1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (list.get(position).getContentType().equals("ARTICLE")) {
                            StartActivity(1, position);
                        } else if (list.get(position).getContentType().equals("VIDEO")) {
                            StartActivity(2, position);
                        } else if (list.get(position).getContentType().equals("AD")) {
                            // Here AD rows open with type 0. StartActivity ignores the type for AD
                            // and empty content types, so this behaves like type 1. Any
                            // unrecognised content type opens WebActivity on the link URL.
                            StartActivity(0, position);
                        } else {
                            Apputils.StartoneActvity(context, WebActivity.class, list.get(position).getLinkUrl(), "");
                        }
                    }
                });

                hodles.pxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopwinUtils.ShiedingPopwidn(context, view, list.get(position).getItemId(), "1", position);

                    }
                });

                break;

        }
    }


    public void Updatead() {

    }

    /**
     * A null list shows as an empty feed.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holder for layouts NOP and LARP and the fallback. Its banner field is bound to
     * R.id.bannle_layput and is used for both the ad and activity labels.
     */
    class TextViewHodle extends RecyclerView.ViewHolder {
        View view;
        TextView txtitles, txtimes;
        TextView onetx;
        ImageView rightimg, rigthimgs;
        TextView numtx;
        LinearLayout line1;
        TextView vtime;
        ImageView videpls;
        ImageView laiyuan;
        RelativeLayout righlayout;
        TextView banner;
        ImageView rigthimg;
        ImageView pxiao;
        ImageView ad_img;
        TextView ad_txt;

        public TextViewHodle(View view) {
            super(view);
            this.view = view;
            txtitles = view.findViewById(R.id.txtitle);
            txtimes = view.findViewById(R.id.txtimes);
            onetx = view.findViewById(R.id.onetx);
            rightimg = view.findViewById(R.id.rightimg);
            numtx = view.findViewById(R.id.numtx);
            line1 = view.findViewById(R.id.line1);
            vtime = view.findViewById(R.id.videotime);
            videpls = view.findViewById(R.id.viewpl);
            laiyuan = view.findViewById(R.id.laiyuan);
            righlayout = view.findViewById(R.id.righlayout);
            banner = view.findViewById(R.id.bannle_layput);
            rigthimg = view.findViewById(R.id.rigthimg);
            pxiao = view.findViewById(R.id.pxiao);
            ad_img = view.findViewById(R.id.ad_img);
            ad_txt = view.findViewById(R.id.ad_txt);
        }
    }

    /**
     * Holder for the three-image layouts. rightimg is looked up under R.id.righntimg, so a layout
     * change must keep that id.
     */
    class TextImgViewHOdle extends RecyclerView.ViewHolder {
        View view;
        ImageView leftimg, intheimg, rightimg;
        TextView bottext, bottime;
        TextView twotx;
        TextView bottimes;
        LinearLayout line2;
        TextView toptxt;
        ImageView pxiao;
        TextView bannle_layput;
        ImageView ad_img;
        TextView ad_txt;


        public TextImgViewHOdle(View view) {
            super(view);
            this.view = view;
            leftimg = view.findViewById(R.id.leftimg);
            intheimg = view.findViewById(R.id.intheimg);
            rightimg = view.findViewById(R.id.righntimg);
            bottext = view.findViewById(R.id.bottext);
            bottime = view.findViewById(R.id.bottime);
            twotx = view.findViewById(R.id.twotx);
            bottimes = view.findViewById(R.id.bottimes);
            line2 = view.findViewById(R.id.line2);
            toptxt = view.findViewById(R.id.toptxt);
            pxiao = view.findViewById(R.id.pxiao);
            bannle_layput = view.findViewById(R.id.bannle_layput);
            ad_img = view.findViewById(R.id.ad_img);
            ad_txt = view.findViewById(R.id.ad_txt);
        }
    }

    /**
     * Holder for TABP video cards. It holds two sets of source and count views, and bind fills
     * both.
     */
    class Video extends RecyclerView.ViewHolder {
        TextView vtiltles;
        TextView types;
        TextView videotime;
        TextView nums;
        ImageView videoduration, vdeopla, xst, x1s;
        LinearLayout topline;
        LinearLayout botlin, bot2lin;
        View view;

        ImageView shares;
        TextView nums2;
        TextView types2;
        TextView vtiltle;

        public Video(View view) {
            super(view);
            this.view = view;
            vtiltles = view.findViewById(R.id.vtiltles);
            vtiltle = view.findViewById(R.id.vtiltle);
            nums2 = view.findViewById(R.id.nums2);
            types2 = view.findViewById(R.id.types2);

            types = view.findViewById(R.id.types);
            videotime = view.findViewById(R.id.videotime);
            nums = view.findViewById(R.id.nums);
            videoduration = view.findViewById(R.id.videoduration);
            botlin = view.findViewById(R.id.botlin);
            topline = view.findViewById(R.id.topline);
            shares = view.findViewById(R.id.shares);
            bot2lin = view.findViewById(R.id.bot2lin);
            vdeopla = view.findViewById(R.id.vdeopla);
            xst = view.findViewById(R.id.xst);
            x1s = view.findViewById(R.id.x1s);
            // These three views are hidden once, when the holder is created. Binding only resets
            // xst, so x1s and vtiltle stay hidden for the holder's life unless other code changes
            // them.
            xst.setVisibility(View.GONE);
            x1s.setVisibility(View.GONE);
            vtiltle.setVisibility(View.GONE);

        }
    }

    /**
     * Holder for IMAGE rows. texttiles is looked up under R.id.txtitles.
     */
    class ImgViehodle extends RecyclerView.ViewHolder {
        ImageView imags;
        View view;
        TextView texttiles;
        TextView ad_txt;
        ImageView ad_img;


        public ImgViehodle(View view) {
            super(view);
            this.view = view;
            imags = view.findViewById(R.id.imags);
            texttiles = view.findViewById(R.id.txtitles);
            ad_txt = view.findViewById(R.id.ad_txt);
            ad_img = view.findViewById(R.id.ad_img);

        }
    }

    /**
     * Replaces the list reference and redraws everything. The ad cache is left as it is.
     */
    public void UPdate(List<ListBean.ResultBean.ContentsBean> list) {

        this.list = list;
        notifyDataSetChanged();

    }

    /**
     * Appends to the existing list and notifies only the new range. For example, 20 rows plus 10
     * new ones reports 10 items inserted at 20. Earlier positions do not move, so their captured
     * click positions and ad cache keys stay valid. The current list must be non-null and support
     * addAll.
     */
    public void Adddate(List<ListBean.ResultBean.ContentsBean> list) {
        update = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(update, list.size());
    }

    /**
     * An empty replacement list is ignored, keeping the current feed. Otherwise the ad cache is
     * cleared because its position keys refer to the old list.
     */
    public void UpdateAddlisy(List<ListBean.ResultBean.ContentsBean> list) {
        if (list.size() != 0) {
            this.list = list;
            nativeExpressADViewHashMap.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * Decides what a row tap opens. AD rows and rows with an empty content type take the ad path,
     * where type is not read. All other rows build a URL from type and open either the in-app or
     * the external web page. Content type must be non-null, because equals is called on it
     * directly.
     */
    public void StartActivity(int type, int index) {
        if (list.get(index).getContentType().equals("AD") || list.get(index).getContentType().equals("")) {
            // A download starts only when extra is present, its download flag is "1", and its url
            // is non-empty. Otherwise the reward check below decides which WebActivity launch is
            // used.
            if (list.get(index).getExtra() != null && !list.get(index).getExtra().equals("")
                    && list.get(index).getExtra().getDownload() != null && list.get(index).getExtra().getDownload().equals("1")
                    && list.get(index).getExtra().getUrl() != null && !list.get(index).getExtra().getUrl().equals("")
            ) {
                switch (list.get(index).getExtra().getDownload()) {
                    case "1":
                        // Casts the context to Activity, so the adapter must have been created
                        // with an Activity context for downloadable ads.
                        DownUtils.downAndInstall(list.get(index).getExtra().getUrl(), (Activity) context);
                        break;
                }

            } else if (list.get(index).getReward() != null && !list.get(index).getReward().equals("0") && ShapreUtils.getShare(list.get(index).getItemId()) == null && PublisUtils.UserType.equals("2")) {
                // Reward path: the reward is non-zero, ShapreUtils has no entry for the item, and
                // the user type is "2". It passes the row index as a string and the flag "1" in
                // addition to the ids.
                Apputils.StartoneActvity(context, WebActivity.class, list.get(index).getLinkUrl(), "",
                        list.get(index).getItemId(), index + "", "1", null,
                        list.get(index).getScm(), spm);
            } else {
                Apputils.StartoneActvity(context, WebActivity.class, list.get(index).getLinkUrl(), "", list.get(index).getItemId(), null, null, null, list.get(index).getScm(), spm);
            }
        } else {
            // Stays empty when type is neither 1 nor 2. The external-link path below does not use
            // it.
            String url = "";

            // AD rows never reach this branch, so only ACTIVITY rows skip Apputils.LocalRecords.
            if (list.get(index).getContentType().equals("AD") || list.get(index).getContentType().equals("ACTIVITY")) {
            } else {
                Apputils.LocalRecords(list.get(index));
            }

            // Type 1 uses the detail endpoint and type 2 the video endpoint. For example, itemId
            // 42 gives HttpUtils.detaill_v200 + "itemId=42&userid=" + PublisUtils.userId.
            switch (type) {
                case 1:
                    url = HttpUtils.detaill_v200 + "itemId=" + list.get(index).getItemId() + "&userid=" + PublisUtils.userId;
                    break;
                case 2:
                    url = HttpUtils.video + "itemId=" + list.get(index).getItemId() + "&userid=" + PublisUtils.userId;
                    break;
            }

            // site_source "0" marks in-app content opened with the built URL. Any other value is
            // passed on together with the row's own link URL and url source. site_source must be
            // non-null here.
            if (list.get(index).getSite_source().equals("0")) {
                Apputils.StartoneActvity(context, Webcontent210Activity.class, url, "" + list.get(index).getItemId(), type + "", list.get(index).getTitle(), null, null, list.get(index).getScm(), spm);
            } else {
                //第三方链接
                Apputils.StartoneActvity(context, WebExternalActivity.class, list.get(index).getLinkUrl(), list.get(index).getSite_source(), list.get(index).getUrlSource(), null, null, null, list.get(index).getScm(), spm);
            }
        }
    }


    /**
     * Removing one row shifts every later position down by one. The position-keyed ad cache is
     * cleared so that ads are not drawn at the wrong rows.
     */
    public void rmodList(int position) {
        list.remove(position);
        nativeExpressADViewHashMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Drops the first size rows. For example, size 3 on 10 rows leaves 7, with the old row 3 now
     * at 0. A size larger than the list throws IndexOutOfBoundsException. Zero only redraws, and a
     * negative size does nothing.
     */
    public void RmodTop(int size) {
        if (size >= 0) {
            // 每次删除后列表前移，始终删除第一项
            for (int i = 0; i < size; i++) {
                list.remove(0);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Shows the coin badge only for a row whose reward is non-null and not "0", and for which
     * ShapreUtils.getShare returns null for its item id. Every other case hides both views, which
     * also clears what a recycled holder showed before.
     */
    public void Iscoin(ImageView imageView, TextView textView, int position) {
        if (list.get(position).getReward() != null && !list.get(position).getReward().equals("0")) {
            if (ShapreUtils.getShare(list.get(position).getItemId() + "") == null) {
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                // For example, a reward of "5" shows "+5金币".
                textView.setText("+" + list.get(position).getReward() + "金币");
            } else {
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds one row. Exceptions from notifyItemChanged are swallowed, so an out-of-range
     * position is silently ignored.
     */
    public void UpdatePos(int pos) {
        try {
            notifyItemChanged(pos);
        } catch (Exception e) {

        }

    }

    /**
     * Changes the spm for launches made after this call. Rows already bound read the field when
     * tapped, so they pick up the new value too.
     */
    public void setSpm(String spm) {
        this.spm = spm;
    }


    /**
     * Holder for THIRD rows. ad_relayout hosts the views of providers "1" and "2", and
     * nativeLinearLayout shows provider "4" ads.
     */
    class AdViewHoldle extends RecyclerView.ViewHolder {
        FrameLayout ad_relayout;
        TextView bannle_layput;
        NativeLinearLayout nativeLinearLayout;
        TextView ad_rs_txt;
        ImageView ad_rs_img;


        public AdViewHoldle(View view) {
            super(view);
            ad_relayout = view.findViewById(R.id.ad_relyout);
            nativeLinearLayout = view.findViewById(R.id.ad_view_line);
            ad_rs_txt = view.findViewById(R.id.ad_rs_txt);
            ad_rs_img = view.findViewById(R.id.ad_rs_img);
            bannle_layput = view.findViewById(R.id.bannle_layput_ad);
        }
    }

    /**
     * Shared by every provider "4" ad view through NativeLinearLayout.init. It only logs each
     * download state change with the ad id and progress.
     */
    private NativeAdStatusChangeListener statusChangeListener
            = new NativeAdStatusChangeListener() {
        @Override
        public void onAdStatusChange(NativeAdStateData stateData) {
            // States not listed below fall through without any action.
            switch (stateData.getDownloadType()) {
                //等待下载
                case 8196:
                    Log.e("rs", "onAdStatusChange: adId:" + stateData.getAdId() + "，等待下载" + stateData.getDownloadProgress());
                    break;
                //正在下载
                case 8197:
                    Log.e("rs", "onAdStatusChange: adId:" + stateData.getAdId() + "，正在下载" + stateData.getDownloadProgress());
                    break;
                //暂停
                case 8200:
                    Log.e("rs", "onAdStatusChange: adId:" + stateData.getAdId() + "，暂停" + stateData.getDownloadProgress());
                    break;
                //下载失败
                case 8198:
                    Log.e("rs", "onAdStatusChange: adId:" + stateData.getAdId() + "，下载失败" + stateData.getDownloadProgress());
                    break;
                //成功
                case 8199:
                    Log.e("rs", "onAdStatusChange: adId:" + stateData.getAdId() + "，成功" + stateData.getDownloadProgress());
                    break;

            }

        }
    };
}
