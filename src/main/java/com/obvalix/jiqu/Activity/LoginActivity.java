/*
 * Runs a phone-number login screen and three third-party sign-ins. Typing in the phone field
 * switches the submit button on or off. Submitting a valid 11-digit number opens
 * RedVerificationActivity, throttled by a shared list of send timestamps and the last number in
 * PublisUtils.phonestime. The WeChat, QQ and Weibo icons set sourc and call authorize, which asks
 * ShareSDK for the user profile; its listener maps the data to id, name, icon and sex and passes
 * them to Networkdate. Networkdate posts them to HttpUtils.third, stores the returned user id and
 * marks the login, then either reopens WebContentAcivity or goes back, depending on the "t1" extra
 * read in Init.
 */
package com.obvalix.jiqu.Activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obvalix.jiqu.Bean.Basebean;
import com.obvalix.jiqu.Bean.BinUserBean;
import com.obvalix.jiqu.Bean.QQbean;
import com.obvalix.jiqu.Bean.WeiboBean;
import com.obvalix.jiqu.Bean.Wxbean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PhoneEditText;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.ToastUtil;
import com.obvalix.jiqu.Utils.ToastUtils;
import com.obvalix.jiqu.jpush.JpushUtils;
import com.obvalix.jiqu.widget.login.LoginContext;
import com.obvalix.jiqu.widget.login.LoginedState;

import java.util.HashMap;

/**
 * The activity's own PlatformActionListener callbacks only show toasts; authorize registers a
 * separate anonymous listener on each platform.
 */
public class LoginActivity extends Baseactivity implements PlatformActionListener {
    @BindView(R.id.phoneed)
    PhoneEditText phoneed;
    @BindView(R.id.authcode)
    TextView authcode;
    @BindView(R.id.authcodeed)
    EditText authcodeed;
    @BindView(R.id.logingo)
    Button logingo;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.qqs)
    ImageView qqs;
    @BindView(R.id.xls)
    ImageView xls;
    /**
     * Read from phoneed by getPhoneText on each authcode or logingo click; this is the value that
     * is checked and forwarded.
     */
    String phone;
    @BindView(R.id.yhxy)
    TextView yhxy;
    @BindView(R.id.wxs)
    ImageView wxs;
    @BindView(R.id.brek)
    ImageView brek;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.toole)
    RelativeLayout toole;
    @BindView(R.id.sharemsg)
    EditText sharemsg;
    @BindView(R.id.yaoqings)// 邀请码部分可不填写也用不到了
            LinearLayout yaoqings;
    @BindView(R.id.phones)
    ImageView phones;

    private TimeCount time;
    String shapetype = "";
    /**
     * Set to 2, 1 or 3 after starting WeChat, QQ or Weibo authorization.
     */
    int type = 1;
    private boolean islogin;
    /**
     * Stays empty unless the launching intent carries a "t1" extra; a non-empty value makes
     * Networkdate reopen WebContentAcivity instead of going back.
     */
    String webtype = "";
    String urls = "";
    /**
     * Platform tag written by QQ, Wx and xl before authorize runs; the profile listener's switch
     * and the Networkdate call both read it.
     */
    String sourc = "";
    /**
     * These profile values are filled by the authorize listener and then passed to Networkdate.
     */
    String imageUrl = "";
    String name = "";
    String sex = "";
    String id = "";


    @Override
    protected void Init() {
        // Empties the shared timestamp history, so the send limit in onClick counts only requests
        // made since this screen was created.
        PublisUtils.getList().clear();//初始化一个数组
        this.getSwipeBackLayout().setEdgeTrackingEnabled(1);
        setOneToolBar("手机号登录", true);
        setStatusbarColor("");
        PublisUtils.getActivitylist().add(this);
        // Submit starts disabled; only the text watcher below turns it on.
        logingo.setClickable(false);
        logingo.setEnabled(false);
        // getStringExtra returns null when the extra is absent, so webtype keeps its empty default
        // then.
        if (getIntent().getStringExtra("t1") != null) {
            webtype = getIntent().getStringExtra("t1");
        }
        yaoqings.setVisibility(View.GONE);
        // 手机号编辑
        phoneed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Two checks run in order: the raw text length sets the button state first, then an
            // 11-character getPhoneText result can enable it again. For example, raw length 12
            // with 11 extracted digits first disables and then re-enables, so the button ends up
            // active.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() < 13) {
                    logingo.setTextColor(Color.parseColor("#b3ffffff"));
                    logingo.setClickable(false);
                    logingo.setEnabled(false);
                } else {
                    logingo.setTextColor(Color.parseColor("#ffffff"));
                    logingo.setClickable(true);
                    logingo.setEnabled(true);
                }

                if (phoneed.getPhoneText().length() == 11) {
                    logingo.setTextColor(Color.parseColor("#ffffff"));
                    logingo.setClickable(true);
                    logingo.setEnabled(true);
                }

            }
        });

    }

    @Override
    protected int Layout() {
        return R.layout.login_layout_main;
    }


    @OnClick({R.id.authcode, R.id.logingo, R.id.protocol, R.id.phones, R.id.wxs, R.id.qqs, R.id.xls, R.id.yhxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.authcode:                    //获取验证码
                phone = phoneed.getPhoneText();
                // Emptiness is checked before format so an empty field gets its own message.
                if (phone.isEmpty()) {
                    Apputils.ShowToasts("手机号不能为空");
                    return;
                }
                if (!(Apputils.isMobileExact(phone))) {
                    Apputils.ShowToasts("手机号码必须为11位，请重新输入");
                    return;
                }


                break;
            case R.id.phones:
                break;
            case R.id.yhxy: //用户协议
                Apputils.StartoneActvity(LoginActivity.this, WebActivity.class, HttpUtils.Yonghu, "用户协议");
                break;
            case R.id.wxs:           //微信授权
                // WeChat and QQ start only when Apputils.IsShare returns true for this view; Weibo
                // below has no such check.
                if (Apputils.IsShare(1, this, view)) {
                    Wx();
                    PublisUtils.LAiyuan = "WEIXIN";
                    type = 2;
                }
                break;
            case R.id.qqs:   //QQ 授权登录
                if (Apputils.IsShare(4, this, view)) {
                    PublisUtils.LAiyuan = "QQ";
                    QQ();
                    type = 1;
                }
                break;
            case R.id.xls: //微博授权登录
                PublisUtils.LAiyuan = "WEIBO";
                xl();
                type = 3;
                break;
            case R.id.logingo:  // 提交网络,进行网络请求
                phone = phoneed.getPhoneText();
                // The number must pass isMobileNumber and then be exactly 11 characters; passing
                // the first but not the second reaches the toast at the end of this case.
                if (!Apputils.isMobileNumber(phone)) {
                    ToastUtil.getShortToastByString(this, "手机号格式输入有误");
                    return;
                }
                if (phone.length() == 11) {
                    // Once four timestamps are recorded, this shows a toast and returns without
                    // opening the code screen while inta, the time since the first, is at most 60.
                    if (PublisUtils.getList().size() == 4) {
                        int inta = Integer.parseInt(Apputils.time()) - Integer.parseInt(PublisUtils.getList().get(0));
                        if (inta <= 60) {
                            ToastUtils.Gravity("短信发送受限，请5分钟后尝试");
                            return;
                        }
                        // Once the window has passed, a number different from the last one drops
                        // the oldest timestamp so the list can refill to four. Example: list
                        // [100,110,120,130] at time 150 gives 50, blocked; at time 200 gives 100,
                        // so 100 is removed and 200 appended, giving [110,120,130,200].
                        if (!PublisUtils.phonestime.equals(phone)) PublisUtils.getList().remove(0);
                    }
                    // First request in this history: remember the number, reset PublisUtils.times
                    // and record a timestamp.
                    if (PublisUtils.phonestime.equals("")) {
                        PublisUtils.phonestime = phone;
                        Apputils.StartoneActvity(this, RedVerificationActivity.class, phone);
                        PublisUtils.times = 0;
                        PublisUtils.getList().add("" + Apputils.time());
                        return;
                    }
                    // A different number also records a timestamp, resets times and becomes
                    // phonestime.
                    if (!PublisUtils.phonestime.equals(phone)) {
                        PublisUtils.getList().add("" + Apputils.time());
                        PublisUtils.phonestime = phone;
                        PublisUtils.times = 0;
                        Apputils.StartoneActvity(this, RedVerificationActivity.class, phone);
                        return;
                    }
                    // Same number as the last request: reopens the code screen without recording a
                    // timestamp, so repeats of one number don't add to the count.
                    Apputils.StartoneActvity(this, RedVerificationActivity.class, phone);
                    return;

                }
                Apputils.ShowToasts("请输入正确的手机号码");
                break;
            default:
                break;
        }
    }

    /**
     * Toast-only callbacks for the activity-level listener.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Apputils.ShowToasts("登录成功");

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Apputils.ShowToasts("登录失败,请退出重新登录");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Apputils.ShowToasts("授权失败");
    }

    /**
     * Sends the third-party identity to HttpUtils.third and completes the login on response.
     * openid and source are stored in PublisUtils before the request; the Error callback is empty,
     * so a failed request leaves the screen unchanged.
     */
    public void Networkdate(String openid, String source, String nickname, String icon, String gender) {
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("openId", openid);
        map.put("source", source);
        map.put("nickName", nickname);
        map.put("avator", icon);
        map.put("sex", gender);
        PublisUtils.OPid = openid;
        PublisUtils.LAiyuan = source;
        System.out.println(nickname + " 名字");
        Networks.Postutils(HttpUtils.third, LoginActivity.this, map, new InterfaceBrek() {
            @Override
            public void Resp(String resp) {
                Basebean bsan = Apputils.getGson().fromJson(resp, Basebean.class);
                // The user id from BinUserBean's result is written to PublisUtils, to preferences
                // under "userid" and as the push alias.
                BinUserBean bean = Apputils.getGson().fromJson(resp, BinUserBean.class);
                PublisUtils.userId = bean.getResult().getUserId();
                // User type "2" is kept both in memory and in preferences under "type".
                PublisUtils.UserType = "2";
                ShapreUtils.Showshare("userid", bean.getResult().getUserId());
                ShapreUtils.Showshare("type", "2");
                LoginContext.getLoginContext().setState(new LoginedState());
                JpushUtils.setAlias(bean.getResult().getUserId()); //注册极光推送的别名
                // With a "t1" extra, builds the detail ("1") or video ("2") URL from loginitemld
                // and the new user id, closes the WebContentAcivity held in PublisUtils and starts
                // a new one with the same item, type and title. Example: type "2", item 42, user 7
                // gives HttpUtils.video + "itemId=42&userid=7".
                if (!webtype.equals("")) {
                    switch (PublisUtils.loginitype) {
                        case "1":
                            urls = HttpUtils.detaill + "itemId=" + PublisUtils.loginitemld + "&" + "userid=" + bean.getResult().getUserId();
                            break;

                        case "2":
                            urls = HttpUtils.video + "itemId=" + PublisUtils.loginitemld + "&" + "userid=" + bean.getResult().getUserId();
                            break;

                    }
                    PublisUtils.webContentAcivity.finish();
                    Apputils.StartoneActvity(LoginActivity.this, WebContentAcivity.class, urls, PublisUtils.loginitemld, PublisUtils.loginitype, PublisUtils.loginititles);
                    finish();
                } else {
                    onBackPressed();
                }
                Apputils.ShowToasts("登录成功");
            }

            @Override
            public void Error() {

            }
        });
    }

    public void sinaweiUser() {

    }

    // 计时器类
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总的时间
         * @param countDownInterval 间隔时间
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps authcode unclickable while counting; integer division shows whole seconds, so
            // 59999 ms left gives "59S".
            authcode.setClickable(false);
            authcode.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // At the end of the countdown the label and clickability are restored.
            authcode.setText("获取验证码");
            authcode.setClickable(true);
        }
    }


    /**
     * Each of QQ, Wx and xl sets sourc before authorize, because the profile listener switches on
     * it.
     */
    public void QQ() {
        sourc = "QQ";
        authorize(QQ.NAME);
    }

    public void Wx() {
        sourc = "WEIXIN";
        authorize(Wechat.NAME);
    }


    /**
     * 使用新浪微博进行登录的处理事件
     */
    public void xl() {
        sourc = "WEIBO";
        authorize(SinaWeibo.NAME);
    }


    /**
     * Returns without action when ShareSDK has no platform of that name. Otherwise the listener
     * parses exportData() into the bean for sourc, fills the profile fields and calls Networkdate.
     */
    private void authorize(String plat) {
        Platform platform = ShareSDK.getPlatform(plat);
        if (platform == null) {
            return;
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //此处第三方平台授权成功返回用户信息
                Log.i("1234", platform.getDb().exportData());
                String aita = platform.getDb().exportData();
                // Each export is parsed with its own bean type: QQ with Wxbean, WEIXIN with
                // QQbean, WEIBO with WeiboBean.
                switch (sourc) {
                    case "QQ":
                        Wxbean wxbean = Apputils.gson.fromJson(aita, Wxbean.class);
                        // Gender "0" is sent as sex "1", and any other value as "0".
                        if (wxbean.getGender().equals("0")) {
                            sex = "1";
                        } else {
                            sex = "0";
                        }
                        imageUrl = wxbean.getIcon();
                        name = wxbean.getNickname();
                        id = wxbean.getUserID();
                        break;

                    case "WEIXIN":
                        QQbean qQbean = Apputils.gson.fromJson(aita, QQbean.class);
                        if (qQbean.getGender().equals("0")) {
                            sex = "1";
                        } else {
                            sex = "0";
                        }
                        imageUrl = qQbean.getIcon();
                        name = qQbean.getNickname();
                        id = qQbean.getOpenid();
                        break;

                    case "WEIBO":
                        WeiboBean weiboBean = Apputils.gson.fromJson(aita, WeiboBean.class);
                        if (weiboBean.getGender().equals("0")) {
                            sex = "1";
                        } else {
                            sex = "0";
                        }
                        imageUrl = weiboBean.getIcon();
                        name = weiboBean.getNickname();
                        id = weiboBean.getUserID();
                        break;

                }
                Networkdate(id, sourc, name, imageUrl, sex + "");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {//授权出错信息返回
                // Failure and cancel are only logged; no toast is shown.
                Log.i("1234", throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) { //授权取消信息
                Log.i("1234", "onCancel");
            }
        });
        // A still-valid stored authorization is removed so the flow starts fresh each time.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);// true不使用SSO授权，false使用SSO授权
        // Requests the profile; the result arrives in the listener registered above.
        platform.showUser(null); //获取用户资料
    }


}
