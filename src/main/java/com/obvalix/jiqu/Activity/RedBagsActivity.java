/*
 * Shows the new-user red packet screen and lets the user log in to claim it. Init registers the
 * activity as the click listener and hides both login panels when UserType is "2". It also fetches
 * the packet amount into mTvCoin; a failed request closes the screen with a toast saying the
 * packet was already claimed. The phone option opens LoginActivity. The WeChat, QQ and Weibo
 * options first store sourc, then run ShareSDK authorization; onComplete reads the exported
 * profile according to sourc and passes it to Networkdate. Networkdate posts it to the third-party
 * login endpoint. Code "2000" leads to ShareLoginActivity; any other code is handled as a
 * completed login.
 */
package com.obvalix.jiqu.Activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obvalix.jiqu.Bean.Basebean;
import com.obvalix.jiqu.Bean.BinUserBean;
import com.obvalix.jiqu.Bean.QQbean;
import com.obvalix.jiqu.Bean.RedBagsCount;
import com.obvalix.jiqu.Bean.WeiboBean;
import com.obvalix.jiqu.Bean.Wxbean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.StatusBarUtil;

import java.util.HashMap;

public class RedBagsActivity extends Baseactivity implements View.OnClickListener {

    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.tv_coin)
    TextView mTvCoin;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.iv_weichat)
    LinearLayout mIvWeichat;
    @BindView(R.id.iv_qq)
    ImageView mIvQq;
    @BindView(R.id.iv_weibo)
    ImageView mIvWeibo;
    @BindView(R.id.btn_ok)
    TextView mBtnOk;
    @BindView(R.id.ll_already_login)
    LinearLayout mLlAlreadyLogin;
    @BindView(R.id.ll_not_login)
    LinearLayout mLlNotLogin;

    /**
     * Set by QQ, Wx or xl just before authorize; onComplete reads it to pick the bean class, and
     * it is sent to the server as "source".
     */
    String sourc="";
    /**
     * These four fields are overwritten in onComplete; if sourc matches no case, their previous
     * values are what gets sent.
     */
    String imageUrl="";
    String name="";
    String sex="";
    String id="";
    @Override
    protected void Init() {
         StatusBarUtil.darkMode(RedBagsActivity.this);
        mTvClose.setOnClickListener(this);
        mTvCoin.setOnClickListener(this);
        mIvPhone.setOnClickListener(this);
        mIvWeichat.setOnClickListener(this);
        mIvQq.setOnClickListener(this);
        mIvWeibo.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        // "2" is the UserType that Networkdate stores after a login, so a logged-in user sees
        // neither the not-logged-in nor the already-logged-in panel.
        if ("2".equals(PublisUtils.UserType)) {
            mLlNotLogin.setVisibility(View.GONE);
            mLlAlreadyLogin.setVisibility(View.GONE);
        }else {
            mLlNotLogin.setVisibility(View.VISIBLE);
            mLlAlreadyLogin.setVisibility(View.VISIBLE);
        }
        initRedPagsCount();

    }

    private void initRedPagsCount() {
        // The amount is fetched on every Init, and the response's result string is shown as it is.
        Networks.Postutils(HttpUtils.getRedBagsCount, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String data) {
                RedBagsCount rb = Apputils.getGson().fromJson(data, RedBagsCount.class);
                mTvCoin.setText(rb.getResult());

            }

            @Override
            public void Error() {
                // Any failure of this request is treated as the packet already being claimed: the
                // screen closes and the toast explains why.
                finish();
                Apputils.ShowToasts("您已经领取了新人红包！");
            }
        });

    }

    @Override
    protected int Layout() {
        return R.layout.activity_red_bags;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
                // Clicking the coin amount does nothing.
                case R.id.tv_coin:break;
                case R.id.iv_phone:

                    Apputils.Startactivity(RedBagsActivity.this, LoginActivity.class);
                    finish();
                    break;
                case R.id.iv_weichat:
                    // WeChat and QQ authorization run only when Apputils.IsShare returns true for
                    // this view; Weibo below has no such check.
                    if (Apputils.IsShare(1,RedBagsActivity.this,v)){
                        Wx();
                    }
                    break;
                case R.id.iv_qq:
                    if (Apputils.IsShare(4,RedBagsActivity.this,v)){
                        QQ();
                    }

                    break;
                case R.id.iv_weibo:
                    xl();
                    break;
                case R.id.btn_ok:
                    finish();
                    break;
        }

    }
    //QQ 登录
    public void QQ() {
        sourc = "QQ";
        authorize(QQ.NAME);
    }

    //微信 登陆
    public void Wx() {
        sourc = "WEIXIN";
        authorize(Wechat.NAME);
    }

    //微博登陆
    public void xl() {
        sourc = "WEIBO";

        authorize(SinaWeibo.NAME);
    }

    private void authorize(String platformName) {
        Platform plat = ShareSDK.getPlatform(platformName);

        if (plat == null) {
            return;
        }

        // An earlier authorization that is still valid is removed, so every login goes through
        // authorization again and returns a fresh profile.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }

        //监听操作授权登入平台
        plat.setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

                //导出平台返回的授权信息
                String sss = platform.getDb().exportData();

                // The id comes from getOpenid for WEIXIN and from getUserID for QQ and WEIBO; each
                // case parses the exported data into the bean class shown.
                switch (sourc) {
                    case "QQ":
                        Wxbean weichatbean = Apputils.gson.fromJson(sss, Wxbean.class);
                        // Gender "0" maps to sex "1" and any other value to "0"; for example, "1"
                        // becomes "0". A null gender throws inside this callback.
                        if (weichatbean.getGender().equals("0")) {
                            sex = "1";
                        } else {
                            sex = "0";
                        }
                        imageUrl = weichatbean.getIcon();
                        name = weichatbean.getNickname();
                        id = weichatbean.getUserID();
                        break;
                    case "WEIXIN":
                        QQbean QQbean = Apputils.gson.fromJson(sss, QQbean.class);
                        if (QQbean.getGender().equals("0")) {
                            sex = "1";
                        } else {
                            sex = "0";
                        }
                        imageUrl = QQbean.getIcon();
                        name = QQbean.getNickname();
                        id = QQbean.getOpenid();
                        break;
                    case "WEIBO":
                        WeiboBean weiboBean = Apputils.gson.fromJson(sss, WeiboBean.class);
                        if (weiboBean.getGender().equals("0")) {
                            sex = "1";
                        } else {
                            sex = "0";
                        }
                        imageUrl = weiboBean.getIcon();
                        name = weiboBean.getNickname();
                        id = weiboBean.getUserID();
                        break;
                    default:
                        break;
                }

                Networkdate(id, sourc, name, imageUrl, sex + "");


            }

            //错误信息 用户授权失败
            public void onError(Platform platform, int action, Throwable t) {
                // Authorization errors and cancellations are only logged, so the screen stays open
                // and nothing is sent.
                Log.i("1234", t.toString());

            }

            //取消授权
            public void onCancel(Platform platform, int action) {
                Log.i("1234", "onCancel");
            }
        });
        plat.SSOSetting(true);

        // showUser with null asks for the authorizing user's own profile, and its result arrives
        // in onComplete above.
        plat.showUser(null);

    }

    public void Networkdate(final String openId, final String source, final String nickName, final String avator, final String sex) {
        HashMap<String, String> maap = Apputils.GetHashmap();
        maap.put("openId", openId);
        maap.put("source", source);
        maap.put("nickName", nickName);
        maap.put("avator", avator);
        maap.put("sex", sex);
        // Source and openId are stored globally before the request, so they stay set even if the
        // login call fails.
        PublisUtils.LAiyuan = source;
        PublisUtils.OPid = openId;
        // Unlike the amount request, this call passes the activity as a context.
        Networks.Postutils(HttpUtils.third, this, maap, new InterfaceBrek() {
            @Override
            public void Resp(String data) {
                Basebean b = Apputils.getGson().fromJson(data, Basebean.class);
                // Code "2000" sends the user to ShareLoginActivity with only the avatar URL; the
                // other profile values are not passed on.
                if (b.getCode().equals("2000")) {
                    Apputils.StartoneActvity(RedBagsActivity.this, ShareLoginActivity.class, avator);
                    finish();
                } else {

                    // Every other code is read as a successful login, and the same response is
                    // parsed again as a BinUserBean to get the user id.
                    BinUserBean b3 = Apputils.getGson().fromJson(data, BinUserBean.class);
                    PublisUtils.userId = b3.getResult().getUserId();
                    PublisUtils.UserType = "2";
                    // The id and type "2" are saved under "userid" and "type" in shared
                    // preferences as well as in PublisUtils, so the login is kept beyond this
                    // process.
                    ShapreUtils.Showshare("userid", b3.getResult().getUserId());
                    ShapreUtils.Showshare("type", "2");
                    Apputils.ShowToasts("登录成功");
                    onBackPressed();
                }

            }

            // A failed login request is ignored, and the user stays on this screen.
            @Override
            public void Error() {

            }
        });


    }
}
