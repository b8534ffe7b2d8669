/*
 * Lets the user pick one of six withdrawal tiers and sends them on to a withdrawal form for that
 * tier. Init reads the balance and a withdraw flag from the launching Intent, then loads the
 * scrolling feed of recent withdrawals. Each onStart disables all six tiers and then runs two
 * requests: Xinren fetches the bound Alipay account, and DateNetworks fills in the tier labels and
 * re-enables each tier the balance covers. A tier click, when not blocked by the withdraw flag,
 * goes through the account binding check in DetermineBindingNetwork. Tier 1 first passes a daily
 * quota check in OneApply. DetermineBindingNetwork then opens the form using the fields that the
 * earlier responses filled in.
 */
package com.obvalix.jiqu.Activity;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvalix.jiqu.Adpter.MarqueeViewAdapter;
import com.obvalix.jiqu.Bean.ApplyCountBean;
import com.obvalix.jiqu.Bean.GetApplyflowBean;
import com.obvalix.jiqu.Bean.GetPlayBeans;
import com.obvalix.jiqu.Bean.IsWxorPhone;
import com.obvalix.jiqu.Bean.OneApplyBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.dialog.LockmoneyDialog;
import com.obvalix.jiqu.dialog.LoginDialog;
import com.obvalix.jiqu.dialog.NoWithdrawaldialog;
import com.obvalix.jiqu.dialog.WeixinDialog;
import com.obvalix.jiqu.dialog.WithdrawalDialog;
import com.stx.xmarqueeview.XMarqueeView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class WithdrawalActivity extends Baseactivity {
    @BindView(R.id.tx_zfb1)
    RelativeLayout txZfb1;
    @BindView(R.id.tx_zfb2)
    RelativeLayout txZfb2;
    @BindView(R.id.tx_zfb3)
    RelativeLayout txZfb3;
    @BindView(R.id.tx_zfb4)
    RelativeLayout txZfb4;
    @BindView(R.id.tx_zfb5)
    RelativeLayout txZfb5;
    @BindView(R.id.tx_zfb6)
    RelativeLayout txZfb6;
    @BindView(R.id.exchaad)
    ImageView exchaad;
    @BindView(R.id.righttx)
    TextView righttx;
    @BindView(R.id.tx_money)
    TextView txMoney;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.zfb_tx_1)
    TextView zfb_tx_1;
    @BindView(R.id.zfb_tx_2)
    TextView zfb_tx_2;
    @BindView(R.id.zfb_tx_3)
    TextView zfb_tx_3;
    @BindView(R.id.zfb_tx_4)
    TextView zfb_tx_4;
    @BindView(R.id.zfb_tx_5)
    TextView zfb_tx_5;
    @BindView(R.id.zfb_tx6)
    TextView zfb_tx_6;
    @BindView(R.id.xz_tx1)
    TextView xz_tx1;
    @BindView(R.id.xz_tx2)
    TextView xz_tx2;
    @BindView(R.id.xz_tx3)
    TextView xz_tx3;
    @BindView(R.id.xz_tx4)
    TextView xz_tx4;
    @BindView(R.id.xz_tx5)
    TextView xz_tx5;
    @BindView(R.id.xz_tx6)
    TextView xz_tx6;
    @BindView(R.id.zf_line1)
    LinearLayout zf_line1;
    @BindView(R.id.zf_line2)
    LinearLayout zf_line2;
    @BindView(R.id.zf_line3)
    LinearLayout zf_line3;
    @BindView(R.id.zf_line4)
    LinearLayout zf_line4;
    @BindView(R.id.zf_line5)
    LinearLayout zf_line5;
    @BindView(R.id.zf_line6)
    LinearLayout zf_line6;
    @BindView(R.id.upview2)
    XMarqueeView upview2;
    @BindView(R.id.kn_tps1)
    TextView kn_tps1;
    /**
     * Balance string from the Intent extra "t1", shown with a 元 suffix. DateNetworks parses it
     * with Float.parseFloat, so it must be a numeric string when that response arrives.
     */
    String myMoenys = "0";
    /**
     * Last apply_count response. It is read by the exchaad click and by DetermineBindingNetwork,
     * both of which need it loaded. A tier can only be enabled from inside that response, so a
     * tier click always comes after it is set.
     */
    ApplyCountBean applyCountBean;
    /**
     * Selected tier from 1 to 6. The onClick branches set it, and DetermineBindingNetwork's
     * callback reads it to choose which label and counts entry to forward.
     */
    int type = 1;
    /**
     * Set by Xinren: 1 when the server returned no Alipay record, 2 when one exists. It is
     * forwarded to the form as a string, so it stays 1 if that request fails or has not answered
     * yet.
     */
    int index = 1;
    /**
     * Intent extra "t2". The value "1" turns every tier click into a LockmoneyDialog instead of a
     * withdrawal. It is compared with equals, so it must be non-null before any tier is clicked.
     */
    private String isWithdraw;
    /**
     * Alipay account and name filled by Xinren. They stay empty strings when no account is bound,
     * and those empty strings are what gets forwarded to the form.
     */
    String zfbname = "",Username="";
    List<GetApplyflowBean.ResultBean> list;

    @Override
    protected void Init() {
        PublisUtils.time=30L;
        Apputils.AddActivity(this);
        setOneToolBar("提现", true);
        setStatusbarColor("");
        myMoenys = getIntent().getStringExtra("t1");
        txMoney.setText(myMoenys + "元");
        isWithdraw = getIntent().getStringExtra("t2");
        // The string from Apputils.setTextColor is parsed as HTML, so its <br> tags become line
        // breaks in the prompt text.
        prompt.setText(Html.fromHtml(Apputils.setTextColor("1.提现申请将在", "1-3个", "#FD4844", "工作日内审批到账，请耐心等待<br>2.客服：QQ 10000001 微信 example_service<br>3.在法律允许范围内，最终解释权归示例应用所有")));
        Netroller();
        // The record link on the right of the toolbar is shown only here; clicking it opens
        // WithdrawalRecordAcivity.
        righttx.setVisibility(View.VISIBLE);

    }

    /**
     * Requests the recent withdrawal feed, asking for "num" = 100 entries. The marquee adapter is
     * attached only when the result is non-null and non-empty, so an empty or failed response
     * leaves the marquee as it was.
     */
    private void Netroller() {
        HashMap<String, String> stringHashMap = Apputils.GetHashmap();
        stringHashMap.put("num", "100");
        Networks.Postutils(HttpUtils.get_Apply_flow, stringHashMap, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                GetApplyflowBean beans = Apputils.getGson().fromJson(s, GetApplyflowBean.class);
                if (beans.getResult() != null && beans.getResult().size() != 0) {
                    upview2.setAdapter(new MarqueeViewAdapter(beans.getResult(), WithdrawalActivity.this));
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Runs every time the screen becomes visible, including on return from the withdrawal form. It
     * resets all six tiers to disabled before refetching, so only tiers the fresh apply_count
     * response qualifies end up clickable. The comparison still uses the balance read once in
     * Init.
     */
    @Override
    protected void onStart() {
        super.onStart();
        txZfb1.setClickable(false);
        txZfb2.setClickable(false);
        txZfb3.setClickable(false);
        txZfb4.setClickable(false);
        txZfb5.setClickable(false);
        txZfb6.setClickable(false);
        txZfb1.setEnabled(false);
        txZfb2.setEnabled(false);
        txZfb3.setEnabled(false);
        txZfb4.setEnabled(false);
        txZfb5.setEnabled(false);
        txZfb6.setEnabled(false);
        // Both requests are issued back to back. Neither waits for the other, and the form can
        // only be opened after DateNetworks has answered.
        Xinren();
        DateNetworks();
    }


    @Override
    protected int Layout() {
        return R.layout.writhdrawal_layout;
    }


    /**
     * The withdraw flag is checked first in every tier branch. Tier 1 differs from tiers 2 to 6:
     * it goes through OneApply's daily quota check before the binding check, while tiers 2 to 6
     * call DetermineBindingNetwork directly. Only tier 1 logs the "withdrawal" analytics event.
     */
    @OnClick({R.id.tx_zfb1, R.id.tx_zfb2, R.id.tx_zfb3, R.id.tx_zfb4, R.id.tx_zfb5, R.id.tx_zfb6, R.id.exchaad, R.id.righttx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_zfb1:
                MobclickAgent.onEvent(this, "withdrawal");
                if (isWithdraw.equals("1")) {
                    new LockmoneyDialog().show(getFragmentManager(), "gecers7");
                } else {
                    OneApply();
                    // DetermineBindingNetwork's callback is the one that reads type, so the value
                    // has to be 1 by the time that response is handled.
                    type = 1;
                }
                break;
            case R.id.tx_zfb2:
                if (isWithdraw.equals("1")) {
                    new LockmoneyDialog().show(getFragmentManager(), "gecers7");
                } else {
                    type = 2;
                    DetermineBindingNetwork();
                }
                break;
            case R.id.tx_zfb3:
                if (isWithdraw.equals("1")) {
                    new LockmoneyDialog().show(getFragmentManager(), "gecers7");
                } else {
                    type = 3;
                    DetermineBindingNetwork();
                }
                break;
            case R.id.tx_zfb4:
                if (isWithdraw.equals("1")) {
                    new LockmoneyDialog().show(getFragmentManager(), "gecers7");
                } else {
                    type = 4;
                    DetermineBindingNetwork();
                }
                break;
            case R.id.tx_zfb5:
                if (isWithdraw.equals("1")) {
                    new LockmoneyDialog().show(getFragmentManager(), "gecers7");
                } else {
                    type = 5;
                    DetermineBindingNetwork();
                }
                break;
            case R.id.tx_zfb6:
                if (isWithdraw.equals("1")) {
                    new LockmoneyDialog().show(getFragmentManager(), "gecers7");
                } else {
                    type = 6;
                    DetermineBindingNetwork();
                }
                break;
            case R.id.righttx:
                Apputils.Startactivity(this, WithdrawalRecordAcivity.class);
                break;
            case R.id.exchaad:
                // The banner link exists only after DateNetworks has loaded, so a click made
                // before that does nothing.
                if (applyCountBean != null) {
                    Apputils.StartoneActvity(this, WebActivity.class, applyCountBean.getResult().getLinkUrl(), "");
                }
                break;
        }
    }

    /**
     * Asks for the user's payment record of type "ALIPAY". A null result means nothing is bound
     * (index 1). Otherwise the account and name are kept for the form (index 2). On Error the
     * fields keep their previous values.
     */
    public void Xinren() {
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        hashMap.put("type", "ALIPAY");
        Networks.Postutils(HttpUtils.getplay, hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                GetPlayBeans beans = Apputils.getGson().fromJson(s, GetPlayBeans.class);
                // index 1: no Alipay account bound yet, 2: account known
                if (beans.getResult() == null) {
                    index = 1;
                } else {
                    index = 2;
                    zfbname = beans.getResult().getAccount();
                    Username = beans.getResult().getName();
                }

            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Tier 1 quota check. A success value of "true" continues to the binding check. Otherwise
     * residueDays picks the dialog: "0" shows the dialog saying today's chance is used up, and any
     * other value passes residueDays and completeToday to NoWithdrawaldialog. No form is opened in
     * either failure case.
     */
    public void OneApply() {
        Networks.Postutils(HttpUtils.one_apply, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                OneApplyBean oneApplyBean = Apputils.gson.fromJson(s, OneApplyBean.class);
                if (oneApplyBean.getResult().getSuccess().equals("true")) {
                    DetermineBindingNetwork();
                } else {
                    switch (oneApplyBean.getResult().getResidueDays()) {
                        case "0":
                            new WithdrawalDialog("当日平台1元提现机会已经用完，\n请明日在来哦。").show(getFragmentManager(), "gcers3");
                            break;
                        default:
                            new NoWithdrawaldialog(oneApplyBean.getResult().getResidueDays(), oneApplyBean.getResult().getCompleteToday()).show(getSupportFragmentManager(), "gcers13");
                            break;
                    }
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Fills the six tier slots from the apply_count counts list, by list position. Entry i drives
     * tier i+1, entries past the sixth are ignored, and slots with no entry keep their layout
     * defaults and stay disabled. After the loop it loads the banner image into exchaad.
     */
    public void DateNetworks() {
        Networks.Postutils(HttpUtils.apply_count, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                applyCountBean = Apputils.gson.fromJson(s, ApplyCountBean.class);
                for (int i = 0; i < applyCountBean.getResult().getCounts().size(); i++) {
                    switch (i) {
                        case 0:
                            zfb_tx_1.setText(applyCountBean.getResult().getCounts().get(i).getCountLimit() + "元");
                            xz_tx1.setText(applyCountBean.getResult().getCounts().get(i).getMsg());
                            // Only the first tier has a tip line; the other entries' tips are not
                            // shown.
                            kn_tps1.setText(applyCountBean.getResult().getCounts().get(i).getTip());
                            // A tier is enabled only when the balance is at least its countLimit
                            // and its open flag is exactly "1". For example, balance "5.5" against
                            // countLimit "5" with open "1" gives 5.5 >= 5, so the tier turns red
                            // and becomes clickable. Against countLimit "10", or with open "0", it
                            // stays disabled from onStart. countLimit must also be numeric for
                            // parseFloat.
                            if ((Float.parseFloat(myMoenys) >= Float.parseFloat(applyCountBean.getResult().getCounts().get(i).getCountLimit())) && ((applyCountBean.getResult().getCounts().get(i).getOpen().equals("1")))) {
                                zfb_tx_1.setTextColor(Color.parseColor("#FD4844"));
                                zf_line1.setBackgroundResource(R.drawable.tixian_bt_selese);
                                txZfb1.setClickable(true);
                                txZfb1.setEnabled(true);
                            }
                            break;
                        case 1:
                            zfb_tx_2.setText(applyCountBean.getResult().getCounts().get(i).getCountLimit() + "元");
                            xz_tx2.setText(applyCountBean.getResult().getCounts().get(i).getMsg());
                            if ((Float.parseFloat(myMoenys) >= Float.parseFloat(applyCountBean.getResult().getCounts().get(i).getCountLimit())) && ((applyCountBean.getResult().getCounts().get(i).getOpen().equals("1")))) {
                                zfb_tx_2.setTextColor(Color.parseColor("#FD4844"));
                                zf_line2.setBackgroundResource(R.drawable.tixian_bt_selese);
                                txZfb2.setClickable(true);
                                txZfb2.setEnabled(true);

                            }
                            break;
                        case 2:
                            zfb_tx_3.setText(applyCountBean.getResult().getCounts().get(i).getCountLimit() + "元");
                            xz_tx3.setText(applyCountBean.getResult().getCounts().get(i).getMsg());
                            if ((Float.parseFloat(myMoenys) >= Float.parseFloat(applyCountBean.getResult().getCounts().get(i).getCountLimit()) && ((applyCountBean.getResult().getCounts().get(i).getOpen().equals("1"))))) {
                                zfb_tx_3.setTextColor(Color.parseColor("#FD4844"));
                                zf_line3.setBackgroundResource(R.drawable.tixian_bt_selese);
                                txZfb3.setClickable(true);
                                txZfb3.setEnabled(true);

                            }

                            break;
                        case 3:
                            zfb_tx_4.setText(applyCountBean.getResult().getCounts().get(i).getCountLimit() + "元");
                            xz_tx4.setText(applyCountBean.getResult().getCounts().get(i).getMsg());
                            if ((Float.parseFloat(myMoenys) >= Float.parseFloat(applyCountBean.getResult().getCounts().get(i).getCountLimit())) && ((applyCountBean.getResult().getCounts().get(i).getOpen().equals("1")))) {
                                zfb_tx_4.setTextColor(Color.parseColor("#FD4844"));
                                zf_line4.setBackgroundResource(R.drawable.tixian_bt_selese);
                                txZfb4.setClickable(true);
                                txZfb4.setEnabled(true);

                            }
                            break;
                        case 4:
                            zfb_tx_5.setText(applyCountBean.getResult().getCounts().get(i).getCountLimit() + "元");
                            xz_tx5.setText(applyCountBean.getResult().getCounts().get(i).getMsg());
                            if ((Float.parseFloat(myMoenys) >= Float.parseFloat(applyCountBean.getResult().getCounts().get(i).getCountLimit())) && ((applyCountBean.getResult().getCounts().get(i).getOpen().equals("1")))) {
                                zfb_tx_5.setTextColor(Color.parseColor("#FD4844"));
                                zf_line5.setBackgroundResource(R.drawable.tixian_bt_selese);
                                txZfb5.setClickable(true);
                                txZfb5.setEnabled(true);

                            }
                            break;
                        case 5:
                            zfb_tx_6.setText(applyCountBean.getResult().getCounts().get(i).getCountLimit() + "元");
                            xz_tx6.setText(applyCountBean.getResult().getCounts().get(i).getMsg());
                            if ((Float.parseFloat(myMoenys) >= Float.parseFloat(applyCountBean.getResult().getCounts().get(i).getCountLimit())) && ((applyCountBean.getResult().getCounts().get(i).getOpen().equals("1")))) {
                                zfb_tx_6.setTextColor(Color.parseColor("#FD4844"));
                                zf_line6.setBackgroundResource(R.drawable.tixian_bt_selese);
                                txZfb6.setClickable(true);
                                txZfb6.setEnabled(true);
                            }
                            break;
                    }
                }

                // The banner loads only on a successful response. On Error the tiers stay disabled
                // and the banner stays unloaded.
                GlideUtils.ImgGlide(applyCountBean.getResult().getImageUrl(), exchaad);
            }

            @Override
            public void Error() {

            }
        });


    }

    /**
     * Checks whether WeChat and phone are bound. Each flag equal to "0" shows its own dialog, so
     * both dialogs appear when both are "0". The form opens only when both flags are exactly "1";
     * any other combination stops here.
     */
    public void DetermineBindingNetwork() {
        Networks.Postutils(HttpUtils.account_bind_check, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                IsWxorPhone wxorPhone = Apputils.gson.fromJson(s, IsWxorPhone.class);
                if (wxorPhone.getResult().getWEIXIN().equals("0")) {
                    new WeixinDialog("1").show(getSupportFragmentManager(), "wx_dialog");
                }
                if (wxorPhone.getResult().getPHONE().equals("0")) {
                    new LoginDialog().show(getSupportFragmentManager(), "login_dialog");
                }
                if (wxorPhone.getResult().getWEIXIN().equals("1") && wxorPhone.getResult().getPHONE().equals("1")) {
                    switch (type) {
                        case 1:
                            // The form receives the shown label text (for example "5元"), the raw
                            // countLimit of the matching counts entry (for example "5"), index as
                            // a string, and the Alipay account and name. The counts index is type
                            // minus one.
                            Apputils.StartoneActvity(WithdrawalActivity.this, WrithdrawalingAcitivity.class, "" + zfb_tx_1.getText().toString(), applyCountBean.getResult().getCounts().get(0).getCountLimit(), "" + index, zfbname, Username);
                            break;
                        case 2:
                            Apputils.StartoneActvity(WithdrawalActivity.this, WrithdrawalingAcitivity.class, "" + zfb_tx_2.getText().toString(), applyCountBean.getResult().getCounts().get(1).getCountLimit(), "" + index, zfbname, Username);
                            break;
                        case 3:
                            Apputils.StartoneActvity(WithdrawalActivity.this, WrithdrawalingAcitivity.class, "" + zfb_tx_3.getText().toString(), applyCountBean.getResult().getCounts().get(2).getCountLimit(), "" + index, zfbname, Username);
                            break;
                        case 4:
                            Apputils.StartoneActvity(WithdrawalActivity.this, WrithdrawalingAcitivity.class, "" + zfb_tx_4.getText().toString(), applyCountBean.getResult().getCounts().get(3).getCountLimit(), "" + index, zfbname, Username);
                            break;
                        case 5:
                            Apputils.StartoneActvity(WithdrawalActivity.this, WrithdrawalingAcitivity.class, "" + zfb_tx_5.getText().toString(), applyCountBean.getResult().getCounts().get(4).getCountLimit(), "" + index, zfbname, Username);
                            break;
                        case 6:
                            Apputils.StartoneActvity(WithdrawalActivity.this, WrithdrawalingAcitivity.class, "" + zfb_tx_6.getText().toString(), applyCountBean.getResult().getCounts().get(5).getCountLimit(), "" + index, zfbname, Username);
                            break;
                    }
                }
            }

            @Override
            public void Error() {

            }
        });
    }
}
