/*
 * Binds one SignDayBean per row of a sign-in strip: the label "第N天" from whatDay, "+coin" as the
 * amount, and an icon and text colour chosen by isSigned.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalix.jiqu.Bean.SignDayBean;
import com.obvalix.jiqu.R;

public class SignDayAdapter extends BaseRecyclerViewAdapter {

    public SignDayAdapter(Context context) {
        super(context);
    }

    @Override
    protected int inflaterItemLayout(int viewType) {
        return R.layout.item_sign_day;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Object item) {
        TextView tv_day = holder.findviewById(R.id.tv_day);
        ImageView iv_sign_status = holder.findviewById(R.id.iv_sign_status);
        TextView tv_money = holder.findviewById(R.id.tv_money);

        SignDayBean entity = (SignDayBean) item;

        tv_day.setText("第" + entity.whatDay + "天");
        tv_money.setText("+" + entity.coin);
        // For example, whatDay 3 with coin 10 shows "第3天" and "+10". A signed day gets the ok icon
        // and red text, and an unsigned one gets the gray coin and gray text.
        if (entity.isSigned) {
            iv_sign_status.setImageResource(R.mipmap.ic_money_sign_ok);
            tv_money.setTextColor(Color.parseColor("#f31806"));
        } else {
            iv_sign_status.setImageResource(R.mipmap.makemoney_coin_gray);
            tv_money.setTextColor(Color.parseColor("#666666"));
        }
    }
}
