/*
 * Turns a list of feed items into RecyclerView rows and sends taps to web-based detail screens.
 * Each item's layout code string is read twice: getItemViewType maps it to one of four view types,
 * and onBindViewHolder switches on it again and casts the holder to match, so the two switches
 * must be changed together. Binding fills in the title, source, count and images, resets
 * visibility on recycled views, and, when pos is 1, adds a rank badge. Taps go through
 * StartActivity, which picks the target screen from the item's content type and site source. Every
 * list-changing method mutates or replaces the shared list and then calls notifyDataSetChanged.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.WebContentAcivity;
import com.obvalix.jiqu.Activity.WebExternalActivity;
import com.obvalix.jiqu.Activity.Webcontent210Activity;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PopwinUtils;
import com.obvalix.jiqu.Utils.PublisUtils;

import java.util.List;

public class EssayAdpters extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Backing items, shown in order. The constructor and UPdate keep the caller's list object
     * rather than a copy, so Adddate, UpdateAddlisy and rmodList also change the caller's list.
     */
    List<ListBean.ResultBean.ContentsBean> list;
    Context context;
    int currentVideoPosition=-1;
    /**
     * Display mode fixed at construction; the value 1 turns on the numbered rank badge and source
     * icon in every row layout.
     */
    int pos;

    public EssayAdpters(List<ListBean.ResultBean.ContentsBean> list, Context context, int pos) {
        this.list = list;
        this.context = context;
        this.pos = pos;
    }

    /**
     * Returns only 1, 2, 3 or 4. NOP is 1; TWB3P and T3PBA keep the default 2; TABP is 4; LARP and
     * any unknown code are 3. For example, "XYZ" falls to default and yields 3. A null layout
     * string throws NullPointerException, as Java does for any switch on a null String.
     */
    @Override
    public int getItemViewType(int position) {
        int type=2;
        switch (list.get(position).getLayout()){
            case "NOP"://纯文字
                type=1;
                break;
            case "TWB3P":
            case "T3PBA":
                break;
            case "TABP":
                type=4;
                break;
            case "LARP":
            default:
                type=3;
                break;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null only for a view type outside 1–4, which getItemViewType never returns.
        RecyclerView.ViewHolder holder=null;
        if(viewType==1){
            View view= LayoutInflater.from(context).inflate(R.layout.home_layout_maintype2,parent,false);
           holder=new TextViewHodle(view);
        }else if(viewType==2){
            View view=LayoutInflater.from(context).inflate(R.layout.home_layout_item,parent,false);
            holder=new TextImgViewHOdle(view);
        }else if(viewType==3){
            // Type 3 inflates the same layout as type 1 but stays a separate view type, so
            // RecyclerView recycles NOP rows and single-image rows in separate pools.
            View view=LayoutInflater.from(context).inflate(R.layout.home_layout_maintype2,parent,false);
            holder=new TextViewHodle(view);
        }else if(viewType==4){
            View view=LayoutInflater.from(context).inflate(R.layout.video_layout_item,parent,false);
            holder=new Video(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (list.get(position).getLayout()){
            case "NOP":
              TextViewHodle textViewHodle= (TextViewHodle) holder;
              textViewHodle.txtitles.setVisibility(View.VISIBLE);
              textViewHodle.txtimes.setVisibility(View.VISIBLE);
              textViewHodle.numtx.setVisibility(View.VISIBLE);
              textViewHodle.pxiao.setVisibility(View.GONE);
              // Appending "" converts the value to a String; a null title therefore shows as the
              // text "null".
              textViewHodle.txtitles.setText(list.get(position).getTitle()+"");
              textViewHodle.numtx.setText(Apputils.getMeans(list.get(position).getCount()+"阅读")+"");
              textViewHodle.line1.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // Mode 1 makes StartActivity build the article detail URL.
                      StartActivity(1,position);
                  }
              });

                // Plain-text rows hide the whole right-hand image area.
                textViewHodle.righlayout.setVisibility(View.GONE);


                    // Rank badge: positions 0, 1 and 2 get "1", "2" and "3" with their own
                    // backgrounds, and every later position shows position+1 on the fourth
                    // background. For example, position 7 shows "8". The missing break after
                    // default is harmless because it is the last case.
                    if(pos==1){
                        textViewHodle.onetx.setVisibility(View.VISIBLE);
                        textViewHodle.laiyuan.setImageResource(R.mipmap.laiyuanicon);
                        textViewHodle.txtimes.setText(list.get(position).getSource()+"");
                        switch (position){
                            case 0:
                                textViewHodle.onetx.setText("1");
                                textViewHodle.onetx.setBackgroundResource(R.drawable.oneshape);
                                break;
                            case 1:
                                textViewHodle.onetx.setText("2");
                                textViewHodle.onetx.setBackgroundResource(R.drawable.twoshape);
                                break;
                            case 2:
                                textViewHodle.onetx.setText("3");
                                textViewHodle.onetx.setBackgroundResource(R.drawable.threeshape);
                                break;
                            default:
                                textViewHodle.onetx.setText((position+1)+"");
                                textViewHodle.onetx.setBackgroundResource(R.drawable.fourshape);

                        }
                    }else{
                        textViewHodle.onetx.setVisibility(View.GONE);
                        textViewHodle.txtimes.setText(list.get(position).getSource()+"");
                    }
                    // pxiao was set to GONE earlier in this bind, so this handler can only fire if
                    // the view is made visible again. It passes the tapped view as the popup
                    // anchor along with the adapter position.
                    textViewHodle.pxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PopwinUtils.ShiedingPopwidn(context,v,list.get(pos).getItemId(),"1",position);

                        }
                    });

                break;
            // TWB3P shows the title above the three images and hides the lower title slot.
            case "TWB3P":
                TextImgViewHOdle odle1= (TextImgViewHOdle) holder;
                odle1.bottext.setVisibility(View.GONE);
                odle1.toptxt.setVisibility(View.VISIBLE);
                odle1.pxiao.setVisibility(View.GONE);
                odle1.toptxt.setText(list.get(position).getTitle()+"");
                odle1.bottimes.setText(Apputils.getMeans(list.get(position).getCount())+"阅读");

                odle1.line2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartActivity(1,position);

                    }
                });

                    // Needs at least three media entries. With fewer, get(1) or get(2) throws
                    // IndexOutOfBoundsException and the bind fails.
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(),odle1.leftimg,5);
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(1).getUrl(),odle1.intheimg,5);
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(2).getUrl(),odle1.rightimg,5);

                    // Same rank-badge rule as the plain-text row, applied to twotx.
                    if(pos==1){
                        odle1.twotx.setVisibility(View.VISIBLE);
                        odle1.laiyuanimg.setImageResource(R.mipmap.laiyuanicon);
                        odle1.bottime.setText(list.get(position).getSource());
                        switch (position){
                            case 0:
                                odle1.twotx.setText("1");
                                odle1.twotx.setBackgroundResource(R.drawable.oneshape);
                                break;
                            case 1:
                                odle1.twotx.setText("2");
                                odle1.twotx.setBackgroundResource(R.drawable.twoshape);
                                break;
                            case 2:
                                odle1.twotx.setText("3");
                                odle1.twotx.setBackgroundResource(R.drawable.threeshape);
                                break;
                            default:
                                odle1.twotx.setText((position+1)+"");
                                odle1.twotx.setBackgroundResource(R.drawable.fourshape);

                        }
                    }else{
                        odle1.twotx.setVisibility(View.GONE);
                        odle1.bottime.setText(list.get(position).getSource()+"");
                    }
                    odle1.pxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PopwinUtils.ShiedingPopwidn(context,v,list.get(pos).getItemId(),"1",position);

                        }
                    });
                break;
            // T3PBA uses the same holder as TWB3P, but the title goes in the slot below the
            // images. The source icon is forced visible here.
            case "T3PBA":
                TextImgViewHOdle odle= (TextImgViewHOdle) holder;
                odle.toptxt.setVisibility(View.GONE);
                odle.bottext.setVisibility(View.VISIBLE);
                odle.pxiao.setVisibility(View.GONE);
                odle.laiyuanimg.setVisibility(View.VISIBLE);
                odle.bottext.setText(list.get(position).getTitle()+"");
                odle.bottimes.setText(Apputils.getMeans(list.get(position).getCount())+"阅读");

                odle.line2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartActivity(1,position);

                    }
                });

                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(),odle.leftimg,5);
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(1).getUrl(),odle.intheimg,5);
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(2).getUrl(),odle.rightimg,5);

                    if(pos==1){
                        odle.twotx.setVisibility(View.VISIBLE);
                        odle.laiyuanimg.setImageResource(R.mipmap.laiyuanicon);
                        odle.bottime.setText(list.get(position).getSource());
                        switch (position){
                            case 0:
                                odle.twotx.setText("1");
                                odle.twotx.setBackgroundResource(R.drawable.oneshape);
                                break;
                            case 1:
                                odle.twotx.setText("2");
                                odle.twotx.setBackgroundResource(R.drawable.twoshape);
                                break;
                            case 2:
                                odle.twotx.setText("3");
                                odle.twotx.setBackgroundResource(R.drawable.threeshape);
                                break;
                            default:
                                odle.twotx.setText((position+1)+"");
                                odle.twotx.setBackgroundResource(R.drawable.fourshape);

                        }
                    }else{
                        odle.twotx.setVisibility(View.GONE);
                        odle.bottime.setText(list.get(position).getSource()+"");
                    }
                    odle.pxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PopwinUtils.ShiedingPopwidn(context,v,list.get(pos).getItemId(),"1",position);

                        }
                    });
                break;
            // LARP is a single-image row whose content depends on the item's content type.
            case "LARP":
                TextViewHodle textViewHodle1= (TextViewHodle) holder;
                textViewHodle1.txtitles.setVisibility(View.VISIBLE);
                textViewHodle1.txtimes.setVisibility(View.VISIBLE);
                textViewHodle1.numtx.setVisibility(View.VISIBLE);
                textViewHodle1.pxiao.setVisibility(View.GONE);
                textViewHodle1.txtitles.setText(list.get(position).getTitle()+"");
                textViewHodle1.numtx.setText(Apputils.getMeans(list.get(position).getCount())+"阅读");

                // Tap routing: ARTICLE uses mode 1, VIDEO uses mode 2, and AD opens the link URL
                // in WebActivity directly. Any other content type does nothing in this branch.
                textViewHodle1.line1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.get(position).getContentType().equals("ARTICLE")){
                            StartActivity(1,position);
                        }else if(list.get(position).getContentType().equals("VIDEO")){
                            StartActivity(2,position);
                        }else if(list.get(position).getContentType().equals("AD")){
                            Apputils.StartoneActvity(context, WebActivity.class,list.get(position).getLinkUrl(),"");
                        }
                    }
                });

                // ARTICLE loads the first media's url, VIDEO loads its cut URL and shows its
                // duration, and AD shows the banner and hides the source and count.
                if(list.get(position).getContentType().equals("ARTICLE")){
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(),textViewHodle1.rightimg,5);
                    textViewHodle1.videpls.setVisibility(View.GONE);
                    textViewHodle1.vtime.setVisibility(View.GONE);
                    textViewHodle1.banner.setVisibility(View.GONE);
                    textViewHodle1.numtx.setVisibility(View.VISIBLE);
                    textViewHodle1.pxiao.setVisibility(View.GONE);
                    textViewHodle1.rigthimg.setVisibility(View.GONE);
                    // Article titles are drawn in a darker gray than video titles, which use
                    // #999999 below.
                    textViewHodle1.txtitles.setTextColor(Color.parseColor("#333333"));


                }else if(list.get(position).getContentType().equals("VIDEO")){

                    // Video rows use the media's cut URL as the thumbnail, not its url.
                    GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getCutUrl(),textViewHodle1.rightimg,5);
                    textViewHodle1.videpls.setVisibility(View.GONE);
                    textViewHodle1.banner.setVisibility(View.GONE);
                    textViewHodle1.vtime.setVisibility(View.VISIBLE);
                    textViewHodle1.numtx.setVisibility(View.VISIBLE);
                    textViewHodle1.pxiao.setVisibility(View.GONE);
                    textViewHodle1.rigthimg.setVisibility(View.GONE);
                    textViewHodle1.vtime.setText(list.get(position).getMedias().get(0).getDuration());
                    textViewHodle1.txtitles.setTextColor(Color.parseColor("#999999"));

                }else if(list.get(position).getContentType().equals("AD")){
                    textViewHodle1.banner.setVisibility(View.VISIBLE);
                    textViewHodle1.laiyuan.setVisibility(View.GONE);
                    textViewHodle1.rigthimg.setVisibility(View.GONE);
                    textViewHodle1.txtimes.setVisibility(View.GONE);
                    textViewHodle1.numtx.setVisibility(View.GONE);
                    textViewHodle1.pxiao.setVisibility(View.GONE);
                }

                // Same rank-badge rule, applied to onetx.
                if(pos==1){
                    textViewHodle1.onetx.setVisibility(View.VISIBLE);
                    textViewHodle1.laiyuan.setImageResource(R.mipmap.laiyuanicon);
                    textViewHodle1.txtimes.setText(list.get(position).getSource()+"");
                    switch (position){
                        case 0:
                            textViewHodle1.onetx.setText("1");
                            textViewHodle1.onetx.setBackgroundResource(R.drawable.oneshape);
                            break;
                        case 1:
                            textViewHodle1.onetx.setText("2");
                            textViewHodle1.onetx.setBackgroundResource(R.drawable.twoshape);
                            break;
                        case 2:
                            textViewHodle1.onetx.setText("3");
                            textViewHodle1.onetx.setBackgroundResource(R.drawable.threeshape);
                            break;
                        default:
                            textViewHodle1.onetx.setText((position+1)+"");
                            textViewHodle1.onetx.setBackgroundResource(R.drawable.fourshape);

                    }
                }else{
                    textViewHodle1.onetx.setVisibility(View.GONE);
                    textViewHodle1.txtimes.setText(list.get(position).getSource()+"");
                }
                textViewHodle1.pxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopwinUtils.ShiedingPopwidn(context,v,list.get(pos).getItemId(),"1",position);

                    }
                });
                break;
            // TABP shows a preview image and hides the embedded player. Playback happens in
            // WebContentAcivity once topline is tapped.
            case "TABP":
                final Video video= (Video) holder;
                video.vtiltles.setText(list.get(position).getTitle()+"");
                // The duration label is hidden when the duration is null or empty. Its text is
                // still set below, so a null duration becomes "null" on a hidden view.
                if(list.get(position).getMedias().get(0).getDuration()==null||list.get(position).getMedias().get(0).getDuration().toString().equals("")){
                    video.videotime.setVisibility(View.GONE);
                }else {
                    video.videotime.setVisibility(View.VISIBLE);
                }
                video.videotime.setText(list.get(position).getMedias().get(0).getDuration()+"");
                video.types.setText(list.get(position).getSource()+"");
                video.types2.setText(list.get(position).getSource()+"");
                // nums shows the raw count; nums2 shows the same count with a play-count suffix.
                video.nums.setText(list.get(position).getCount()+"");
                video.nums2.setText(list.get(position).getCount()+"次播放");
                video.videoduration.setVisibility(View.VISIBLE);
                video.vtiltles.setVisibility(View.VISIBLE);
                video.botlin.setVisibility(View.GONE);
                video.bot2lin.setVisibility(View.VISIBLE);
                video.vdeopla.setVisibility(View.VISIBLE);
                video.jzVideoPlayerStandard.setVisibility(View.GONE);

                    // Appending "" keeps the URL passed to the loader non-null.
                    String url=list.get(position).getMedias().get(0).getCutUrl()+"";
                    GlideUtils.ImgGlide(url,video.videoduration,6);

                video.topline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // PublisUtils.userId is read at tap time, so a user change after binding
                        // is reflected. This path bypasses StartActivity: no read record is saved
                        // and the site source is not checked.
                        String urls= HttpUtils.video+"itemId="+list.get(position).getItemId()+"&userid="+ PublisUtils.userId;
                        // The "2" matches the mode string StartActivity passes for video items.
                        Apputils.StartoneActvity(context, WebContentAcivity.class,urls,list.get(position).getItemId(),"2",list.get(position).getTitle());

                    }
                });
                video.shares.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share link carries the item id, the user id and shareType=VIDEO. The
                        // popup receives the title, that link, the item id, the position and "1".
                        String urls=HttpUtils.shape+"itemId="+list.get(position).getItemId()+"&userid="+PublisUtils.userId+"&shareType=VIDEO";
                        PopwinUtils.VideoPopwidn(context,v,list.get(position).getTitle(),urls,list.get(position).getItemId(),position,"1");

                    }
                });

                break;
            // Every layout code without its own case, including unknown ones, binds as a
            // single-image article row. This matches view type 3 from getItemViewType.
            default:

                TextViewHodle textViewHodle2= (TextViewHodle) holder;
                textViewHodle2.txtitles.setVisibility(View.VISIBLE);
                textViewHodle2.txtimes.setVisibility(View.VISIBLE);
                textViewHodle2.numtx.setVisibility(View.VISIBLE);
                textViewHodle2.pxiao.setVisibility(View.GONE);
                textViewHodle2.txtitles.setText(list.get(position).getTitle()+"");
                textViewHodle2.numtx.setText(Apputils.getMeans(list.get(position).getCount())+"阅读");

                // Needs at least one media entry, or get(0) throws IndexOutOfBoundsException.
                GlideUtils.ImgGlide(list.get(position).getMedias().get(0).getUrl(),textViewHodle2.rightimg,5);
                textViewHodle2.videpls.setVisibility(View.GONE);
                textViewHodle2.vtime.setVisibility(View.GONE);
                textViewHodle2.banner.setVisibility(View.GONE);
                textViewHodle2.laiyuan.setVisibility(View.VISIBLE);
                textViewHodle2.txtitles.setTextColor(Color.parseColor("#333333"));


                textViewHodle2.line1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.get(position).getContentType().equals("ARTICLE")){
                            StartActivity(1,position);
                        }else if(list.get(position).getContentType().equals("VIDEO")){
                            StartActivity(2,position);
                        }else if(list.get(position).getContentType().equals("AD")){
                            Apputils.StartoneActvity(context, WebActivity.class,list.get(position).getLinkUrl(),"");
                        }else{
                            // Content types other than ARTICLE and VIDEO, AD included, open the
                            // item's link URL in WebActivity.
                            Apputils.StartoneActvity(context, WebActivity.class,list.get(position).getLinkUrl(),"");

                        }
                    }
                });


                textViewHodle2.pxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopwinUtils.ShiedingPopwidn(context,v,list.get(pos).getItemId(),"1",position);

                    }
                });

                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return list==null?0:list.size();
    }

    /**
     * Swaps in a new list and redraws everything. Passing null shows an empty list.
     */
    public void UPdate(List<ListBean.ResultBean.ContentsBean> lists){
        this.list=lists;
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the current list in place, then redraws every row.
     */
    public void Adddate(List<ListBean.ResultBean.ContentsBean> list1){
        this.list.addAll(list1);
       notifyDataSetChanged();
    }
    /**
     * Prepends the new items, shifting every existing row by list1.size(). With pos 1 the ranks
     * renumber: after prepending 3 items, the former first row shows "4".
     */
    public void UpdateAddlisy(List<ListBean.ResultBean.ContentsBean> list1){
        this.list.addAll(0,list1);
        notifyDataSetChanged();
    }

    /**
     * Holds the views of home_layout_maintype2 for view types 1 and 3. rightimg and rigthimg are
     * different views bound to different ids.
     */
    class TextViewHodle extends RecyclerView.ViewHolder{

        TextView txtitles;
        TextView txtimes;
        TextView onetx;
        ImageView  rightimg;
        TextView  numtx;
        LinearLayout line1;
       ImageView videpls;
       TextView vtime;
       ImageView laiyuan;
        RelativeLayout righlayout;
        TextView  banner;
        ImageView  rigthimg,pxiao;

        public TextViewHodle(View itemView) {
            super(itemView);
            txtitles=itemView.findViewById(R.id.txtitle);
            txtimes=itemView.findViewById(R.id.txtimes);
            onetx=itemView.findViewById(R.id.onetx);
            rightimg=itemView.findViewById(R.id.rightimg);
            numtx=itemView.findViewById(R.id.numtx);
            line1=itemView.findViewById(R.id.line1);
            vtime=itemView.findViewById(R.id.videotime);
            videpls=itemView.findViewById(R.id.viewpl);
            laiyuan=itemView.findViewById(R.id.laiyuan);
            righlayout=itemView.findViewById(R.id.righlayout);
            banner=itemView.findViewById(R.id.bannle_layput);
            rigthimg=itemView.findViewById(R.id.rigthimg);
            pxiao=itemView.findViewById(R.id.pxiao);

        }
    }
    /**
     * Holds the three-image layout for view type 2. rightimg is bound to the id righntimg.
     */
    class TextImgViewHOdle extends RecyclerView.ViewHolder{
        ImageView leftimg,intheimg,rightimg,laiyuanimg;

        TextView bottext,bottimes,toptxt,bottime,twotx;
        LinearLayout line2;

        ImageView pxiao;
        public TextImgViewHOdle(View itemView) {
            super(itemView);
            leftimg=itemView.findViewById(R.id.leftimg);
            intheimg=itemView.findViewById(R.id.intheimg);
            rightimg=itemView.findViewById(R.id.righntimg);
            bottext=itemView.findViewById(R.id.bottext);
            bottime=itemView.findViewById(R.id.bottime);
            twotx=itemView.findViewById(R.id.twotx);
            bottimes=itemView.findViewById(R.id.bottimes);
            line2=itemView.findViewById(R.id.line2);
            toptxt=itemView.findViewById(R.id.toptxt);
            laiyuanimg=itemView.findViewById(R.id.laiyuanimg);
            pxiao=itemView.findViewById(R.id.pxiao);

        }
    }
    /**
     * Holds the video card for view type 4. The embedded player is looked up here, but
     * onBindViewHolder hides it.
     */
    class Video extends RecyclerView.ViewHolder{
   TextView vtiltles,nums2,types2,types,videotime,nums;
       ImageView videoduration;
        LinearLayout botlin,topline,bot2lin;
        ImageView vdeopla,shares;
        JZVideoPlayerStandard jzVideoPlayerStandard;

        public Video(View itemView) {
            super(itemView);
            vtiltles=itemView.findViewById(R.id.vtiltles);
            nums2=itemView.findViewById(R.id.nums2);
            types2=itemView.findViewById(R.id.types2);
            types=itemView.findViewById(R.id.types);
            videotime=itemView.findViewById(R.id.videotime);
            nums=itemView.findViewById(R.id.nums);
            videoduration=itemView.findViewById(R.id.videoduration);
            botlin=itemView.findViewById(R.id.botlin);
            topline=itemView.findViewById(R.id.topline);
            vdeopla=itemView.findViewById(R.id.vdeopla);
            shares=itemView.findViewById(R.id.shares);
            bot2lin=itemView.findViewById(R.id.bot2lin);
            jzVideoPlayerStandard=itemView.findViewById(R.id.common_videoView);

        }
    }

    /**
     * posss picks the URL template: 1 for article detail, 2 for video. Any other value leaves urls
     * empty. AD and empty content types open the link URL in WebActivity. All other types are
     * recorded locally, except ACTIVITY, and then routed by site source.
     */
    public void StartActivity(int posss,int positions){
        String urls="";
        if(list.get(positions).getContentType().equals("AD")|| list.get(positions).getContentType().equals("")){
            Apputils.StartoneActvity(context, WebActivity.class,list.get(positions).getLinkUrl(),"");

        }else{
            if(!list.get(positions).getContentType().equals("AD")){
                // ACTIVITY items open normally but are not saved to the local read records.
                if(!list.get(positions).getContentType().equals("ACTIVITY")){
                    //本地保存已读
                      Apputils.LocalRecords(list.get(positions));

                }
            }

            switch (posss){
                case 1:
                     urls= HttpUtils.detaill_v200+"itemId="+list.get(positions).getItemId()+"&userid="+PublisUtils.userId;
                    break;
                case 2:
                     urls= HttpUtils.video+"itemId="+list.get(positions).getItemId()+"&userid="+PublisUtils.userId;
                    break;

            }
            // Site source "0" opens Webcontent210Activity with the built URL, the item id, posss
            // as a string and the title. Any other value, for example "3", opens
            // WebExternalActivity with the item's own link URL, its site source and its URL
            // source, and ignores urls.
            if(list.get(positions).getSite_source().equals("0")){
                Apputils.StartoneActvity(context, Webcontent210Activity.class,urls,list.get(positions).getItemId()+"",posss+"",list.get(positions).getTitle());
            }else{
                Apputils.StartoneActvity(context, WebExternalActivity.class,list.get(positions).getLinkUrl(),list.get(positions).getSite_source(),list.get(positions).getUrlSource());

            }
        }
    }

    /**
     * Removes index i and redraws every row, so later items move up and their rank badges
     * renumber. An index outside the list throws IndexOutOfBoundsException.
     */
    public void rmodList(int i){
        list.remove(i);
        notifyDataSetChanged();
    }
}
