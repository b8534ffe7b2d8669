/*
 * Hosts an embedded web page for binding an invite code, with the page chosen by the "t1" intent
 * extra, and exposes the activity to that page's scripts under the name "android". Scripts call
 * back through the JavascriptInterface methods, mostly invoke, which reads a JSON command and then
 * opens screens, closes the page, relays API requests, starts shares or answers a guide query.
 * Replies go back by loading javascript: URLs that call nativeCallBack or publicListParams, and
 * each string argument passes through jsString first. A native submit button separately posts the
 * typed code to the invite endpoint.
 */
package com.obvalix.jiqu.Activity;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvalix.jiqu.Bean.BangDIngBena;
import com.obvalix.jiqu.Bean.H5bean;
import com.obvalix.jiqu.Bean.H5shareBean;
import com.obvalix.jiqu.Bean.ParamsIsBean;
import com.obvalix.jiqu.Bean.PublicH5bean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.ToastUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Describe：填写邀请码业务模块
 */

public class InvitrationActivity extends Baseactivity {
    @BindView(R.id.yq_edit)
    EditText yqEdit;
    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.yqingfs)
    TextView yqingfs;
    @BindView(R.id.yzmnum)
    LinearLayout yzmnum;
    @BindView(R.id.shuryzm)
    LinearLayout shuryzm;
    @BindView(R.id.edttxt)
    TextView edttxt;
    @BindView(R.id.myweb)
    WebView web;
    /**
     * Raw "t1" extra. "1" and "2" pick the page URL; any other value leaves url empty.
     */
    String idnexs = "";
    public String url = "";
    /**
     * JSON of the shared request fields, handed to the page when its script calls updateRemark.
     */
    public String publicjson = "";
    int index = -1;
    String eds = "";

    @Override
    protected void Init() {
        setOneToolBar("绑定邀请码", true);
        setStatusbarColor("");
        idnexs = getIntent().getStringExtra("t1");
        switch (idnexs) {
            case "1":
                url = HttpUtils.MyThebinding;
                break;
            case "2":
                url = HttpUtils.VibMyThebinding;
                break;
        }
        web.getSettings().setDefaultTextEncodingName("utf-8");
        // JavaScript and DOM storage are enabled so the page's scripts can run and reach the
        // interface registered below.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setBlockNetworkImage(false);
        // 2: load without cache
        web.getSettings().setCacheMode(2);
        // Registers this activity so page scripts see its JavascriptInterface methods on an object
        // named android.
        web.addJavascriptInterface(this, "android");
        web.loadUrl(url);
        web.setWebViewClient(new WebViewClient() {
            //点击导航栏或者取消使，使跳转新的页面
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用当前的WebView加载网页
                Apputils.bindBridge(view, InvitrationActivity.this, "android", url);
                // bindBridge is called for the new URL before it loads into the same view.
                // Returning true tells the view that this client has handled the navigation.
                view.loadUrl(url);
                //消耗掉这个事件，给callback报告
                return true;
            }

            //页面读取完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            //网页出错时调用
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Load errors are only printed to standard output; the page is left as it is.
                System.out.println(description + "::" + failingUrl);
            }
        });
        // Gathers the app-wide request fields from PublisUtils, plus the base API URL, into one
        // bean for the page.
        PublicH5bean h5bean = new PublicH5bean(PublisUtils.apiVersion, PublisUtils.apiTime, PublisUtils.appId, PublisUtils.udid, PublisUtils.osType, PublisUtils.userId, HttpUtils.Urls, PublisUtils.UserType);
        publicjson = Apputils.gson.toJson(h5bean).toString();//回调函数时处理
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // When loading reaches 100, the page title replaces the fixed toolbar title set at
                // the start of Init.
                if (newProgress == 100) {
                    setOneToolBar(view.getTitle(), true);
                }
            }

        });
    }

    @Override
    protected int Layout() {
        return R.layout.invitration_main_layout;
    }


    @OnClick(R.id.tijiao)
    public void onClick() {
        // The code is sent exactly as typed, including empty text.
        String code = yqEdit.getText().toString();
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("inviteCode", code);
        map.put("comeFrom", "MY");
        // On success a two-second toast is shown and the screen goes back. On error the field is
        // cleared so the user can type the code again.
        Networks.Postutils(HttpUtils.Invite, map, new InterfaceBrek() {
            @Override
            public void Resp(String dimension_code) {
                ToastUtils.Gravity(2000, "绑定成功");
                onBackPressed();
            }

            @Override
            public void Error() {
                yqEdit.setText("");
            }
        });

    }

    public void Networksdate(){
        // Posts to the invite-code endpoint and shows the response's result in yqingfs; failures
        // are ignored.
        Networks.Postutils(HttpUtils.Invite_code,Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String t) {
                BangDIngBena bena = Apputils.gson.fromJson(t, BangDIngBena.class);
                yqingfs.setText(bena.getResult() + "");
            }

            @Override
            public void Error() {

            }
        });
    }

    @JavascriptInterface
    public void updateRemark(final String str) {
        // Script calls arrive off the main thread, and WebView calls must be made on it, so the
        // reply is posted to the UI thread. The incoming str is not read.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                web.loadUrl("javascript:publicListParams(" + jsString(publicjson) + ")");
            }
        });
    }

    private static String jsString(String value) {
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace(String.valueOf((char) 0x2028), "\\u2028")
                .replace(String.valueOf((char) 0x2029), "\\u2029");
    }

    @JavascriptInterface
    public void withdrawalAndroid(String str) {
        Apputils.StartoneActvity(InvitrationActivity.this, ThedetailActivity.class, "1");
    }

    @JavascriptInterface
    public void PupilLinkAndroid(String str) {
        // The argument must be JSON with a url field; that URL opens in H5Activty.
        H5bean h5bean = Apputils.gson.fromJson(str, H5bean.class);
        Apputils.StartoneActvity(this, H5Activty.class, h5bean.getUrl());
    }

    @JavascriptInterface
    public void test(String str) {
        Apputils.ShowToasts(str);
    }

    /**
     * Expects JSON with an action and, depending on the action, params and callId. Unknown actions
     * do nothing. Any parse failure or missing key raised directly in this method is caught at the
     * end and only printed.
     */
    @JavascriptInterface
    public void invoke(String str) {
        Log.i("h5", str);
        try {
            JSONObject jsonObject1 = new JSONObject(str);
            String action = jsonObject1.getString("action");
            String callId;
            switch (action) {
                case "open":
                    JSONObject params = jsonObject1.getJSONObject("params");
                    String type = params.getString("type");
                    // Type "1" opens a native page named by params.page, and only app_money is
                    // handled. Type "2" opens params.url in H5Activty.
                    switch (type) {
                        case "1":

                            String page = params.getString("page");
                            switch (page) {
                                case "app_money":
                                    //提现成功详情页面
                                    Apputils.StartoneActvity(InvitrationActivity.this, ThedetailActivity.class, "1");
                                    break;
                            }
                            break;
                        case "2":
                            // This try guards only the analytics lookup, so a missing data object
                            // or field still lets the URL below open.
                            try {
                                JSONObject data = params.getJSONObject("data");
                                if (data!=null){
                                    if (data.getString("address").equals("teacher")){
                                        if (data.getString("from").equals("banner")){//我的头部   老师
                                            MobclickAgent.onEvent(this,"Myenlightening");

                                        }else{//福利界面      老师
                                            MobclickAgent.onEvent(this,"Welfareenlightening");

                                        }
                                    }
                                }

                            }catch ( Exception e){

                            }
                            Apputils.StartoneActvity(InvitrationActivity.this, H5Activty.class, params.getString("url"));
                            break;
                    }
                    break;
                case "close"://关闭webview
                    // Going back must happen on the UI thread, not on the script thread this
                    // method runs on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    });
                    break;
                case "sendApi"://请求接口
                    // The api value is appended to the base URL. The reply echoes callId and
                    // action, for example nativeCallBack(callId, "sendApi", body), so the page can
                    // match it to its request.
                    callId = jsonObject1.getString("callId");
                    String callaction = jsonObject1.getString("api");
                    Networks.Postutils(HttpUtils.Urls + callaction, Apputils.GetHashmap(), new InterfaceBrek() {
                        @Override
                        public void Resp(String t) {
                            web.loadUrl("javascript:nativeCallBack(" + jsString(callId) + "," + jsString(action) + "," + jsString(t) + ")");
                        }

                        @Override
                        public void Error() {
                            // On failure the page receives no callback.
                            System.out.println("json转换失败");
                        }
                    });
                    break;
                case "publicTurnShare":
                    JSONObject arrays = jsonObject1.getJSONObject("params");
                    final String pathWay = arrays.getString("pathWay");
                    String bianma = "";
                    // weChat and friend both request the WEIXIN share content, and QQ requests QQ.
                    // sweepCode records its analytics event and opens the HttpUtils.Myisshe page
                    // instead, sending no share request.
                    switch (pathWay) {
                        case "weChat":
                            MobclickAgent.onEvent(InvitrationActivity.this, "wxEnlighteningimmediately");
                            bianma = "WEIXIN";
                            break;
                        case "friend":
                            MobclickAgent.onEvent(InvitrationActivity.this, "Enlighteningimmediately");
                            bianma = "WEIXIN";
                            break;
                        case "QQ":
                            MobclickAgent.onEvent(InvitrationActivity.this, "Enlighteningimmediately");
                            bianma = "QQ";
                            break;
                        case "sweepCode":
                            MobclickAgent.onEvent(InvitrationActivity.this, "Enlighteningandcode");
                            Apputils.StartoneActvity(InvitrationActivity.this, H5Activty.class, HttpUtils.Myisshe);
                            break;
                    }
                    if (pathWay.equals("weChat") || pathWay.equals("friend") || pathWay.equals("QQ")) {
                        HashMap<String, String> hashMap = Apputils.GetHashmap();
                        hashMap.put("type", bianma);
                        Networks.Postutils(HttpUtils.share, hashMap, new InterfaceBrek() {
                            @Override
                            public void Resp(String t) {
                                H5shareBean share = Apputils.gson.fromJson(t, H5shareBean.class);
                                // A way of LQR_CODE or RQR_CODE shares only the image; any other
                                // way shares a web link with title, content and image. The first
                                // argument is 1 for weChat, 2 for friend and 4 for QQ in both
                                // branches.
                                switch (pathWay) {
                                    case "weChat":
                                        if (!share.getResult().getWay().equals("LQR_CODE") && !share.getResult().getWay().equals("RQR_CODE")) {
                                            Apputils.ShareWeb(1, share.getResult().getLink(), share.getResult().getTitle(), share.getResult().getContent(), share.getResult().getImage());
                                        } else {
                                            Apputils.ShareImg(1, null, share.getResult().getImage());
                                        }
                                        break;
                                    case "friend":
                                        if (!share.getResult().getWay().equals("LQR_CODE") && !share.getResult().getWay().equals("RQR_CODE")) {
                                            Apputils.ShareWeb(2, share.getResult().getLink(), share.getResult().getTitle(), share.getResult().getContent(), share.getResult().getImage());
                                        } else {
                                            Apputils.ShareImg(2, null, share.getResult().getImage());
                                        }
                                        break;
                                    case "QQ":
                                        if (!share.getResult().getWay().equals("LQR_CODE") && !share.getResult().getWay().equals("RQR_CODE")) {
                                            Apputils.ShareWeb(4, share.getResult().getLink(), share.getResult().getTitle(), share.getResult().getContent(), share.getResult().getImage());
                                        } else {
                                            Apputils.ShareImg(4, null, share.getResult().getImage());
                                        }
                                        break;
                                }
                            }

                            @Override
                            public void Error() {

                            }
                        });
                    }
                    break;
                case "publicJumpLink":
                    JSONObject params1 = jsonObject1.getJSONObject("params");
                    String linkUrl = params1.getString("url");
                    Apputils.StartoneActvity(InvitrationActivity.this, H5Activty.class, linkUrl);
                    break;
                case "withdrawPage":
                    JSONObject params2 = jsonObject1.getJSONObject("params");
                    String str2 = params2.getString("pathWay");
                    // Only pathWay "money" opens the detail screen; other values are ignored.
                    if (str2.equals("money")) {
                        Apputils.StartoneActvity(InvitrationActivity.this, ThedetailActivity.class, "1");
                    }
                    break;
                case "shouldShowGuide"://新手引导
                    // Replies only when the loaded page is HttpUtils.disciple and the "h5"
                    // preference is unset. Storing "h5" right after means later requests get no
                    // reply.
                    if (url.equals(HttpUtils.disciple) && ShapreUtils.getShare("h5") == null) {
                        final String callIds = jsonObject1.getString("callId");
                        JSONObject params3 = jsonObject1.getJSONObject("params");
                        params3.getString("position");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reply body is a ParamsIsBean with action 1, serialized to
                                // JSON.
                                ParamsIsBean bean = new ParamsIsBean();
                                bean.setAction(1);
                                String dd = Apputils.gson.toJson(bean).toString();
                                web.loadUrl("javascript:nativeCallBack(" + jsString(callIds) + "," + jsString(action) + "," + jsString(dd) + ")");
                            }
                        });
                        ShapreUtils.Showshare("h5", "1");
                    }
                    break;
                // Accepted but does nothing.
                case "reloadData":
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
