/*
 * Binds withdrawal records (MyWithdrawalListBean.ResultBean) to list rows, showing the amount with
 * a currency suffix, a trimmed creation time, the payee name and account on two lines, and a
 * status label whose text and colour depend on the status code.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.obvalix.jiqu.Bean.MyWithdrawalListBean;
import com.obvalix.jiqu.R;

public class WithdrawalRecordAdpter extends BaseRecyclerViewAdapter {
    public WithdrawalRecordAdpter(Context context) {
        super(context);

    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Object item) {
        TextView tx_mymones = (TextView) holder.findviewById(R.id.tx_mymones);
        TextView tx_phone = (TextView) holder.findviewById(R.id.tx_phone);
        TextView tx_bh = (TextView) holder.findviewById(R.id.tx_bh);
        TextView moneynums = (TextView) holder.findviewById(R.id.moneynums);


        MyWithdrawalListBean.ResultBean bean = (MyWithdrawalListBean.ResultBean) item;
        tx_mymones.setText(bean.getAmount()+"元");
        // Drops the first five and last three characters of gmtCreate; a 19-character value keeps
        // characters 5 to 15. Values shorter than eight characters make substring throw.
        moneynums.setText(bean.getGmtCreate().substring(5, bean.getGmtCreate().length() - 3));
        tx_phone.setText(bean.getWithdrawName() + "\n" + bean.getWithdrawAccount());
        // Only the status codes "0", "1" and "2" update the label; any other code leaves the text
        // and colour from the row's previous binding.
        switch (bean.getStatus()) {
            case "0":
                tx_bh.setText("提现中");
                tx_bh.setTextColor(Color.parseColor("#999999"));
                break;
            case "1":
                tx_bh.setText("提现成功");
                tx_bh.setTextColor(Color.parseColor("#35D81A"));
                break;
            case "2":

                // A rejected record appends its reject reason to the label.
                tx_bh.setText("已驳回："+bean.getRejectReason());
                tx_bh.setTextColor(Color.parseColor("#F31806"));
                break;


        }

    }

    @Override
    protected int inflaterItemLayout(int viewType) {
        return R.layout.withdrawal_item_layout;
    }
}
