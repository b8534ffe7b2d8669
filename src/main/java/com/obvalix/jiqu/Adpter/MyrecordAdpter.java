/*
 * Binds rows of content records (title, source, count and a thumbnail) from
 * ListBean.ResultBean.ContentsBean items, treating content type "VIDEO" differently from every
 * other type. A row tap goes through StartActivity, which builds a detail or video URL and passes
 * the item to Apputils.LocalRecords. It then opens either an in-app web page or an external page,
 * depending on the item's site source.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Activity.WebExternalActivity;
import com.obvalix.jiqu.Activity.Webcontent210Activity;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PublisUtils;

public class MyrecordAdpter extends BaseRecyclerViewAdapter {
    Context context;
    public MyrecordAdpter(Context context) {
        super(context);
        this.context =context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Object item) {
        final ListBean.ResultBean.ContentsBean contentsBean = (ListBean.ResultBean.ContentsBean) item;
        holder.setText(R.id.txtitle,contentsBean.getTitle());
        holder.setText(R.id.txtimes,contentsBean.getSource());
        ImageView rightimg = (ImageView) holder.findviewById(R.id.rightimg);
        ImageView viewpl = (ImageView) holder.findviewById(R.id.viewpl);
        ImageView pxiao = (ImageView) holder.findviewById(R.id.pxiao);
        // This icon is hidden for every row, whatever the type.
        pxiao.setVisibility(View.GONE);
        TextView videotime = (TextView) holder.findviewById(R.id.videotime);
        // getContentType must not be null because equals is called on it; video rows show a play
        // count ("次播放") and the play overlay, while other rows show a read count ("次阅读") with no
        // overlay or duration.
        if(contentsBean.getContentType().equals("VIDEO")){
            holder.setText(R.id.numtx, Apputils.getMeans(contentsBean.getCount())+"次播放");
            viewpl.setVisibility(View.VISIBLE);
            // The duration label shows only when at least one media entry exists, and its text
            // comes from the first entry.
            if(contentsBean.getMedias()==null||contentsBean.getMedias().size()==0){
                videotime.setVisibility(View.GONE);
            }else {
                videotime.setVisibility(View.VISIBLE);
            }
            // A null or empty media list throws inside the try and the load is skipped, so
            // rightimg is cleared instead.
            try{
                // Videos use the first media entry's cut image URL, while other content uses its
                // plain url.
                GlideUtils.FanImgFlide(contentsBean.getMedias().get(0).getCutUrl(),rightimg);
            }catch (Exception e){
                rightimg.setImageDrawable(null);
            }
            if(contentsBean.getMedias()!=null&&contentsBean.getMedias().size()!=0){
                videotime.setText(contentsBean.getMedias().get(0).getDuration());
            }

        }else {
            try{
                // Same fallback as the video branch: missing media clears the thumbnail.
                GlideUtils.FanImgFlide(contentsBean.getMedias().get(0).getUrl(),rightimg);
            }catch (Exception e){
                rightimg.setImageDrawable(null);
            }
            holder.setText(R.id.numtx, Apputils.getMeans(contentsBean.getCount())+"次阅读");
            viewpl.setVisibility(View.GONE);
            videotime.setVisibility(View.GONE);
        }

        final LinearLayout line1 = (LinearLayout) holder.findviewById(R.id.line1);
        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Video maps to StartActivity type 2, and everything else maps to type 1.
                if(contentsBean.getContentType().equals("VIDEO")) {
                    StartActivity(2, contentsBean);
                }else {
                    StartActivity(1, contentsBean);
                }
            }
        });

    }
    /**
     * Type 1 builds from HttpUtils.detaill_v200 and type 2 from HttpUtils.video, both with itemId
     * and the current PublisUtils.userId, and any other type leaves the URL empty. Example: itemId
     * 42, userId 9 and type 2 give HttpUtils.video + "itemId=42&userid=9".
     */
    public void StartActivity(int type, ListBean.ResultBean.ContentsBean listbean) {
        String intentUrl = "";
        switch (type) {
            case 1:
                intentUrl = HttpUtils.detaill_v200 + "itemId=" + listbean.getItemId() + "&userid=" + PublisUtils.userId;
                break;
            case 2:
                intentUrl = HttpUtils.video + "itemId=" + listbean.getItemId() + "&userid=" + PublisUtils.userId;
                break;
        }
        // Called before either launch, so the item is passed on even when it opens externally.
        Apputils.LocalRecords(listbean);
        // Site source "0" opens Webcontent210Activity with the built URL, item id, type and title.
        // Any other value opens WebExternalActivity with the item's own link URL and source
        // fields, without intentUrl. getSite_source must not be null.
        if(listbean.getSite_source().equals("0")){
            Apputils.StartoneActvity(context, Webcontent210Activity.class, intentUrl, "" + listbean.getItemId(), "" + type, listbean.getTitle());
        }else{
            Apputils.StartoneActvity(context, WebExternalActivity.class, listbean.getLinkUrl(), listbean.getSite_source(), listbean.getUrlSource());
        }
    }


    @Override
    protected int inflaterItemLayout(int position) {
        return R.layout.home_layout_maintype2;
    }
}
