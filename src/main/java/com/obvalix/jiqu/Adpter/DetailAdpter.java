/*
 * Shows a dated record of balance or coin changes, one MymoneyingBean.ResultBean per row, with the
 * last row kept as an empty footer. Consecutive records from the same day share one date header.
 * getType chooses whether the amount column shows balance changes or coin changes.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Bean.MymoneyingBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;

public class DetailAdpter extends BaseRecyclerViewAdapter {
    public DetailAdpter(Context context) {
        super(context);
    }


    @Override
    protected int inflaterItemLayout(int viewType) {
        return R.layout.detail_layout_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Object o) {
        ImageView gold = holder.findviewById(R.id.rightgoldecoin);
        ImageView imageView = holder.findviewById(R.id.xs);
        TextView times = holder.findviewById(R.id.times);
        TextView detail = holder.findviewById(R.id.jb_titles);
        TextView money = holder.findviewById(R.id.jb_money);
        TextView timest = holder.findviewById(R.id.timest);
        LinearLayout l = holder.findviewById(R.id.botline);
        MymoneyingBean.ResultBean resultBean = (MymoneyingBean.ResultBean) o;
        // The last row hides its date header and bottom line, and shows no record (it has none).
        if (position == list.size() - 1) {
            times.setVisibility(View.INVISIBLE);
            l.setVisibility(View.GONE);
            money.setText("");
            detail.setText("");
            timest.setText("");
            gold.setVisibility(View.GONE);
        } else {
            l.setVisibility(View.VISIBLE);

            // The first row always gets a header. It reads 今天 when its day part (characters 5 to 9
            // of getGmtCreate) equals Apputils.getDay(), and shows the raw day part otherwise.
            if (position == 0) {
                times.setVisibility(View.VISIBLE);
                if (resultBean.getGmtCreate().substring(5, 10).equals(Apputils.getDay())) {
                    times.setText("今天");
                } else {
                    System.out.println(Apputils.getDay()+"===========================");
                    times.setText(resultBean.getGmtCreate().substring(5, 10));
                }
            } else {
                // Later rows show a header only when their day part differs from the previous
                // row's. Rows with day parts A, A, B show headers on the first and third only.
                if (((MymoneyingBean.ResultBean) list.get(position - 1)).getGmtCreate().substring(5,10).equals(resultBean.getGmtCreate().substring(5, 10))) {
                    times.setVisibility(View.GONE);
                } else {
                    times.setVisibility(View.VISIBLE);
                    times.setText(resultBean.getGmtCreate().substring(5, 10));
                }
            }

            // Type 0 shows the balance change followed by 元, without the coin icon. Type 1 shows
            // the coin change with the coin icon. Any other type sets neither, leaving what the
            // recycled view last showed.
            switch (getType()) {
                case 0:
                    // Records of type "1" get a minus sign in red; all others get a plus sign in
                    // dark grey.
                    if (resultBean.getType().equals("1")) {
                        money.setText("-" + resultBean.getIncrBalance()+"元");
                        money.setTextColor(Color.parseColor("#FD4844"));
                    } else {
                        money.setText("+" + resultBean.getIncrBalance()+"元");
                        money.setTextColor(Color.parseColor("#333333"));
                    }
                    gold.setVisibility(View.GONE);
                    break;
                case 1:

                    // Coin amounts carry their own sign: a leading "-" is shown as is, in red, and
                    // anything else gets a plus. An empty string makes substring throw.
                    if (resultBean.getIncrCoin().substring(0, 1).equals("-")) {
                        money.setText("" + resultBean.getIncrCoin());
                        money.setTextColor(Color.parseColor("#FD4844"));
                    } else {
                        money.setText("+" + resultBean.getIncrCoin());
                        money.setTextColor(Color.parseColor("#333333"));
                    }
                    gold.setVisibility(View.VISIBLE);
                    break;


            }
            detail.setText("" + resultBean.getDetail());
            // The time text starts at index 11 of getGmtCreate and ends at getGmtModified's length
            // minus 3. getGmtCreate must be at least that long, or substring throws.
            timest.setText(resultBean.getGmtCreate().substring(11, resultBean.getGmtModified().length()-3));
        }
        // Hides the xs image on the footer row.
        if (list.size() - 1 == position) {
            imageView.setVisibility(View.GONE);

        }


    }
}
