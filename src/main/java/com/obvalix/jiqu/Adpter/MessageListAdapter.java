/*
 * Binds each message row of a list built on BaseRecyclerViewAdapter, which takes the row layout
 * from inflaterItemLayout and calls bindData for each row with its MessageListBean.ResultBean. The
 * message type code ("1", "2" or "3") chooses the head image and whether the quoted original
 * comment is shown. The read status sets bold text, and the creation time is cut to a short label.
 * A tap on the row may open a screen chosen by type, and then it always reports the position and
 * bean to the listener given through setOnItemClickListener.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Activity.ThedetailActivity;
import com.obvalix.jiqu.Activity.WebcontentItemActivity;
import com.obvalix.jiqu.Bean.MessageListBean;
import com.obvalix.jiqu.Interface.MessageListItemClickListener;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PublisUtils;

public class MessageListAdapter extends BaseRecyclerViewAdapter{
    /**
     * These view fields are reassigned on every bindData call, so outside it they refer to the
     * views of whichever row was bound last; the click handler reads only the captured bean,
     * context and listener.
     */
    private LinearLayout ll_content;
    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_time;

    private MessageListItemClickListener listener;
    private final Context context;
    private TextView tv_content;
    private TextView tv_your_content;

    public MessageListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Object item) {

        ll_content = (LinearLayout) holder.findviewById(R.id.ll_content);
        iv_head = (ImageView) holder.findviewById(R.id.iv_head);
        tv_name = (TextView) holder.findviewById(R.id.tv_name);
        tv_content = (TextView) holder.findviewById(R.id.tv_content);
        tv_your_content = (TextView) holder.findviewById(R.id.tv_your_content);
        tv_time = (TextView) holder.findviewById(R.id.tv_time);

        final MessageListBean.ResultBean bean = (MessageListBean.ResultBean) item;
        String type=bean.getType();
        // Types other than "1", "2" and "3" leave the head image and the quoted line as the
        // recycled row last had them.
        if("1".equals(type)){
        //    系统通知
            tv_your_content.setVisibility(View.GONE);
            GlideUtils.ImgGlideUser(context,bean.getAvator(),iv_head);
        }else if("2".equals(type)){
        //    温馨提示
            tv_your_content.setVisibility(View.GONE);
            GlideUtils.ImgGlideUser(context, R.mipmap.mine_message_remind,iv_head);
        }else if("3".equals(type)){
            //    回复
            tv_your_content.setVisibility(View.VISIBLE);
            // Only replies show the comment being answered, in the second text line.
            tv_your_content.setText(bean.getOriginComment());
            GlideUtils.ImgGlideUser(context,bean.getAvator(),iv_head);
        }
        // Both branches set the paint, so a recycled row never keeps the bold state of an earlier
        // unread message.
        if("0".equals(bean.getReadStatus())) {
            tv_content.getPaint().setFakeBoldText(true);
        }else{
            tv_content.getPaint().setFakeBoldText(false);
        }
        tv_name.setText(bean.getTitle());
        tv_content.setText(bean.getDetail());


        String gmtCreate = bean.getGmtCreate();
        System.out.println(gmtCreate + "====================================");
        // Drops the last three characters and then the first five, so a 19-character value keeps
        // characters 5 to 15 (11 characters); gmtCreate needs at least eight characters or
        // substring throws.
        String time = gmtCreate.substring(0,gmtCreate.length() - 3);
        String month_day = time.substring(5, time.length());
        tv_time.setText(month_day);

        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type "1" opens nothing, type "2" opens ThedetailActivity with the argument "1",
                // and type "3" opens the comment reply page.
                if("1".equals(bean.getType())){
                    //系统通知
                }else if("2".equals(bean.getType())){
                    //实时提醒
                    Apputils.StartoneActvity(context, ThedetailActivity.class, "1");
                }else if("3".equals(bean.getType())){
                    //评论
                    String useridMessages=bean.getUserId();
                    String itemIds=bean.getItemId();
                    String commtitle=bean.getCommentId();
                    // PublisUtils.titles and shaperurl are static fields written just before the
                    // launch; shaperurl is rewritten only for ARTICLE and VIDEO items, so any
                    // other item type leaves the previous value in place.
                    PublisUtils.titles = bean.getItemTitle();
                    // Example: commentId 7, itemId 42 and userId 9 give HttpUtils.Urls followed by
                    // "/app/interest/comment/reply?id=7&itemId=42&userId=9".
                    String messagesstingUrl = HttpUtils.Urls + "/app/interest/comment/reply?id="+
                            commtitle+"&itemId="+itemIds+"&userId="+useridMessages;
                    String messagesstingtype=bean.getItemType();
                    if("ARTICLE".equals(messagesstingtype)){
                        PublisUtils.shaperurl = HttpUtils.shape+"itemId="+itemIds+"&userid="+PublisUtils.userId+"&shareType=ARTICLE";
                    } else if("VIDEO".equals(messagesstingtype)){
                        PublisUtils.shaperurl = HttpUtils.shape+"itemId="+itemIds+"&userid="+PublisUtils.userId+"&shareType=VIDEO";
                    }
                    System.out.println(messagesstingUrl);
                    Apputils.StartoneActvity(context,WebcontentItemActivity.class,messagesstingUrl);
                }

                // Runs for every type after any launch, so setOnItemClickListener must have been
                // called before the first tap or this call throws.
                listener.onItemClick(position,bean);
            }
        });

    }

    public void setOnItemClickListener(MessageListItemClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    protected int inflaterItemLayout(int position) {
        return R.layout.item_message_layout;
    }

}
