/*
 * Renders the money-task list, one MoneyTaskBean per row, with a reward line, optional progress
 * and notification parts, and an action button whose look follows the bean's taskStatus. Button
 * and notification taps go to the OnMoneyTaskClickListener with the bean and the bound position.
 * The host then changes state through updataTaskStatus, setTaskStatusAt0 or setComplateDegree, and
 * each of these edits the data and rebinds only the affected row. Row 0 is handled on its own: the
 * two position-based updaters ignore it, and setTaskStatusAt0 covers it.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Bean.MoneyTaskBean;
import com.obvalix.jiqu.Interface.OnMoneyTaskClickListener;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.MyYAnimation;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.TimeUtils;

import java.util.List;

public class MakeMoneyTaskAdapter extends BaseRecyclerViewAdapter {

    /**
     * Button states kept in MoneyTaskBean.taskStatus: 1 normal, 2 coin ready to claim, 3 claimed.
     * updataTaskStatus steps through them in that order.
     */
    public static final int BTN_STATUS_NORMAL = 1;
    public static final int BTN_STATUS_GET_COIN = 2;
    public static final int BTN_STATUS_TASK_COMPLATE = 3;

    private final Context context;
    private int currentPosition = -1;
    private List<String> comPlates;
    private String complate = "";
    private OnMoneyTaskClickListener listener;

    public MakeMoneyTaskAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int inflaterItemLayout(int viewType) {
        return R.layout.item_money_task;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position, Object o) {
        final MoneyTaskBean bean = (MoneyTaskBean) o;
        TextView titleText = holder.findviewById(R.id.tv_title);
        TextView dclzgText = holder.findviewById(R.id.tv_dan_ci_zui_gao);
        TextView descText = holder.findviewById(R.id.tv_desc);
        LinearLayout complateLL = holder.findviewById(R.id.ll_complate);
        TextView complateText = holder.findviewById(R.id.tv_complate);
        TextView totalText = holder.findviewById(R.id.tv_total);
        TextView notifycationText = holder.findviewById(R.id.tv_notification);
        TextView buttonText = holder.findviewById(R.id.tv_btn);
        LinearLayout buttonLayout = holder.findviewById(R.id.btn);
        ImageView iconIamge = holder.findviewById(R.id.iv_icon);
        TextView coinText = holder.findviewById(R.id.tv_coin);

        // The reward text is "+" followed by the coin value. For coin 50, "+50" gets style1 over
        // indices 1 to 3, after the sign's style0.
        SpannableString sp = new SpannableString("+" + bean.coin);
        sp.setSpan(new TextAppearanceSpan(context, R.style.style0), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置第一个字符为style0样式
        sp.setSpan(new TextAppearanceSpan(context, R.style.style1), 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        coinText.setText(sp, TextView.BufferType.SPANNABLE);

        titleText.setText(bean.title);
        // Visibility is set both ways because rows are recycled and would otherwise keep the
        // previous bean's state.
        if (!bean.isShowDanci) {
            dclzgText.setVisibility(View.GONE);
        } else {
            dclzgText.setVisibility(View.VISIBLE);
        }
        if (!bean.isShowComplate) {
            complateLL.setVisibility(View.GONE);
        } else {
            complateLL.setVisibility(View.VISIBLE);
        }
        descText.setText(bean.desc);
        totalText.setText("/" + bean.total);
        switch (bean.taskStatus) {
            case BTN_STATUS_NORMAL:
                // Task type "1" in normal state is timed: the button is grey and disabled and
                // shows the TimeUtils.time() value followed by 开抢. Other normal tasks show the
                // bean's buttonStr and can be tapped.
                if ("1".equals(bean.taskType)) {
                    buttonText.setText(TimeUtils.time() + "开抢");
                    buttonText.setTextColor(Color.parseColor("#a6a6a6"));
                    buttonLayout.setBackgroundResource(R.drawable.bg_btn_task_unpressed3);
                    buttonLayout.setEnabled(false);
                    iconIamge.setVisibility(View.GONE);
                } else {
                    buttonText.setText(bean.buttonStr);
                    buttonText.setTextColor(Color.parseColor("#333333"));
                    buttonLayout.setBackgroundResource(R.drawable.bg_btn_task_get_coin);
                    buttonLayout.setEnabled(true);
                    iconIamge.setVisibility(View.GONE);
                }
                break;
            // Claimable: the button is enabled and reads 领取, and the icon bobs with an endlessly
            // repeating MyYAnimation.
            case BTN_STATUS_GET_COIN:
                buttonLayout.setEnabled(true);
                buttonText.setTextColor(Color.parseColor("#333333"));
                buttonLayout.setBackgroundResource(R.drawable.bg_btn_task_get_coin);
                buttonText.setText("领取");
                iconIamge.setVisibility(View.VISIBLE);
                showYAnimation(iconIamge);
                break;
            // Claimed: the button is grey, disabled and reads √ 已领取.
            case BTN_STATUS_TASK_COMPLATE:
                buttonLayout.setBackgroundResource(R.drawable.bg_btn_task_unpressed_easy2);
                buttonText.setTextColor(Color.parseColor("#a6a6a6"));
                buttonLayout.setEnabled(false);
                buttonText.setText("√ 已领取");
                iconIamge.setVisibility(View.GONE);
                break;
            // An unknown status updates only the label, leaving colours, background and enabled
            // state from the last bind.
            default:
                buttonText.setText(bean.buttonStr);
                break;
        }
        // Progress text is set only when the progress part is shown.
        if (bean.isShowComplate) {
            complateText.setText(bean.complate);
        }
        // Disabled states still get this listener, but a disabled view does not deliver clicks.
        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDoBtnClick(view, bean, position);
            }
        });
        if (bean.isShowNotification) {
            notifycationText.setVisibility(View.VISIBLE);
            notifycationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onStartNotification(view, bean, position);
                }
            });
            // The label follows the shared preference "notification": "1" means notifications are
            // on, so the button offers to turn them off.
            if ("1".equals(ShapreUtils.getShare("notification"))) { // 已开通
                notifycationText.setText("关闭通知");
            } else { // 未开通
                notifycationText.setText("开启通知");
            }
        } else {
            notifycationText.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a MyYAnimation on the icon that repeats without end.
     */
    private void showYAnimation(final ImageView iconIamge) {
        MyYAnimation mya = new MyYAnimation();
        mya.setRepeatCount(Animation.INFINITE);
        iconIamge.startAnimation(mya);
    }

    public void setOnMoneyTaskClickListener(OnMoneyTaskClickListener listener) {
        this.listener = listener;
    }

    /**
     * Writes complate into the caller's comPlates at position, replacing the old entry by removing
     * and then inserting, and rebinds that row. The list must be mutable and long enough to
     * contain position. Position 0 is ignored.
     */
    public void setComplateDegree(int position, String complate, List<String> comPlates) {
        if (position == 0) {
            return;
        }
        this.currentPosition = position;
        this.complate = complate;
        this.comPlates = comPlates;
        this.comPlates.remove(position);
        this.comPlates.add(position, complate);
        notifyItemChanged(position);
    }

    /**
     * Sets taskStatus to status when status is 1 to 3. Any other status advances the row one step
     * instead: 1 becomes 2, 2 becomes 3, and 3 stays 3. For example, updataTaskStatus(2, 0) on a
     * row in state 1 makes it claimable. Position 0 is ignored.
     */
    public void updataTaskStatus(int position, int status) {
        if (position == 0) {
            return;
        }
        MoneyTaskBean b = (MoneyTaskBean) list.get(position);
        if (status > 0 && status < 4) {
            b.taskStatus = status;
        } else {
            switch (b.taskStatus) {
                case BTN_STATUS_NORMAL:
                    b.taskStatus = BTN_STATUS_GET_COIN;
                    break;
                case BTN_STATUS_GET_COIN:
                    b.taskStatus = BTN_STATUS_TASK_COMPLATE;
                    break;
                case BTN_STATUS_TASK_COMPLATE:
                    b.taskStatus = BTN_STATUS_TASK_COMPLATE;
                    break;
            }
        }
        notifyItemChanged(position);
    }

    /**
     * 更改第一个任务的状态
     */
    public void setTaskStatusAt0(int status) {
        // Unlike updataTaskStatus, this takes status as given, with no range check and no
        // stepping.
        MoneyTaskBean b = (MoneyTaskBean) list.get(0);
        b.taskStatus = status;
        notifyItemChanged(0);
    }
}
