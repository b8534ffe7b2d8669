/*
 * Binds a phone number to the account given by the openid and source extras in the starting
 * Intent. Tapping the code view posts the phone to the verification endpoint. On a reply it starts
 * a 60-second countdown that locks that view, and it shows the invite row only when referEd is
 * "false". Tapping the login button posts phone, code, openid, source and an optional invite code.
 * On success it stores the user id and type "2" in PublisUtils statics and in shared preferences.
 * It then either goes back or, when a jump type was passed, replaces the open web page with a new
 * one built from the PublisUtils login item fields.
 */
package com.obvalix.jiqu.Activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvalix.jiqu.Bean.BinUserBean;
import com.obvalix.jiqu.Bean.MessageBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;

import java.util.HashMap;

public class BinUserActiviity extends Baseactivity {
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.bphoneed)
    EditText bphoneed;
    @BindView(R.id.bauthcode)
    TextView bauthcode;
    @BindView(R.id.bauthcodeed)
    EditText bauthcodeed;
    @BindView(R.id.sharemsgs)
    EditText sharemsgs;
    @BindView(R.id.blogingo)
    Button blogingo;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.yhxys)
    TextView yhxys;
    @BindView(R.id.yaoqing)
    LinearLayout yaoqing;
    /**
     * openid, source and webtype come from the extras "t1", "t2" and "t3" in Init. phone is read
     * again from the input on each click.
     */
    String webtype = "", openid = "", source = "", phone;
    String urls = "";
    /**
     * Created in Init, so the cancel in onDestroy needs Init to have run first.
     */
    TimeCount time;

    @Override
    protected void Init() {
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        openid = getIntent().getStringExtra("t1");
        source = getIntent().getStringExtra("t2");
        webtype = getIntent().getStringExtra("t3");//跳转类型
        setOneToolBar("手机号码验证", true);
        // 60000 ms in all with a tick every 1000 ms, so the label counts down in whole seconds
        // (integer division of millisUntilFinished by 1000) until onFinish restores it.
        time = new TimeCount(60 * 1000, 1000);//构造CountDownTimer对象
        setStatusbarColor("");
    }

    @Override
    protected int Layout() {
        return R.layout.binuser_layout_main;
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that onTick and onFinish no longer touch the views of a destroyed
        // screen.
        time.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.bauthcode, R.id.blogingo, R.id.protocol, R.id.yhxys})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bauthcode:
                phone = bphoneed.getText().toString();
                // The empty case is checked before the format check so the user gets its own
                // message.
                if (phone.isEmpty()) {
                    Apputils.ShowToasts("手机号不能为空");
                    return;
                }
                if (Apputils.isMobileExact(phone)) {
                    HashMap<String, String> map = Apputils.GetHashmap();
                    map.put("phone", phone);
                    showDialog();
                    Networks.Postutils(HttpUtils.phone_verify, this, map, new InterfaceBrek() {
                        @Override
                        public void Resp(String msg) {
                            // The countdown starts only after a reply. Error just closes the
                            // dialog, so the code can be requested again at once.
                            time.start();
                            MessageBean messageBean = Apputils.getGson().fromJson(msg, MessageBean.class);
                            String referEd = messageBean.getResult().getReferEd();
                            // referEd is compared as a string. "false" shows the invite-code row,
                            // and any other value hides it.
                            if (referEd.equals("false")) {
                                yaoqing.setVisibility(View.VISIBLE);
                            } else {
                                yaoqing.setVisibility(View.GONE);
                            }
                            dismissDialog();

                        }

                        @Override
                        public void Error() {
                            dismissDialog();
                        }
                    });
                } else {
                    Apputils.ShowToasts("请输入正确的手机号码");
                }
                break;
            case R.id.blogingo:
                // The phone is read again here because it may have been edited after the code was
                // sent. The code is checked for emptiness before the phone format.
                phone = bphoneed.getText().toString();
                String authcore = bauthcodeed.getText().toString();
                if (authcore.isEmpty()) {
                    Apputils.ShowToasts("请输入验证码");
                    return;
                }
                HashMap<String, String> map = Apputils.GetHashmap();
                map.put("phone", phone);
                map.put("verify", authcore);
                map.put("openId", openid);
                map.put("source", source);
                // inviteCode is sent only when the field is not empty.
                if (!sharemsgs.getText().toString().equals("")) {
                    map.put("inviteCode", sharemsgs.getText().toString());
                }
                // The map is built before this check. An invalid phone shows a toast and sends
                // nothing.
                if (Apputils.isMobileExact(phone)) {
                    showDialog();
                    Networks.Postutils(HttpUtils.binuser, this, map, new InterfaceBrek() {
                        @Override
                        public void Resp(String msg) {
                            dismissDialog();
                            BinUserBean bean = Apputils.getGson().fromJson(msg, BinUserBean.class);
                            // Kept both in memory and in preferences, so later screens and later
                            // launches see this user as type "2".
                            PublisUtils.userId = bean.getResult().getUserId();
                            PublisUtils.UserType = "2";
                            ShapreUtils.Showshare("userid", bean.getResult().getUserId());
                            ShapreUtils.Showshare("type", "2");
                            // A null or empty webtype means no jump target was passed, so the
                            // screen just goes back.
                            if (webtype == null || webtype.equals("")) {
                                onBackPressed();
                            } else {
                                // "1" builds a detail URL and "2" a video URL. For example, item
                                // "42" and user "7" give detaill + "itemId=42&userid=7". Any other
                                // value leaves urls as it was, initially "".
                                switch (PublisUtils.loginitype) {
                                    case "1":
                                        urls = HttpUtils.detaill + "itemId=" + PublisUtils.loginitemld + "&userid=" + bean.getResult().getUserId();
                                        break;
                                    case "2":
                                        urls = HttpUtils.video + "itemId=" + PublisUtils.loginitemld + "&userid=" + bean.getResult().getUserId();
                                        break;
                                }
                                // The page that led here is finished first, so only the rebuilt
                                // page with the new userid stays on the stack.
                                PublisUtils.webContentAcivity.finish();
                                Apputils.StartoneActvity(BinUserActiviity.this, WebContentAcivity.class, urls, PublisUtils.loginitemld
                                        , PublisUtils.loginitype, PublisUtils.loginititles);
                                finish();
                            }
                            // Shown in both branches, after navigation has started.
                            Apputils.ShowToasts("登录成功");
                        }

                        @Override
                        public void Error() {
                            dismissDialog();
                        }
                    });
                } else {
                    Apputils.ShowToasts("请输入正确的手机号码");
                }

                break;
            case R.id.yhxy:
            case R.id.yhxys:
                Apputils.StartoneActvity(this, WebActivity.class, HttpUtils.Yonghu, "用户协议");
                break;
        }
    }

    /**
     * An inner class so it can reach bauthcode directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the original label and lets the user request a new code.
            bauthcode.setText("获取验证码");
            bauthcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Locking clicks on every tick keeps the code from being requested again while the
            // count runs.
            bauthcode.setClickable(false);
            bauthcode.setText(millisUntilFinished / 1000 + "S");
        }

    }
}
