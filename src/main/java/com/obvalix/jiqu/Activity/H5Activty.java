/*
 * Shows the web page named by the intent extra "t1" in a com.tencent.smtt WebView and lets that
 * page drive the app through a JavaScript bridge. Init configures the view, installs navigation
 * and progress handlers, and serializes a snapshot of shared request parameters into publicjson.
 * The page sends JSON commands to invoke, whose "action" field selects navigation, closing, a
 * proxied HTTP request, sharing or a one-time guide prompt. Replies return through callNative,
 * which calls the page's nativeCallBack(callId, action, data) so the page can match each reply to
 * its request. The share helpers fetch share content from the server, choose a link or an image
 * share, and report the outcome as a WeixinBean state.
 */
package com.obvalix.jiqu.Activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;
import com.obvalix.jiqu.Bean.H5shareBean;
import com.obvalix.jiqu.Bean.ParamsIsBean;
import com.obvalix.jiqu.Bean.PublicH5bean;
import com.obvalix.jiqu.Bean.SharesignBean;
import com.obvalix.jiqu.Bean.WeixinBean;
import com.obvalix.jiqu.Interface.H5interFaceBeak;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.MyApplication;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONObject;

public class H5Activty extends Baseactivity {
    /**
     * The single WebView of this screen; callNative and every reply to the page go through it.
     */
    WebView web;
    /**
     * Loading indicator: it shows an animated image while the page loads and is hidden once
     * progress reaches 100.
     */
    ImageView lod;
    Gson gson;
    /**
     * Address taken from the "t1" extra; shouldShowGuide compares it with HttpUtils.disciple to
     * decide whether the guide reply applies to this page.
     */
    String url;
    RelativeLayout relativeLayout;
    /**
     * JSON text of a PublicH5bean, built once in Init and handed to the page by updateRemark;
     * later changes to the PublisUtils values are not reflected in it.
     */
    String publicjson = "";
    String starttime;
    String stoptime;
    String name ;
    int isstart = 1;

    @SuppressLint({"JavascriptInterface", "WrongConstant"})
    @Override
    protected void Init() {
        gson = new Gson();
        setStatusbarColor("");
        web = (WebView) findViewById(R.id.web);
        lod = (ImageView) findViewById(R.id.lod);
        // Requires the starting intent to carry extras; with none, getExtras() returns null and
        // this line throws before the page loads.
        url = getIntent().getExtras().getString("t1");

        relativeLayout = (RelativeLayout) findViewById(R.id.toole);
        //设置为可用Javascript
        web.getSettings().setDefaultTextEncodingName("utf-8");
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // Fixing text zoom at 100 keeps the page layout from following the system font size.
        web.getSettings().setTextZoom(100);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String userAgent = web.getSettings().getUserAgentString();
        // The appended marker lets page scripts detect from the user agent that they run inside
        // the app.
        web.getSettings().setUserAgentString(userAgent + "js_nativeApp");  //给本地js添加标识
        WebView.setWebContentsDebuggingEnabled(PublisUtils.WebDebug);
        // The bridge is bound with the starting url before the load; shouldOverrideUrlLoading
        // repeats the binding for each later address.
        Apputils.bindBridge(web, this, "android", url);
        web.loadUrl(Apputils.url_redirct(url));
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Apputils.bindBridge(view, H5Activty.this, "android", url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String url) {
                super.onReceivedError(webView, i, s, url);
                System.out.println(s + "::" + url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                sslErrorHandler.cancel();
            }
        });
        // The user id is URL-encoded before it is stored; the other values go into the bean
        // unchanged.
        PublicH5bean h5bean = new PublicH5bean(
                PublisUtils.apiVersion, PublisUtils.apiTime, PublisUtils.appId, PublisUtils.udid, PublisUtils.osType,
                Apputils.Urlencodes(PublisUtils.userId),
                HttpUtils.Urls, PublisUtils.UserType
        );
        publicjson = gson.toJson(h5bean).toString();
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    setOneToolBar(view.getTitle(), true);
                    lod.setVisibility(View.GONE);
                } else {
                    GlideUtils.Gifimgs(lod);
                }
            }
        });
    }

    /**
     * Builds a javascript: URL that calls nativeCallBack with three quoted string literals, for
     * example nativeCallBack("7","sendApi","{...}"). WebView calls belong on the UI thread, which
     * is why the guide reply is posted with runOnUiThread before calling this.
     */
    private void callNative(String callId, String action, String data) {
        web.loadUrl("javascript:nativeCallBack(" + jsString(callId) + "," + jsString(action) + "," + jsString(data) + ")");
    }

    private static String jsString(String value) {
        return JSONObject.quote(String.valueOf(value))
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    @Override
    protected int Layout() {
        return R.layout.activity_web;
    }

    @JavascriptInterface
    public void updateRemark(final String remark) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                web.loadUrl("javascript:publicListParams('" + publicjson + "')");
            }
        });
    }

    @JavascriptInterface
    public void invoke(String acrtions) {
        Log.i("h5", acrtions);
        try {
            JSONObject js = new JSONObject(acrtions);
            final String action = js.getString("action");
            switch (action) {
                case "withdrawPage":
                    JSONObject jsonObject = js.getJSONObject("params");
                    String pathWay = jsonObject.getString("pathWay");
                    // Only the "money" path opens the detail screen; any other pathWay does
                    // nothing.
                    switch (pathWay) {
                        case "money":
                            Apputils.StartoneActvity(this, ThedetailActivity.class, "1");
                            break;
                    }
                    break;
                case "open":
                    JSONObject o = js.getJSONObject("params");
                    // Type "1" maps a page name to a native screen; type "2" opens a new instance
                    // of this activity on the given url.
                    switch (o.getString("type")) {
                        case "1":
                            String p = o.getString("page");
                            switch (p) {
                                case "homePage":
                                    Apputils.StartoneActvity(this, MainActivity.class, "1");
                                    break;
                                case "app_withdrawCash":
                                    String money = o.getString("money");
                                    // An empty money string falls back to the main screen; a
                                    // missing "money" key makes getString throw, and the command
                                    // ends in the outer catch instead.
                                    if(money!=null&&!money.equals(""))
                                        Apputils.StartoneActvity(this, WithdrawalActivity.class, money, "2");
                                    else
                                        Apputils.StartoneActvity(this, MainActivity.class, "1");
                                    break;
                                case "app_money":
                                    Apputils.StartoneActvity(this, ThedetailActivity.class, "1");
                                    break;
                                case "videoPage":
                                    Apputils.StartoneActvity(this, MainActivity.class, "2");
                                    break;
                                case "fuli_page":
                                    Apputils.StartoneActvity(this, MainActivity.class, "3");
                                    break;
                            }
                            break;
                        case "2":
                            // The inner catch keeps a missing or malformed "data" object from
                            // stopping the launch below, so the analytics event is optional and
                            // the navigation always runs.
                            try {
                                JSONObject jsonObject1 = o.getJSONObject("data");
                                if (jsonObject1 != null) {
                                    // Only address "teacher" records an event: from "banner" logs
                                    // one event name, any other source logs the other.
                                    if (jsonObject1.getString("address").equals("teacher")) {
                                        if (jsonObject1.getString("from").equals("banner")) {
                                            MobclickAgent.onEvent(this, "Myenlightening");
                                        } else {
                                            MobclickAgent.onEvent(this, "Welfareenlightening");
                                        }
                                    }

                                }
                            } catch (Exception e) {

                            }
                            Apputils.StartoneActvity(this, H5Activty.class, o.getString("url"));
                            break;
                    }
                    break;
                case "close":
                    finish();
                    break;
                // Proxies an HTTP POST for the page: "api" is appended to HttpUtils.Urls and the
                // params object is turned into a string map. Success body and error text both go
                // back under the same callId and action, so the page has to tell them apart from
                // the content.
                case "sendApi":
                    final String api = js.getString("api");
                    final String callId = js.getString("callId");
                    JSONObject obj = js.getJSONObject("params");
                    HashMap<String, String> paramss = Apputils.H5NetwrkParems(obj);
                    String aurl = HttpUtils.Urls + api;

                    Networks.H5Post(aurl, paramss, new H5interFaceBeak() {

                        @Override
                        public void Resp(String t) {

                            callNative(callId, action, t);
                        }


                        @Override
                        public void Error(String s) {
                            callNative(callId, action, s);
                        }
                    });
                    break;
                case "reloadData":
                    break;
                case "publicTurnShare":

                    JSONObject params = js.getJSONObject("params");
                    final String str_share = params.getString("pathWay");
                    // This local shadows the field of the same name. Being final, it must be
                    // assigned on every path that reaches map.put; the default branch supplies ""
                    // for that, and "sweepCode" returns early instead.
                    final String name;
                    switch (str_share) {
                        case "weChat":
                            MobclickAgent.onEvent(this, "wxEnlighteningimmediately");
                            name = "WEIXIN";
                            break;
                        case "friend":
                            MobclickAgent.onEvent(this, "Enlighteningimmediately");
                            name = "WEIXIN";
                            break;
                        case "QQ":
                            MobclickAgent.onEvent(this, "Enlighteningimmediately");
                            name = "QQ";
                            break;
                        // Opens the HttpUtils.Myisshe page in a new instance of this activity and
                        // leaves invoke without the share request.
                        case "sweepCode":
                            MobclickAgent.onEvent(this, "Enlighteningandcode");
                            Apputils.StartoneActvity(this, H5Activty.class, HttpUtils.Myisshe);
                            return;
                        default:
                            name = "";
                            break;
                    }
                    // Only the three known paths request share content, so the empty name from the
                    // default branch is never sent.
                    if (str_share.equals("weChat") || str_share.equals("friend") || str_share.equals("QQ")) {
                        HashMap<String, String> map = Apputils.GetHashmap();
                        map.put("type", name);
                        // The response's "way" decides the share: LQR_CODE or RQR_CODE shares only
                        // the image, any other value shares a link with title, content and image.
                        // The first argument passed to ShareImg and ShareWeb follows str_share: 1,
                        // 2 or 4. No reply is sent to the page in this branch.
                        Networks.Postutils(HttpUtils.share, map, new InterfaceBrek() {
                            @Override
                            public void Resp(String result) {
                                H5shareBean bean = Apputils.gson.fromJson(result, H5shareBean.class);
                                switch (str_share) {
                                    case "weChat":
                                        if (bean.getResult().getWay().equals("LQR_CODE") || bean.getResult().getWay().equals("RQR_CODE")) {
                                            Apputils.ShareImg(1, null, bean.getResult().getImage());
                                        } else {
                                            Apputils.ShareWeb(1, bean.getResult().getLink(), bean.getResult().getTitle(), bean.getResult().getContent(), bean.getResult().getImage());
                                        }
                                        break;
                                    case "friend":
                                        if (bean.getResult().getWay().equals("LQR_CODE") || bean.getResult().getWay().equals("RQR_CODE")) {
                                            Apputils.ShareImg(2, null, bean.getResult().getImage());
                                        } else {
                                            Apputils.ShareWeb(2, bean.getResult().getLink(), bean.getResult().getTitle(), bean.getResult().getContent(), bean.getResult().getImage());
                                        }
                                        break;
                                    case "QQ":
                                        if (bean.getResult().getWay().equals("LQR_CODE") || bean.getResult().getWay().equals("RQR_CODE")) {
                                            Apputils.ShareImg(4, null, bean.getResult().getImage());
                                        } else {
                                            Apputils.ShareWeb(4, bean.getResult().getLink(), bean.getResult().getTitle(), bean.getResult().getContent(), bean.getResult().getImage());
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
                // Opens the url from params in a new instance of this activity, leaving the
                // current page in place.
                case "publicJumpLink":
                    JSONObject o1 = js.getJSONObject("params");
                    Apputils.StartoneActvity(this, H5Activty.class, o1.getString("url"));
                    break;
                // Answers only on the HttpUtils.disciple page and only while the "h5" preference
                // is unset. The flag is stored right after the reply is posted, so every later
                // call gets no answer.
                case "shouldShowGuide":
                    if (url.equals(HttpUtils.disciple)) {
                        if (ShapreUtils.getShare("h5") == null) {
                            final String callIds = js.getString("callId");
                            JSONObject js3 = js.getJSONObject("params");
                            String position = js3.getString("position");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The reply is a ParamsIsBean with action 1, serialized with
                                    // the field gson and sent back under the caller's callId.
                                    ParamsIsBean bean = new ParamsIsBean();
                                    bean.setAction(1);
                                    String str = gson.toJson(bean).toString();
                                    callNative(callIds, action, str);
                                }
                            });
                            ShapreUtils.Showshare("h5", "1");
                        }
                    }
                    break;
                // Unlike publicTurnShare, this share reports its outcome to the page through
                // callId.
                case "openThirdPartShare":
                    JSONObject js1 = js.getJSONObject("params");
                    String types = js1.getString("pathWay");
                    String shareType = js1.getString("shareType");
                    String callid = js.getString("callId");
                    Sharesiguni(types, action, callid, shareType);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*微信分享支持*/

    /**
     * 图文分享
     * @param type 类型
     * @param action 执行的 Action
     * @param callid 就执行 CallId ， 不能缺少
     * @param link 链接
     * @param title 主题
     * @param content 内容
     * @param image 图片
     */
    private void SharetypeWeb(String type, final String action, final String callid, String link,
                              String title, String content, String image){
        switch (type) {
            case "1":
                Apputils.ShareWeb(1, link,
                        title,
                        content,
                        image, new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                WeixinBean weixinBean = new WeixinBean();
                                weixinBean.setState("1");
                                String json = gson.toJson(weixinBean);
                                callNative(callid, action, json);
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                                WeixinBean weixinBean = new WeixinBean();
                                weixinBean.setState("0");
                                String json = gson.toJson(weixinBean);
                                callNative(callid, action, json);
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                WeixinBean weixinBean = new WeixinBean();
                                weixinBean.setState("0");
                                String json = gson.toJson(weixinBean);
                                callNative(callid, action, json);
                            }
                        });
                break;
            case "2":
                Apputils.ShareWeb(2, link,
                        title,
                        content, image,
                        new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                WeixinBean weixinBean = new WeixinBean();
                                weixinBean.setState("1");
                                String json = gson.toJson(weixinBean);
                                callNative(callid, action, json);
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                WeixinBean weixinBean = new WeixinBean();
                                weixinBean.setState("0");
                                String json = gson.toJson(weixinBean);
                                callNative(callid, action, json);
                                // Only this type-"2" error path also shows a toast in addition to
                                // the reply.
                                Apputils.ShowToasts("分享失败3");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                WeixinBean weixinBean = new WeixinBean();
                                weixinBean.setState("0");
                                String json = gson.toJson(weixinBean);
                                callNative(callid, action, json);
                            }
                        });
                break;
        }

    }

    /**
     *      * 分享图片
     *
     * @param images
     * @param type   分享目录
     * @param action Action 调用的回调事件
     */
    private void Sharetypeimg(String type, final String action, final String callid, String images) {
        switch (type) {
            case "1":
                Apputils.ShareImg(1, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        WeixinBean weixinBean = new WeixinBean();
                        weixinBean.setState("1");
                        String json = gson.toJson(weixinBean);
                        callNative(callid, action, json);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        WeixinBean weixinBean = new WeixinBean();
                        weixinBean.setState("0");
                        String json = gson.toJson(weixinBean);
                        callNative(callid, action, json);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        WeixinBean weixinBean = new WeixinBean();
                        weixinBean.setState("0");
                        String json = gson.toJson(weixinBean);
                        callNative(callid, action, json);
                    }
                }, images);
                break;
            case "2":
                Apputils.ShareImg(2, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        WeixinBean weixinBean = new WeixinBean();
                        weixinBean.setState("1");
                        String json = gson.toJson(weixinBean);
                        callNative(callid, action, json);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        WeixinBean weixinBean = new WeixinBean();
                        weixinBean.setState("0");
                        String json = gson.toJson(weixinBean);
                        callNative(callid, action, json);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        WeixinBean weixinBean = new WeixinBean();
                        weixinBean.setState("0");
                        String json = gson.toJson(weixinBean);
                        callNative(callid, action, json);
                    }
                }, images);
                break;
        }
    }

    /**
     * 分享回调更新唤醒
     *
     * @param types      唤醒目录 WeChatSession ： 微信好友 WeChatTimeLine 朋友圈
     * @param action     调用的 Action
     * @param callid     调用的CallID
     * @param shareType  分享类型
     */
    private void Sharesiguni(final String types, final String action, final String callid, String shareType) {
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("type", "WEIXIN");
        map.put("shareType", shareType);
        // Uses the shared Apputils.gson, shadowing the field of the same name for the rest of this
        // method.
        final Gson gson = Apputils.gson;
        final WeixinBean bean = new WeixinBean();
        if (!Apputils.isWeixinAvilible(MyApplication.getContextObject())) {
            bean.setState("2");
            String s4 = gson.toJson(bean);
            callNative(callid, action, s4);
        } else {
            Networks.Postutils(HttpUtils.share, map, new InterfaceBrek() {
                @Override
                public void Resp(String re) {
                    SharesignBean s = gson.fromJson(re, SharesignBean.class);
                    // types is matched exactly: "wechatSession" goes to target "1" and
                    // "wechatTimeLine" to "2". Any other value, including a different letter case,
                    // shares nothing and sends no reply.
                    switch (types) {
                        case "wechatSession":
                            // Way "SIGN_SHARE_LINK" shares a link; any other value shares only the
                            // returned image.
                            if (s.getResult().getWay().equals("SIGN_SHARE_LINK")) {
                                SharetypeWeb("1", action, callid, s.getResult().getLink(), s.getResult().getTitle(), s.getResult().getContent(), s.getResult().getImage());
                            } else {
                                Sharetypeimg("1", action, callid, s.getResult().getImage());
                            }
                            break;
                        case "wechatTimeLine":
                            if (s.getResult().getWay().equals("SIGN_SHARE_LINK")) {
                                SharetypeWeb("2", action, callid, s.getResult().getLink(), s.getResult().getTitle(), s.getResult().getContent(), s.getResult().getImage());
                            } else {
                                Sharetypeimg("2", action, callid, s.getResult().getImage());
                            }
                            break;
                    }
                }

                @Override
                public void Error() {


                }
            });
        }

    }

 
}
