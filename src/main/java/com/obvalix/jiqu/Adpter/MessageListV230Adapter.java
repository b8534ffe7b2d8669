/*
 * Binds message rows for a second layout that styles the content text by type. Type "1" shows the
 * plain detail, type "2" fills a template with two highlighted values, type "3" greys the text
 * after a full-width colon, and type "4" highlights a status word. Each styled branch runs inside
 * a try whose catch falls back to the raw detail, so malformed data shows plain text instead of
 * failing the bind. Unread rows get bold text and a visible tip icon, and the time drops its last
 * three characters and turns dashes into slashes. Taps follow the same type-based routing and
 * listener callback as MessageListAdapter.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.PublisUtils;

public class MessageListV230Adapter extends BaseRecyclerViewAdapter{
    private LinearLayout ll_content;
    private ImageView iv_msg_tip;
    private TextView tv_name;
    private TextView tv_time;

    private MessageListItemClickListener listener;
    private final Context context;
    private TextView tv_content;
    private TextView tv_exchange_rate;

    public MessageListV230Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Object item) {

        ll_content = (LinearLayout) holder.findviewById(R.id.ll_content);
        iv_msg_tip = (ImageView) holder.findviewById(R.id.im_new_msg_tips);
        tv_name = (TextView) holder.findviewById(R.id.tv_name);
        tv_content = (TextView) holder.findviewById(R.id.tv_content);
        tv_time = (TextView) holder.findviewById(R.id.tv_time);
        tv_exchange_rate = (TextView) holder.findviewById(R.id.tv_exchange_rate);
        // Cleared first because only type "2" sets the rate, and a recycled row would otherwise
        // keep an earlier row's value.
        tv_exchange_rate.setText("");
        final MessageListBean.ResultBean bean = (MessageListBean.ResultBean) item;
        String type=bean.getType();
        if("1".equals(type)){
            //    系统通知
            tv_content.setText(bean.getDetail());
        }else if("2".equals(type)){
            //    兑换成功提醒  兑换失败提醒
            tv_exchange_rate.setText(bean.getProportion());
            try {
                // A null or empty template falls back to the plain detail.
                if (bean.getTemplate()!=null && !bean.getTemplate().equals("")){
                    //按模板拼出消息内容
                    String templateStr = bean.getTemplate();

                    //0号、1号数据依次填入模板
                    String[] datas = bean.getDatas();
                    // Formatting needs at least two entries in datas; fewer throws
                    // ArrayIndexOutOfBoundsException, and the catch then shows the plain detail.
                    String message = String.format(templateStr,datas[0],datas[1]);
                    //找出需要高亮的 位置
                    int[] indexs = new int[datas.length];
                    indexs[0] = message.indexOf(datas[0]);
                    indexs[1] = message.indexOf(datas[1]);

                    //AQT的字体大小
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(sp2px(context, 16));
                    // Example: template "Paid %s for %s" with datas {"10", "5"} gives "Paid 10 for
                    // 5", so the first spans cover 5 to 7 and the second spans cover 12 to 13.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
                    //设置AQT的位置和字体大小
                    spannableStringBuilder.setSpan(sizeSpan,
                            indexs[0],
                            indexs[0] + datas[0].length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    //设置AQT字体颜色
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4844")),
                            indexs[0],
                            indexs[0] + datas[0].length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    //RMB的字体大小，颜色，以及位置
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(sp2px(context, 16)),
                            indexs[1],
                            indexs[1] + datas[1].length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    // The second value gets its own size span and the color #FF9A02, separate from
                    // the first value's #FD4844.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9A02")),
                            indexs[1],
                            indexs[1] + datas[1].length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    tv_content.setText(spannableStringBuilder);
                }else {
                    tv_content.setText(bean.getDetail());
                }

            } catch (Exception e) {
                // Any exception while building the spans, including a null datas array, leaves the
                // unstyled detail.
                tv_content.setText(bean.getDetail());
            }
        }else if("3".equals(type)){
            //    评论
            try {
                String nickName = bean.getNickName();
                // A null nickname is skipped, so the text then starts directly with the detail.
                StringBuffer message = new StringBuffer();
                if (nickName!=null){
                    message.append(nickName);
                }
                message.append(bean.getDetail());

                //找出需要高亮的 内容
                int i = message.indexOf("：");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message.toString());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#A8A8A8")),
                        i+1,
                        message.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_content.setText(spannableStringBuilder);
            } catch (Exception e) {
                tv_content.setText(bean.getDetail());
            }
        }else if("4".equals(type)){
            //    提现
            try {
                // The first marker wins when both appear; if neither appears, mark stays null,
                // indexOf(null) throws NullPointerException and the catch shows the plain detail.
                String[] marks = {"提现成功", "已驳回"};
                String mark = null;
                if (bean.getDetail().toString().contains(marks[0])) {
                    mark = marks[0];
                } else {
                    if (bean.getDetail().toString().contains(marks[1])) {
                        mark = marks[1];
                    }
                }
                //找出需要高亮的 内容
                int i = bean.getDetail().indexOf(mark);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bean.getDetail());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4844")),
                        i,
                        i+mark.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_content.setText(spannableStringBuilder);
            } catch (Exception e) {
                tv_content.setText(bean.getDetail());
            }
        }
        // The bold text and the tip icon are set in both branches, so recycled rows reset
        // correctly.
        if("0".equals(bean.getReadStatus())) {
            tv_content.getPaint().setFakeBoldText(true);
            iv_msg_tip.setVisibility(View.VISIBLE);
        }else{
            tv_content.getPaint().setFakeBoldText(false);
            iv_msg_tip.setVisibility(View.GONE);
        }
        tv_name.setText(bean.getTitle());


        String gmtCreate = bean.getGmtCreate();
        System.out.println(gmtCreate + "====================================");
        // Keeps everything except the last three characters and swaps each "-" for "/"; a
        // 19-character value becomes a 16-character label, and fewer than three characters makes
        // substring throw.
        String time = gmtCreate.substring(0,gmtCreate.length() - 3).replaceAll("-", "/");
        tv_time.setText(time);

        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type "4" matches no branch here, so it opens nothing and only reaches the
                // listener.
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
                    // The static PublisUtils fields are written before the launch; shaperurl
                    // changes only for ARTICLE and VIDEO items.
                    PublisUtils.titles = bean.getItemTitle();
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

                // Reached for every type, so the listener must be set before the first tap or this
                // call throws.
                listener.onItemClick(position,bean);
            }
        });

    }

    public void setOnItemClickListener(MessageListItemClickListener clickListener) {
        this.listener = clickListener;
    }


    private static int sp2px(Context context, float spVal) {
        // Multiplies by scaledDensity, which includes the user's font scale, and adds 0.5 before
        // truncating so the result rounds; at scaledDensity 1.3, 16 sp gives 20.8 + 0.5 = 21.3, so
        // 21 px.
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    @Override
    protected int inflaterItemLayout(int position) {
        return R.layout.item_message_v230_layout;
    }

}
