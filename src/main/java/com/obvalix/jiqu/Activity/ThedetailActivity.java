/*
 * Shows the user's earnings screen: a summary of coins and cash balance, plus one list that
 * switches between cash-flow and coin records. Init picks the starting tab from the "t1" extra,
 * and each onStart reloads the summary and simulates a click on that tab. The tab handlers in
 * onClick restyle the tab strip and start the matching request. Two DetailAdpter instances share
 * the RecyclerView and the list field, one per tab. The summary values mymeoey and isWithdraw are
 * later passed on to the withdrawal screen.
 */
package com.obvalix.jiqu.Activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvalix.jiqu.Adpter.DetailAdpter;
import com.obvalix.jiqu.Adpter.TabRecyviewAdpter;
import com.obvalix.jiqu.Adpter.ThdetailAdpter;
import com.obvalix.jiqu.Bean.MyMoneyBean;
import com.obvalix.jiqu.Bean.MymoneyingBean;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.FullyLinearLayoutManager;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.dialog.ProlbenDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/*收入明细为
 * type=1
 * 金币明细为
 * type=2*/
public class ThedetailActivity extends Baseactivity {


    @BindView(R.id.toolbar_content)
    LinearLayout toolbarContent;
    @BindView(R.id.toole)
    RelativeLayout toole;
    @BindView(R.id.recys)
    RecyclerView rec;
    @BindView(R.id.botl1)
    ImageView botl1;
    @BindView(R.id.botl2)
    ImageView botl2;
    @BindView(R.id.bttext1)
    TextView bttext1;
    @BindView(R.id.bttext2)
    TextView bttext2;
    @BindView(R.id.error_line)
    LinearLayout errorline;

    @BindView(R.id.qzhuangq)
    TextView qzhuangq;
    @BindView(R.id.txt_moneying)
    TextView txt_moneying;
    @BindView(R.id.txt_moneyed)
    TextView txt_moneyed;
    @BindView(R.id.txt_exchange)
    TextView txt_exchange;
    @BindView(R.id.tx_yesterday)
    TextView tx_yesterday;
    @BindView(R.id.tx_Ae)
    TextView tx_Ae;
    @BindView(R.id.tx_next)
    TextView tx_next;

    @BindView(R.id.jinbi)
    LinearLayout jinbi;
    @BindView(R.id.xinajin)
    LinearLayout xinajin;

    @BindView(R.id.righttx)
    TextView righttx;
    @BindView(R.id.xs)
    ImageView xs;
    @BindView(R.id.img_pb)
    ImageView img_pb;

    /**
     * Holds the rows last loaded for the shown tab; each tab request clears it, then replaces it
     * with the response list plus a trailing null.
     */
    List<MymoneyingBean.ResultBean> list;
    /**
     * detailAdpter serves the cash tab (type 0) and detas the coin tab (type 1), so switching tabs
     * swaps whole adapters on the RecyclerView instead of reconfiguring one.
     */
    DetailAdpter detailAdpter, detas;
    TabRecyviewAdpter tabAdpter;
    ThdetailAdpter thdetailAdpter;
    /**
     * Starting tab, "1" for cash and "2" for coins; any other non-blank value selects no tab in
     * onStart.
     */
    String type = "1";
    /**
     * Balance text and withdraw flag from the summary response; until it arrives they are null and
     * empty, and those are the values the withdraw button passes on.
     */
    String mymeoey;
    String isWithdraw="";


    @Override
    protected void Init() {
        setOneToolBar("收入明细", true);
        setStatusbarColor("");
        righttx.setVisibility(View.VISIBLE);
        rec.setLayoutManager(new FullyLinearLayoutManager(this));
        rec.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        detailAdpter = new DetailAdpter(this);
        detas = new DetailAdpter(this);
        // A missing or blank "t1" extra falls back to the cash tab.
        type = getIntent().getStringExtra("t1");
        if (type==null||type.trim().equals("")){
            type="1";
        }
        // setFlags replaces all paint flags, anti-aliasing included, so anti-aliasing is switched
        // on again on the next line.
        qzhuangq.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        qzhuangq.getPaint().setAntiAlias(true);

    }


    @Override
    protected int Layout() {
        return R.layout.thedetail_layout_main;
    }

    @OnClick({R.id.righttx, R.id.xinajin, R.id.jinbi, R.id.qzhuangq, R.id.tx_next, R.id.img_pb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.righttx:
                Apputils.Startactivity(this, WithdrawalRecordAcivity.class);

                break;
            case R.id.xinajin:
                // Each tab shows its own indicator and darker text, dims the other, then loads its
                // data. BalanceFlow checks botl1 to tell whether the cash tab is still selected,
                // so this visibility change must come before the request.
                botl1.setVisibility(View.VISIBLE);
                botl2.setVisibility(View.GONE);
                bttext1.setTextColor(Color.parseColor("#333333"));
                bttext2.setTextColor(Color.parseColor("#999999"));
                BalanceFlow(detailAdpter);

                break;
            case R.id.jinbi:
                botl1.setVisibility(View.GONE);
                botl2.setVisibility(View.VISIBLE);
                bttext1.setTextColor(Color.parseColor("#999999"));
                bttext2.setTextColor(Color.parseColor("#333333"));
                GoldDate(detas);

                break;
            case R.id.qzhuangq:
                // Opens MainActivity with the argument "3" and finishes this screen so it does not
                // stay on the back stack.
                Apputils.StartoneActvity(this, MainActivity.class, "3");
                finish();
                break;
            case R.id.tx_next:
                // 提现
                MobclickAgent.onEvent(this,"Mywithdrawal");
                // Passes the balance string and withdraw flag saved by GetMoneynum.
                Apputils.StartoneActvity(this, WithdrawalActivity.class, mymeoey,isWithdraw);
                break;
            case R.id.img_pb:
                ProlbenDialog dialog = new ProlbenDialog();
                dialog.show(getSupportFragmentManager(), "proben_dialog");

                break;
        }

    }


    public void GetMoneynum() {
        Networks.Postutils(HttpUtils.Summary, this, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String resp) {
                // Fills the summary from the response; coin and balance are shown with their unit
                // appended, and the length of the bare number, without the unit, is passed to the
                // span helper.
                MyMoneyBean bean = Apputils.getGson().fromJson(resp, MyMoneyBean.class);
                mymeoey = bean.getResult().getBalance() + "";
                isWithdraw=bean.getResult().getIsWithdraw();
                txt_moneying.setText(Apputils.Spannables(bean.getResult().getCoin() + "金币", 36, 12, bean.getResult().getCoin().length()));
                txt_moneyed.setText(Apputils.Spannables(bean.getResult().getBalance() + "元", 36, 12, bean.getResult().getBalance().length()));
                txt_exchange.setText("" + bean.getResult().getProportionInfo());
                tx_yesterday.setText("" + bean.getResult().getExchangeInfo());
                tx_Ae.setText(bean.getResult().getTotalBalance() + "元");
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Shows the cash flow with adapter type 0. The adapter is attached only when the response
     * arrives, so until then the list keeps whatever adapter it had; a response that comes after
     * the coin tab was chosen is dropped.
     */
    public void BalanceFlow(final DetailAdpter detailAdpter) {

        detailAdpter.setType(0);
        list.clear();
        Networks.Postutils(HttpUtils.BalanceFlow, Apputils.GetHashmap(),
                new InterfaceBrek() {
                    @Override
                    public void Resp(String resp) {
                        if (botl1.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        rec.setAdapter(detailAdpter);
                        MymoneyingBean bean = Apputils.gson.fromJson(resp, MymoneyingBean.class);
                        // An empty result still hands the adapter an empty list, then hides the
                        // list and shows the error view.
                        if (bean.getResult().size() == 0) {
                            detailAdpter.setDate(new ArrayList<MymoneyingBean.ResultBean>());
                            rec.setVisibility(View.GONE);
                            errorline.setVisibility(View.VISIBLE);
                        } else {
                            list = bean.getResult();
                            // A null entry is appended after the real rows, so a response of 5
                            // records gives the adapter 6 entries.
                            list.add(null);
                            detailAdpter.setDate(list);
                            rec.setVisibility(View.VISIBLE);
                            errorline.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void Error() {

                    }
                });
    }


    public void GoldDate(final DetailAdpter detailAdpters) {

        list.clear();
        detailAdpters.setType(1);
        // Unlike the cash tab, the coin adapter is attached before the request, and its response
        // is applied without checking which tab is selected.
        rec.setAdapter(detailAdpters);
        Networks.Postutils(HttpUtils.Goldelist, Apputils.GetHashmap(),
                new InterfaceBrek() {
                    @Override
                    public void Resp(String resp) {
                        // dismissDialog runs only on a successful response; the Error callback
                        // leaves the screen as it was.
                        dismissDialog();
                        MymoneyingBean bean = Apputils.gson.fromJson(resp, MymoneyingBean.class);
                        if (bean.getResult().size() == 0) {
                            detailAdpters.setDate(new ArrayList<MymoneyingBean.ResultBean>());
                            rec.setVisibility(View.GONE);
                            errorline.setVisibility(View.VISIBLE);
                        } else {
                            list = bean.getResult();
                            list.add(null);
                            detailAdpters.setDate(list);
                            rec.setVisibility(View.VISIBLE);
                            errorline.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void Error() {

                    }
                });
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so the summary and the selected tab's list reload
        // each time.
        GetMoneynum();
        switch (type){
            case "1":
                // performClick goes through the bound click listener into onClick, so the tab
                // restyles and loads as if tapped.
                xinajin.performClick();
                break;
            case "2":
                jinbi.performClick();
                break;
        }
    }

}
