/*
 * Hosts the welfare H5 page in an X5 WebView and drives a treasure-box countdown beside it. Init
 * sets up the WebView, registers androidObject under the name "android" and loads the money page.
 * The page then calls back through invoke and the other bridge methods to switch tabs, open
 * activities, proxy API posts and show dialogs. Native code pushes a reloadData message into the
 * page through nativeCallJS on start, when the fragment is shown again, and on Update. BoxTime
 * asks the server for the box time and either shows the claimable state or starts a TimeCount. Its
 * ticks share rotei, boxpro and miaos with BoxTime and the box click handler to paint the bar and
 * the time text.
 */
package com.obvalix.jiqu.Fragment;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.obvalix.jiqu.Activity.H5Activty;
import com.obvalix.jiqu.Activity.InvitrationActivity;
import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.WeixingActivity;
import com.obvalix.jiqu.Activity.WithdrawalActivity;
import com.obvalix.jiqu.Bean.BangdingBean;
import com.obvalix.jiqu.Bean.BaoxiangBean;
import com.obvalix.jiqu.Bean.BoxTiemBean;
import com.obvalix.jiqu.Bean.GetCoinBean;
import com.obvalix.jiqu.Bean.H5bean;
import com.obvalix.jiqu.Bean.ParemnBean;
import com.obvalix.jiqu.Bean.QQbean;
import com.obvalix.jiqu.Interface.H5interFaceBeak;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.CountDownTimer;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PopwinUtils;
import com.obvalix.jiqu.Utils.ProgessbaseView;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.SwingAnimation;
import com.obvalix.jiqu.Utils.ToastUtils;
import com.obvalix.jiqu.dialog.LoginDialog;
import com.obvalix.jiqu.dialog.ShareBingdingDialog;
import com.obvalix.jiqu.dialog.SignedSuccessDialog;
import com.obvalix.jiqu.dialog.SigninShareDialog;
import com.obvalix.jiqu.dialog.WeixinDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class H5MoneyFragemnt extends BaseFrament {
    WebView web;
    RelativeLayout baoxianglayout;
    TextView boaxiangtx;
    ProgessbaseView pg_view;
    private TextView righttx;
    private MainActivity mActivity;
    ImageView baoxiang;
    /**
     * Seconds field shown in the box timer. TimeCount.onTick keeps it between ticks, and BoxTime
     * seeds it from the remaining seconds modulo 60, using 60 when that is zero.
     */
    int miaos = 0;
    /**
     * The single box countdown. BoxTime and a box claim replace it, and onDestroyView cancels it.
     */
    private TimeCount time;
    /**
     * Tick counter for the progress bar: each tick adds one and the bar shows rotei times boxpro.
     * BoxTime seeds it with total minus remaining seconds so the bar resumes partly filled.
     */
    int rotei = 1;
    /**
     * Percent per second of the countdown, 100 divided by the total seconds. A 3600-second box
     * gives about 0.0278, so 1800 ticks fill half the bar.
     */
    float boxpro;
    /**
     * Box state flag: 1 when the box can be claimed and 2 while counting down. Every writer sets
     * it together with index.
     */
    int indextm = 2;
    /**
     * Public copy of the same box state as indextm.
     */
    public int index = 1;
    SwingAnimation swingAnimation;
    /**
     * name, imageUrl, sex and id hold the WeChat profile that authorize fills and Networkslogin
     * reads. publicjson holds the last reloadData message, which updateRemark sends again.
     */
    String name, imageUrl, sex, id, publicjson;

    /**
     * Binds the views, configures and loads the WebView, then wires the help link, using the
     * already inflated view. The bridge is registered before loadUrl so the first page load can
     * already reach window.android.
     */
    @Override
    void Init() {
        Tests();
        setToolBarStr("福利");
        setStatusbarColor("#ffffff");
        mActivity = (MainActivity) getActivity();
        web = view.findViewById(R.id.h5web);
        baoxianglayout = view.findViewById(R.id.baoxianglayout);
        boaxiangtx = view.findViewById(R.id.boaxiangtx);
        pg_view = view.findViewById(R.id.pg_view);
        baoxiang = view.findViewById(R.id.baoxiang);
        baoxianglayout.setVisibility(View.VISIBLE);
        web.getSettings().setDefaultTextEncodingName("utf-8");
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // Cache setup is handed to Apputils before the explicit LOAD_DEFAULT below, so the mode
        // set here replaces any cache mode the helper set.
        Apputils.appWebCach(web, getActivity());
        web.getSettings().setBlockNetworkImage(false);
        web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        String userAgentString = web.getSettings().getUserAgentString();
        // Appends the marker straight onto the existing agent string with no separator, so page
        // scripts can tell they run inside the app while the original agent stays intact.
        web.getSettings().setUserAgentString(userAgentString + "js_nativeApp");
        web.addJavascriptInterface(new androidObject(), "android");
        web.loadUrl(HttpUtils.money);
        web.getSettings().setTextZoom(100);
        // Every link the page follows loads in this same WebView. The bridge is bound again for
        // the new URL, the URL is loaded here, and true is returned so the WebView does not load
        // it a second time.
        web.setWebViewClient(new WebViewClient() {
                                 @Override
                                 public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                     Apputils.bindBridge(view, new androidObject(), "android", url);
                                     view.loadUrl(url);
                                     return true;
                                 }
                             }
        );
        web.setWebChromeClient(new WebChromeClient() {
                                   @Override
                                   public void onProgressChanged(WebView view, int newProgress) { // 载入进度改变而触发
                                   }
                               }
        );
        righttx = (TextView) view.findViewById(R.id.righttx);
        righttx.setVisibility(View.VISIBLE);
        righttx.setText("常见问题");
        // The "常见问题" button opens the FAQ URL in WebActivity and passes that same text along.
        righttx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Apputils.StartoneActvity(getActivity(), WebActivity.class, HttpUtils.changjianwenti, "常见问题");
            }
        });
    }

    /**
     * When the tab becomes visible again, the page is told to reload its data and the box time is
     * fetched again, so the box display follows the server after a hidden period.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ParemnBean paremnBean = new ParemnBean();
            paremnBean.setAction("reloadData");
            publicjson = Apputils.gson.toJson(paremnBean).toString();
            // The message is the Gson output of a bean with only action set. It is wrapped in
            // single quotes as the JS string argument to nativeCallJS.
            web.loadUrl("javascript:nativeCallJS(" + "'" + publicjson + "')");
            BoxTime();
        }
    }

    /**
     * Stops the countdown so its ticks no longer write into views that are being torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Besides the reload message and box-time fetch also done on show, onStart installs the box
     * click handler through BaoxiangNetworls.
     */
    @Override
    public void onStart() {
        super.onStart();
        ParemnBean paremnBean = new ParemnBean();
        paremnBean.setAction("reloadData");
        publicjson = Apputils.gson.toJson(paremnBean).toString();
        web.loadUrl("javascript:nativeCallJS(" + "'" + publicjson + "')");
        BoxTime();
        BaoxiangNetworls();
    }

    /**
     * Only refreshes the page data; the box countdown is left as it is.
     */
    @Override
    public void Update() {
        ParemnBean paremnBean = new ParemnBean();
        paremnBean.setAction("reloadData");
        publicjson = Apputils.gson.toJson(paremnBean).toString();
        web.loadUrl("javascript:nativeCallJS(" + "'" + publicjson + "')");
    }

    @Override
    int Layout() {
        return R.layout.h5_mainmoney_layout;
    }

    private static String jsString(String value) {
        return JSONObject.quote(value == null ? "null" : value)
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * 显示签收成功对话框
     *
     * @param title
     * @param coin
     */
    private void showSuccessDialog(String title, String coin, String imgUrl, String adurl) {
        // The confirm callback does nothing here. The dialog is attached to the host activity's
        // fragment manager under the tag dialogSuccess.
        SignedSuccessDialog dialog = new SignedSuccessDialog(title, coin, imgUrl, adurl);
        dialog.show(getActivity().getSupportFragmentManager(), "dialogSuccess");
        dialog.setOnConfirmBtnClick(new SignedSuccessDialog.OnDialogConfirmBtnClickListener() {
            @Override
            public void onConfirmClick() {

            }
        });
    }

    // 供H5页面以 "android" 调用的JS接口
    public class androidObject {

        /**
         * Single-string entry for welfare tasks. comment, share and read switch to the first tab,
         * video switches to the second, and sample opens a popup anchored on this fragment's view.
         * acceptDisciple and inviteCode depend on PublisUtils.UserType, and unknown codes do
         * nothing. The same mapping is repeated under welfareInterfaceTask in invoke.
         */
        @JavascriptInterface
        public void welfareTaskAndroid(String code) {
            mActivity.getSupportFragmentManager().beginTransaction();
            switch (code) {
                case "comment":
                    mActivity.startoneframg();
                    break;
                case "share":
                    mActivity.startoneframg();
                    break;
                case "read":
                    mActivity.startoneframg();
                    break;
                case "sample":
                    PopwinUtils.TheinstPopwin(getActivity(), view);
                    break;
                case "video":
                    mActivity.startTwoframg();
                    break;
                case "acceptDisciple":
                    // User type "2" logs an analytics event and opens the disciple page in
                    // H5Activty; any other type goes to WeixingActivity.
                    if (PublisUtils.UserType.equals("2")) {
                        MobclickAgent.onEvent(getContext(), "Welfareenlightening");
                        Apputils.StartoneActvity(getActivity(), H5Activty.class, HttpUtils.disciple, "h5");
                    } else {
                        Apputils.Startactivity(getActivity(), WeixingActivity.class);
                    }

                    break;
                case "inviteCode":
                    // Only types "2" and "1" act here; any other user type does nothing.
                    switch (PublisUtils.UserType) {
                        case "2":
                            Apputils.StartoneActvity(getActivity(), InvitrationActivity.class, "1");
                            break;
                        case "1":
                            Apputils.Startactivity(getActivity(), WeixingActivity.class);
                            break;
                    }
                    break;
            }
        }

        // H5统一调用入口，按 action 分发
        @JavascriptInterface
        public void invoke(String param) {
            // Expects JSON with an action string and, for most actions, a params object. A parse
            // error or missing key throws into the catch at the bottom, which only prints the
            // stack trace. A malformed call therefore has no effect and sends no reply to the
            // page.
            try {
                Log.i("h5", param);
                JSONObject jsonObject = new JSONObject(param);
                String action = jsonObject.getString("action");
                switch (action) {
                    case "close":
                        // Bridge calls arrive off the main thread, so the back press is posted to
                        // the UI thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().onBackPressed();
                            }
                        });
                        break;
                    case "open":
                        JSONObject params = jsonObject.getJSONObject("params");
                        // Type "1" switches to a native screen named by page; type "2" opens
                        // params.url in H5Activty. Other types do nothing.
                        switch (params.getString("type")) {
                            case "1":
                                String page = params.getString("page");
                                switch (page) {
                                    case "homePage":
                                        mActivity.startoneframg();
                                        break;
                                    case "videoPage":
                                        mActivity.startTwoframg();
                                        break;
                                    case "app_withdrawCash":
                                        String money = params.getString("money");
                                        // The withdraw screen opens only for a non-empty money
                                        // value, which is passed on with the extra "2".
                                        if (money !=null && !money.equals("")) {
                                            Apputils.StartoneActvity(getActivity(), WithdrawalActivity.class,money,"2");
                                        }
                                        break;
                                }
                                break;
                            case "2":
                                // The data block is optional. When its address is "teacher", an
                                // analytics event is logged, chosen by whether from is "banner".
                                // The empty catch lets a missing data, address or from fall
                                // through so the URL below still opens.
                                try {
                                    JSONObject data = params.getJSONObject("data");
                                    if (data != null) {
                                        if (data.getString("address").equals("teacher")) {
                                            String from = data.getString("from");
                                            if (from.equals("banner")) {
                                                MobclickAgent.onEvent(getContext(), "Myenlightening");
                                            } else {
                                                MobclickAgent.onEvent(getContext(), "Welfareenlightening");
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                String h5url = params.getString("url");
                                Apputils.StartoneActvity(getActivity(), H5Activty.class, h5url);
                                break;
                        }
                        break;
                    case "sendApi":
                        // Proxies an HTTP post for the page. params is turned into a string map
                        // and posted to the base URL plus api. The reply goes back through
                        // nativeCallBack with callId, the action name and the body, so the page
                        // can match replies to requests. For example, callId "0" and body B give
                        // nativeCallBack("0","sendApi",B), with every argument escaped by
                        // jsString.
                        String api = jsonObject.getString("api");
                        String callId = jsonObject.getString("callId");
                        JSONObject params1 = jsonObject.getJSONObject("params");
                        HashMap<String, String> hashMap = Apputils.H5NetwrkParems(params1);
                        Networks.H5Post(HttpUtils.Urls + api, hashMap, new H5interFaceBeak() {
                            @Override
                            public void Resp(String code) {
                                web.loadUrl("javascript:nativeCallBack(" + jsString(callId) + "," + jsString(action) + "," + jsString(code) + ")");
                            }

                            @Override
                            public void Error(String str) {
                                // Failures use the same callback shape, so the page receives the
                                // error text in the slot where the body would be.
                                web.loadUrl("javascript:nativeCallBack(" + jsString(callId) + "," + jsString(action) + "," + jsString(str) + ")");
                            }
                        });
                        break;
                    // Opens params.url in H5Activty with no analytics event; jumpTeacherPage below
                    // does the same but logs Myenlightening first.
                    case "publicJumpLink":
                        JSONObject params2 = jsonObject.getJSONObject("params");
                        String url = params2.getString("url");
                        Apputils.StartoneActvity(getActivity(), H5Activty.class, url);
                        break;
                    case "jumpTeacherPage":
                        MobclickAgent.onEvent(getContext(), "Myenlightening");
                        JSONObject params3 = jsonObject.getJSONObject("params");
                        String jumpPaage = params3.getString("url");
                        Apputils.StartoneActvity(getActivity(), H5Activty.class, jumpPaage);
                        break;
                    // Same routing as welfareTaskAndroid, with the task name read from
                    // params.taskName. It adds bindPhone, which opens LoginDialog in mode 3 with
                    // this fragment, and bindWechat, which starts WeChat authorization.
                    case "welfareInterfaceTask":
                        JSONObject params4 = jsonObject.getJSONObject("params");
                        String taskName = params4.getString("taskName");
                        switch (taskName) {
                            case "comment":
                                mActivity.startoneframg();
                                break;
                            case "share":
                                mActivity.startoneframg();
                                break;
                            case "read":
                                mActivity.startoneframg();
                                break;
                            case "sample":
                                PopwinUtils.TheinstPopwin(getActivity(), view);
                                break;
                            case "video":
                                mActivity.startTwoframg();
                                break;
                            case "acceptDisciple":
                                if (PublisUtils.UserType.equals("2")) {
                                    MobclickAgent.onEvent(getContext(), "Welfareenlightening");
                                    Apputils.StartoneActvity(getActivity(), H5Activty.class, HttpUtils.disciple, "h5");
                                } else {
                                    Apputils.Startactivity(getActivity(), WeixingActivity.class);
                                }

                                break;
                            case "inviteCode":
                                switch (PublisUtils.UserType) {
                                    case "2":
                                        Apputils.StartoneActvity(getActivity(), InvitrationActivity.class, "1");
                                        break;
                                    case "1":
                                        Apputils.Startactivity(getActivity(), WeixingActivity.class);
                                        break;
                                }
                                break;
                            case "bindPhone":
                                LoginDialog dialogcash = new LoginDialog(3, H5MoneyFragemnt.this);
                                dialogcash.show(getFragmentManager(), "login_dialog");
                                break;
                            case "bindWechat":
                                authorize();
                                break;
                        }
                        break;
                    // params is mapped onto GetCoinBean. The coin goes to the success dialog along
                    // with the ad's image and link URLs when an ad is present, and the coin
                    // animation on the host activity is stopped. Without an ad, both URLs stay
                    // empty strings.
                    case "signSuccess":
                        JSONObject params5 = jsonObject.getJSONObject("params");
                        GetCoinBean getCoinBean = Apputils.getGson().fromJson(params5.toString(), GetCoinBean.class);
                        GetCoinBean.ResultBean result = getCoinBean.getResult();
                        String coin = result.getCoin();
                        String adUrl = "", adurl = "";
                        if (result.getAd() != null || "null".equals(result.getAd())) {
                            adUrl = result.getAd().getAdImageUrl();
                            adurl = result.getAd().getAdUrl();
                        }
                        showSuccessDialog("恭喜您！获得", coin, adUrl, adurl);
                        mActivity.StopCoinAnim();
                        break;
                }
            } catch (
                    Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Ignores its argument and calls publicListParams with the last reloadData message, posted
         * to the UI thread because bridge calls arrive off it. Until onStart, onHiddenChanged or
         * Update has set publicjson, the script receives the text null.
         */
        @JavascriptInterface
        public void updateRemark(final String code) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    web.loadUrl("javascript:publicListParams(" + "'" + publicjson + "')");
                }
            });
        }

        /**
         * Reads the url field of the JSON into H5bean, opens it in H5Activty, then logs
         * Myenlightening.
         */
        @JavascriptInterface
        public void PupilLinkAndroid(String json) {
            H5bean h5bean = Apputils.gson.fromJson(json, H5bean.class);
            Apputils.StartoneActvity(
                    getActivity(), H5Activty.class, h5bean.getUrl());
            MobclickAgent.onEvent(getContext(), "Myenlightening");
        }

        /**
         * Only prints the code; the sign-in dialog is driven by the signSuccess action of invoke
         * instead.
         */
        @JavascriptInterface
        public void signSuccess(String code) {
            System.out.println(code + "=============================");
        }

    }

    /**
     * Starts WeChat login through ShareSDK to read the user's profile for binding, and returns
     * early when the platform is not available. Any existing authorization is removed first, so
     * the user is asked again. showUser(null) then fetches the current user's profile, which
     * arrives in onComplete.
     */
    private void authorize() {
        final Platform plat = ShareSDK
                .getPlatform(Wechat.NAME);
        if (plat == null) {
            return;
        }
        plat.setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> hashMap) {
                // The profile comes from the platform's stored data as JSON. Gender "0" is sent as
                // sex "1" and any other gender as "0", and the openid, not the userID, becomes id.
                String str = platform.getDb().exportData();
                QQbean qQbean = Apputils.gson.fromJson(str, QQbean.class);
                if (qQbean.getGender().equals("0")) {
                    sex = "1";
                } else {
                    sex = "0";
                }
                imageUrl = qQbean.getIcon();
                name = qQbean.getNickname();
                System.out.println(qQbean.getUserID() + "::userid" + qQbean.getOpenid() + "::opeinid");
                id = qQbean.getOpenid();
                // Networkslogin reads the fields just set, so they must be filled before this
                // call.
                Networkslogin();
            }

            // Errors and cancellation are only logged; nothing is bound.
            public void onError(Platform platform, int action, Throwable throwable) {
                Log.i("1234", throwable.toString());
            }

            public void onCancel(Platform platform, int action) {
                Log.i("1234", "onCancel");
            }

        });

        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * Posts the WeChat profile held in name, imageUrl, sex and id to the account-bind endpoint,
     * with source and bindType WEIXIN and bindFrom MY. Code "2000" shows WeixinDialog in type "2".
     * Every other code shows the "绑定成功" toast, preceded by ShareBingdingDialog when result is
     * non-empty and not "0".
     */
    public void Networkslogin() {
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        hashMap.put("openId", id);
        hashMap.put("source", "WEIXIN");
        hashMap.put("nickName", name);
        hashMap.put("avator", imageUrl);
        hashMap.put("sex", sex);
        hashMap.put("bindType", "WEIXIN");
        hashMap.put("bindFrom", "MY");
        Networks.Postutils(HttpUtils.account_bind, hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String code) {
                BangdingBean bean = Apputils.gson.fromJson(code, BangdingBean.class);
                if (bean.getCode().equals("2000")) {
                    String TYPE = "2";
                    WeixinDialog dialog = new WeixinDialog(TYPE);
                    dialog.show(getFragmentManager(), "weixin_dialog");
                } else {
                    if (bean.getResult() != null && !bean.getResult().equals("") && !bean.getResult().equals("0")) {
                        ShareBingdingDialog shareBingdingDialog=new ShareBingdingDialog(bean.getResult());
                        shareBingdingDialog.show(getFragmentManager(), "share_dialog_100");
                    }
                    ToastUtils.Gravity(2000, "绑定成功");
                }
            }

            // A network failure is ignored; nothing is shown to the user.
            @Override
            public void Error() {

            }
        });
    }

    /**
     * Shows the box and installs its click handler; the claim request is sent only when the box is
     * clicked.
     */
    public void BaoxiangNetworls() {
        baoxianglayout.setVisibility(View.VISIBLE);
        baoxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User type "2" claims the box, while "1" and "3" go to WeixingActivity instead.
                // Other types do nothing.
                switch (PublisUtils.UserType) {
                    case "2":
                        HashMap<String, String> hashMap = Apputils.GetHashmap();
                        // A successful claim stops the swing and restarts the bar from one tick.
                        // It then starts a fresh countdown from the server's countDown seconds and
                        // shows the coins won in SigninShareDialog.
                        Networks.Postutils(HttpUtils.Treasure_box, hashMap, new InterfaceBrek() {
                            @Override
                            public void Resp(String code) {
                                if (swingAnimation != null) {
                                    swingAnimation.cancel();
                                }
                                rotei = 1;
                                BaoxiangBean bean = Apputils.gson.fromJson(code, BaoxiangBean.class);
                                int shengyu = Integer.parseInt(bean.getResult().getCountDown());
                                indextm = 2;
                                index = 2;
                                // Splits the seconds into hours and whole minutes. For example,
                                // 3725 gives shis 1 and fens 125/60 = 2, padded to "02", so the
                                // text reads "1:02" until the first tick rewrites it with seconds.
                                int shis = 0;
                                int fens = 0;
                                //时
                                shis = shengyu / 60 / 60;
                                //分
                                fens = shengyu - 60 * 60 * shis;
                                fens = fens / 60;
                                baoxianglayout.setVisibility(View.VISIBLE);
                                String fenszong = "" + fens;
                                if (fenszong.length() == 1) {
                                    fenszong = 0 + fenszong;
                                }
                                // Percent per tick for a bar that starts empty, since rotei was
                                // reset to 1 above.
                                boxpro = 100f / Float.parseFloat(bean.getResult().getCountDown());
                                boaxiangtx.setText(shis + ":" + fenszong);
                                // Any previous timer is cancelled before the replacement starts,
                                // so only one countdown ticks at a time.
                                if (time == null) {
                                    time = new TimeCount(Integer.valueOf(bean.getResult().getCountDown()) * 1000, 1000);// 构造CountDownTimer对象
                                    time.start();
                                } else {
                                    time.cancel();
                                    time = new TimeCount(Integer.valueOf(bean.getResult().getCountDown()) * 1000, 1000);// 构造CountDownTimer对象
                                    time.start();
                                }
                                SigninShareDialog dialog = new SigninShareDialog(bean.getResult().getCoin());
                                dialog.show(getFragmentManager(), "sign_share_dialog");
                            }

                            @Override
                            public void Error() {

                            }
                        });
                        break;
                    case "3":
                    case "1":
                        Apputils.Startactivity(getActivity(), WeixingActivity.class);
                        break;
                }


            }
        });
    }


    /**
     * Countdown that drives the box: each tick advances the progress bar and rewrites the
     * remaining time, and onFinish switches to the claim state. It reads and writes the fragment's
     * rotei, boxpro, miaos, indextm and index, so BoxTime and the claim handler seed those before
     * start.
     */
    class TimeCount extends CountDownTimer {
        int count = 0;

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Marks the box claimable with a full bar, the "领取" text and both state flags at 1.
            // The swing animation is not started here; only BoxTime starts it.
            pg_view.setTheprogress(100);
            boaxiangtx.setText("领取");
            indextm = 1;
            index = 1;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            rotei++;
            float theint = rotei * boxpro;
            pg_view.setTheprogress((int) theint);
            // Whole seconds left. At 60 or more, the seconds field comes from miaos, which drops
            // by one per tick and goes back to 60 once it reaches zero. Under 60, it is taken
            // directly from miao.
            int miao = Integer.parseInt(String.valueOf(millisUntilFinished)) / 1000;
            if (miao < 60) {
                miaos = miao;
            } else if (miaos <= 0) {
                miaos = 60;
            }
            int shis = miao / 60 / 60;
            int fens = 0;
            String shisstr, fensstr;
            //分
            fens = miao - 60 * 60 * shis;
            fens = fens / 60;
            fensstr = "" + fens;
            // With 125000 ms left, miao is 125, shis 0 and fens 2, shown as "02". miaos goes from
            // 60 to 59, so the text reads "02:59". With 45000 ms left, miaos becomes 45 then 44
            // and the text is "00:44".
            miaos--;
            shisstr = "" + miaos;
            if (shisstr.length() == 1) {
                shisstr = 0 + shisstr;
            }
            baoxianglayout.setVisibility(View.VISIBLE);
            if (fensstr.length() == 1) {
                fensstr = 0 + fensstr;
            }
            // Under an hour the text is minutes:seconds; otherwise the hours get a leading 0. For
            // example, 3725 seconds with miaos at 5 before the tick reads "01:02:04".
            if (shis == 0) {
                boaxiangtx.setText(fensstr + ":" + shisstr);
            } else {
                boaxiangtx.setText(0 + "" + shis + ":" + fensstr + ":" + shisstr);

            }
            indextm = 2;
            index = 2;
        }
    }

    /**
     * Fetches the box's remaining and total seconds. Zero remaining shows the claimable state and
     * starts the swing. Otherwise the bar, text and seconds field are seeded from the reply and a
     * new TimeCount starts.
     */
    public void BoxTime() {
        Networks.Postutils(HttpUtils.Box_time, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String code) {
                // A running timer gets one more tick with zero time left and is then cancelled
                // before the reply is applied. That tick moves rotei and the text, which both
                // branches below set again.
                if (time != null) {
                    time.onTick(0);
                    time.cancel();
                }
                BoxTiemBean boxTiemBean = Apputils.gson.fromJson(code, BoxTiemBean.class);
                if (boxTiemBean.getResult().getCountDown().equals("0")) {
                    indextm = 1;
                    index = 1;
                    SetAnim();
                    boaxiangtx.setText("领取");
                    rotei = 1;
                    pg_view.setTheprogress(100);
                } else {
                    if (swingAnimation != null) {
                        swingAnimation.cancel();
                    }
                    // Elapsed seconds seed the tick counter so the bar resumes where it was. Total
                    // 3600 and countDown 1800 give rotei 1800 and boxpro 100/3600, so the next
                    // tick draws (int)(1801 × 0.02778) = 50.
                    rotei = Integer.parseInt(boxTiemBean.getResult().getTotleTime()) - Integer.parseInt(boxTiemBean.getResult().getCountDown());
                    boxpro = 100f / Float.parseFloat(boxTiemBean.getResult().getTotleTime());
                    index = 2;
                    indextm = 2;
                    int shengyu = Integer.parseInt(boxTiemBean.getResult().getCountDown());
                    int shis = shengyu / 60 / 60;
                    int fens = shengyu - 60 * 60 * shis;
                    fens = fens / 60;
                    baoxianglayout.setVisibility(View.VISIBLE);
                    String fenszong = "" + fens;
                    if (fenszong.length() == 1) {
                        fenszong = 0 + fenszong;
                    }
                    boaxiangtx.setText(shis + ":" + fenszong);
                    // Seeds the seconds field. A remaining time that is a whole number of minutes,
                    // such as 1800, gives 0 and is turned into 60, so the next decrement yields 59
                    // rather than -1.
                    miaos = shengyu % 60;
                    if (miaos == 0) {
                        miaos = 60;
                    }
                    // Any earlier timer was already cancelled at the top of this reply, so the new
                    // one runs alone.
                    time = new TimeCount(Integer.valueOf(boxTiemBean.getResult().getCountDown()) * 1000, 1000);// 构造CountDownTimer对象
                    time.start();
                }
            }

            @Override
            public void Error() {

            }
        });

    }

    /**
     * Starts the swing on the box layout; BoxTime and a successful claim cancel it when a new
     * countdown begins.
     */
    public void SetAnim() {
        swingAnimation = new SwingAnimation(0.0f, 18f, -18f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        swingAnimation.setDuration(300);// 每次摆动的时间
        swingAnimation.setRepeatCount(1000);// 循环的次数
        swingAnimation.setFillAfter(true);// 不会回到最初的位置
        swingAnimation.setStartOffset(1500);// 每次开始的偏离时间
        baoxianglayout.startAnimation(swingAnimation);
    }

    /**
     * Parses a fixed sample request shaped like what invoke's sendApi receives, and converts its
     * params with H5NetwrkParems. A JSONException is only printed.
     */
    public void Tests() {
        try {
            JSONObject jsonObject = new JSONObject(" {\"api\":\"/api/ucs/login/phone_verify\",\"type\":\"post\",\"params\":{\"phone\":13800000000,\"appId\":10010},\"callId\":\"0\"}");
            JSONObject params1 = jsonObject.getJSONObject("params");
            HashMap<String, String> hashMap = Apputils.H5NetwrkParems(params1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
