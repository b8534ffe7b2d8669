/*
 * Runs the third-party login screen. Tapping WeChat, QQ or Weibo authorizes through ShareSDK,
 * turns the returned profile JSON into an id, nickname, avatar and sex, and posts them to the
 * HttpUtils.third endpoint. On a response, the user id and type "2" are stored in PublisUtils and
 * through ShapreUtils, the login state becomes LoginedState, and the screen finishes. When a
 * non-empty "t1" extra was supplied, it first moves on via AppManager. The wxs and phoneloing
 * views hand over to LoginActivity, or to RedLoginActivty when t1 is present.
 */
package com.obvalix.jiqu.Activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.obvalix.jiqu.Utils.AppManager;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.widget.login.LoginContext;
import com.obvalix.jiqu.widget.login.LoginedState;

import java.util.HashMap;

public class WeixingActivity extends Baseactivity {

    @BindView(R.id.weixin)
    RelativeLayout weixin;
    @BindView(R.id.wxs)
    ImageView wxs;
    @BindView(R.id.qqs)
    ImageView qqs;
    @BindView(R.id.xs)
    ImageView xs;
    @BindView(R.id.xls)
    ImageView xls;
    @BindView(R.id.phoneloing)
    TextView phoneloing;
    @BindView(R.id.yhxy)
    TextView yhxy;
    @BindView(R.id.logingo)
    TextView logingo;
    private boolean islogin;
    /**
     * Holds the "t1" intent extra. Null sends the fallback paths to LoginActivity and any other
     * value sends them to RedLoginActivty; after a successful login an empty string counts the
     * same as null.
     */
    String ts1 = "";
    /**
     * These hold the profile from the latest authorization: the ShareSDK callback writes them and
     * Networkdate posts them. sourc also decides which bean the callback parses, so QQ, Wx and xl
     * set it before calling authorize.
     */
    String sourc = "";
    String imageUrl = "";
    String name = "";
    String sex = "";
    String id = "";

    @Override
    protected int Layout() {
        return R.layout.weixin_login_layout;
    }

    @Override
    protected void Init() {
        // When Apputils.isWeixinAvilible reports false, the screen opens the matching login
        // activity and finishes at once.
        boolean weixinAvilible = Apputils.isWeixinAvilible(this);
        setOneToolBar("", true);
        setStatusbarColor("");
        ts1 = getIntent().getStringExtra("t1");
        PublisUtils.getActivitylist().add(this);
        xs.setVisibility(View.GONE);
        if (!weixinAvilible) {
            if (ts1 == null) {
                Apputils.Startactivity(this, LoginActivity.class);
            } else {
                Apputils.Startactivity(this, RedLoginActivty.class);
            }
            finish();
        }
    }

    @OnClick({R.id.logingo, R.id.weixin, R.id.wxs, R.id.qqs, R.id.xls, R.id.phoneloing, R.id.yhxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logingo:
                // Both logingo and weixin start WeChat authorization, and only when
                // Apputils.IsShare allows it for the clicked view.
                if (Apputils.IsShare(1, this, view)) {
                    Wx();
                }
                break;
            case R.id.weixin:
                if (Apputils.IsShare(1, this, view)) {
                    Wx();
                }
                break;
            case R.id.wxs:
                // wxs and phoneloing both leave for the other login screen and finish this one.
                // With t1 present, they pass "1" as the extra.
                if (ts1 == null) {
                    Apputils.Startactivity(this, LoginActivity.class);
                } else {
                    Apputils.StartoneActvity(this, RedLoginActivty.class, "1");
                }
                finish();
                break;
            case R.id.qqs:
                if (Apputils.IsShare(4, this, view)) {
                    QQ();
                }
                break;
            // Weibo is started without the IsShare check that the other two platforms go through.
            case R.id.xls:
                xl();
                break;
            case R.id.phoneloing:
                if (ts1 == null) {
                    Apputils.Startactivity(this, LoginActivity.class);
                } else {
                    Apputils.StartoneActvity(this, RedLoginActivty.class, "1");
                }
                finish();
                break;
            case R.id.yhxy:
                Apputils.StartoneActvity(this, WebActivity.class, HttpUtils.Yonghu, "用户协议");
                break;
        }

    }

    // QQ
    public void QQ() {
        sourc = "QQ";
        authorize(QQ.NAME);
    }

    // 微信
    public void Wx() {
        sourc = "WEIXIN";
        authorize(Wechat.NAME);
    }

    // 微博
    public void xl() {
        sourc = "WEIBO";
        authorize(SinaWeibo.NAME);

    }

    private void authorize(String platformName) {
        // When ShareSDK returns no platform, nothing happens and no callback fires.
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            return;
        }


        // The listener is set before showUser so that this attempt's result reaches it. onError
        // and onCancel only log, and the screen stays as it is.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.i("1234", "onComplete");
                // The platform's database, exported as JSON, carries the profile. sourc picks the
                // bean class that parses it.
                String apname = platform.getDb().exportData();
                switch (sourc) {
                    case "QQ":
                        Wxbean wxbean = Apputils.gson.fromJson(apname, Wxbean.class);
                        // Gender "0" maps to sex "1", and any other value maps to "0". For
                        // example, a profile with gender "0" posts sex=1, and one with "1" posts
                        // sex=0.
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
                        QQbean qbean = Apputils.gson.fromJson(apname, QQbean.class);
                        if (qbean.getGender().equals("0")) {
                            sex = "1";
                        } else {
                            sex = "0";
                        }
                        imageUrl = qbean.getIcon();
                        name = qbean.getNickname();
                        id = qbean.getOpenid();
                        break;
                    case "WEIBO":
                        WeiboBean bean = Apputils.gson.fromJson(apname, WeiboBean.class);
                        if (bean.getGender().equals("0")) {
                            sex = "1";
                        } else {
                            sex = "0";
                        }
                        imageUrl = bean.getIcon();
                        name = bean.getNickname();
                        id = bean.getUserID();
                        break;
                }
                // Runs after the switch, so the posted values are the ones just filled in for the
                // current platform.
                Networkdate(id, sourc, name, imageUrl, sex + "");

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("1234", throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.i("1234", "onCancel");
            }
        });
        // Dropping a still-valid stored authorization makes every tap go through a fresh
        // authorization, so the profile is read anew.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);
        platform.showUser(null);//授权并获取用户信息
    }

    /**
     * Posts the profile under the keys openId, source, nickName, avator and sex. openId and source
     * are recorded in PublisUtils before the request, so they are set whatever the response.
     */
    public void Networkdate(String openId, String source, String nickName, String avatar, String gender) {
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("openId", openId);
        map.put("source", source);
        map.put("nickName", nickName);
        map.put("avator", avatar);
        map.put("sex", gender);
        PublisUtils.OPid = openId;
        PublisUtils.LAiyuan = source;
        Networks.Postutils(HttpUtils.third, WeixingActivity.this, map, new InterfaceBrek() {
            @Override
            public void Resp(String json) {
                // The response is read as a BinUserBean. Its result's userId becomes the logged-in
                // user and is stored both in PublisUtils and through ShapreUtils, together with
                // type "2".
                PublisUtils.HBdate = 1;
                Basebean basebean = Apputils.getGson().fromJson(json, Basebean.class);
                PublisUtils.getActivitylist().add(WeixingActivity.this);
                BinUserBean bean = Apputils.getGson()
                        .fromJson(json, BinUserBean.class);
                PublisUtils.userId = bean.getResult().getUserId();
                PublisUtils.UserType = "2";
                ShapreUtils.Showshare("userid", bean.getResult().getUserId());
                ShapreUtils.Showshare("type", "2");
                LoginContext.getLoginContext().setState(new LoginedState());
                Apputils.ShowToasts("登录成功");
                // With a non-empty t1, the login url is set for the new user id and
                // AppManager.NextActivity moves on before this screen closes; otherwise the screen
                // just closes.
                if (ts1 != null && !ts1.equals("")) {
                    PublisUtils.setLoginurl(bean.getResult().getUserId());
                    AppManager.NextActivity();
                    finish();
                } else {
                    finish();
                }

            }

            @Override
            public void Error() {

            }
        });
    }
}
