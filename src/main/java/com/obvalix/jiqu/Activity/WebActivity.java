/*
 * Shows a web page in an embedded WebView and lets that page drive the app through JSON commands,
 * while an optional reading timer earns coins. Init reads the URL and title from intent extras
 * "t1" and "t2", configures the WebView, hands this activity to Apputils.bindBridge under the name
 * "android", and loads the page. The page calls invoke to open native screens, close, proxy API
 * requests, share or ask for a guide. Replies go back by loading javascript:nativeCallBack(callId,
 * action, payload). When extra "t4" is present, onResume starts a Timer that ticks a Handler.
 * After 361 ticks the Handler calls NetworksAdcoin, which posts a read_ad coin request and plays a
 * flying-coin animation.
 */
package com.obvalix.jiqu.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;

import com.obvalix.jiqu.Bean.H5shareBean;
import com.obvalix.jiqu.Bean.ParamsIsBean;
import com.obvalix.jiqu.Bean.ShareBeans;
import com.obvalix.jiqu.Bean.Webcollbeans2;
import com.obvalix.jiqu.Interface.DialogDimessinf;
import com.obvalix.jiqu.Interface.H5interFaceBeak;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.CoinLoading;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.ImagviweAnimUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.MyApplication;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PopwinUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.ToastUtils;
import com.obvalix.jiqu.dialog.GoldDirectionsDialog;
import com.obvalix.jiqu.dialog.GoldRewardDialog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Overrides the Init and Layout hooks of Baseactivity; every view id that Init looks up must exist
 * in the layout that Layout returns.
 */
public class WebActivity extends Baseactivity {
    private static final String TAG = "WebActivity";
    /**
     * Set to null in onDestroy right after destroy().
     */
    WebView web;
    /**
     * url comes from extra "t1" and name from "t2"; url is also compared against
     * HttpUtils.disciple when the page asks for the guide.
     */
    String url, name;
    RelativeLayout relativeLayout;
    /**
     * Both fields are bound to R.id.coind, so they refer to the same view.
     */
    CoinLoading coinLoading, coind;
    RelativeLayout coinlayout;
    LinearLayout web_line;
    /**
     * A new Timer is made on each insTimers call; it is cancelled in onPause and on the 361st
     * tick.
     */
    Timer timer;
    /**
     * Starts at 1 and becomes 2 the first time page progress reaches 100; this file never sets it
     * back.
     */
    int isstart = 1;
    /**
     * Extra "t3", sent as the "content" of each read_ad request.
     */
    String item;
    /**
     * Counts timer ticks; it goes back to 0 only after the reward request is sent, so a pause and
     * resume continue the count.
     */
    int istime = 0;
    /**
     * Extra "t4"; when it is non-null, onResume chooses timed-reward mode instead of an immediate
     * read_ad post.
     */
    String pos;
    private String scm;
    private String spm;
    /**
     * Reset to the current time on page finish, resume and pause.
     */
    private long startTime;

    ViewGroup relaout;
    ImageView nyuan;
    private GoldRewardDialog goldRewardDialog;
    private GoldDirectionsDialog goldDirectionsDialog;

    /**
     * starttime is filled in onStart from Apputils.time().
     */
    String starttime, stoptime;


    //屏幕的宽高
    private int withs;
    /**
     * Screen size in pixels, read once in Init; animet uses half of each as the start point of the
     * coins.
     */
    private int heights;

    @SuppressLint({"JavascriptInterface", "WrongConstant"})
    @Override
    protected void Init() {
        //屏幕的宽高
        WindowManager wm = getWindowManager();
        withs = wm.getDefaultDisplay().getWidth();
        heights = wm.getDefaultDisplay().getHeight();
        setStatusbarColor("");
        web = (WebView) findViewById(R.id.web);
        coinLoading = (CoinLoading) findViewById(R.id.coind);
        coinlayout = (RelativeLayout) findViewById(R.id.coinlayout);
        web_line = (LinearLayout) findViewById(R.id.web_line);
        coind = (CoinLoading) findViewById(R.id.coind);
        relaout = (ViewGroup) findViewById(R.id.relaout);
        nyuan = (ImageView) findViewById(R.id.nyuan);


        //是否开启远程调试
        WebView.setWebContentsDebuggingEnabled(PublisUtils.WebDebug);
        // getExtras() returns null when the intent carries no extras, so this line requires at
        // least one extra to be present.
        url = getIntent().getExtras().getString("t1");
        name = getIntent().getExtras().getString("t2");
        //spm埋点
        scm = getIntent().getStringExtra("scm");
        // Tracking extras; getStringExtra gives null when the starter did not put them.
        spm = getIntent().getStringExtra("spm");
        relativeLayout = (RelativeLayout) findViewById(R.id.toole);
        setOneToolBar(name, true);
        web.getSettings().setDefaultTextEncodingName("utf-8");
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        Apputils.appWebCach(web, this);
        //字体大小不随系统变化
        web.getSettings().setTextZoom(100);
        // 设置 缓存模式
        web.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        // 开启数据库存储 API 功能
        web.getSettings().setDatabaseEnabled(true);
        //开启 DOM storage API 功能
        web.getSettings().setDomStorageEnabled(true);
        String ua = web.getSettings().getUserAgentString();
        // The marker is appended with no space, so it is joined onto the last token of the user
        // agent; page scripts can look for "js_nativeApp".
        web.getSettings().setUserAgentString(ua + "js_nativeApp");
        WebView.setWebContentsDebuggingEnabled(false);
        // The bridge is bound for the first URL before loading starts; later http(s) navigations
        // bind it again in shouldOverrideUrlLoading.
        Apputils.bindBridge(web, this, "android", url);
        web.loadUrl(Apputils.url_redirct(url));
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that are neither http nor https (for example tel: or an app scheme) go to
                // the system as ACTION_VIEW. If no app handles the link, the exception is
                // swallowed. True is returned in both cases, so the WebView never tries to load
                // such a URL itself.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(i);
                    } catch (Exception e) {
                        // no application handle it
                    }
                    return true;
                }

                // For web links the bridge is bound again with the new URL, and false lets the
                // WebView load the page itself.
                Apputils.bindBridge(view, WebActivity.this, "android", url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Any certificate error cancels the request, so that page does not load.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page restarts the read clock.
                reSetReadStartTime();
                System.out.println(view.getUrl() + "====");
                System.out.println(view.getOriginalUrl() + "====");
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The flag flips only once, on the first callback that reaches 100 percent.
                if (newProgress == 100 && isstart == 1) {
                    isstart = 2;
                }
            }
        });
        // Created once here; showGoldAnimation and setGoldNum check these for null before using
        // them.
        goldDirectionsDialog = new GoldDirectionsDialog();
        goldRewardDialog = new GoldRewardDialog();
    }

    @Override
    protected int Layout() {
        return R.layout.activity_web;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extras are read again on every resume, so returning to this screen repeats the choice
        // below.
        item = getIntent().getStringExtra("t3");
        pos = getIntent().getStringExtra("t4");
        // Without "t4", a read_ad request is posted on every resume where "t3" is present, and
        // both callbacks ignore the result.
        if (pos == null) {
            if (getIntent().getStringExtra("t3") != null) {
                HashMap<String, String> map = Apputils.GetHashmap();
                map.put("code", "read_ad");
                map.put("content", item);
                Networks.Postutils(HttpUtils.add_coin, map, new InterfaceBrek() {
                    @Override
                    public void Resp(String resp) {

                    }

                    @Override
                    public void Error() {

                    }
                });
            }
        } else {
            // In timed mode, the coin ring is shown and a fresh timer starts; istime is not reset
            // here, so ticks counted before a pause still count.
            coinlayout.setVisibility(View.VISIBLE);
            insTimers();
        }
        reSetReadStartTime();

    }

    //h5点击分享按钮
    @JavascriptInterface
    public void scrollPosition(String link) {

        // Gson maps the page's JSON into ShareBeans. The title, content, thumbnail and jump URL
        // fill the share popup anchored on the WebView.
        ShareBeans shareBean = Apputils.getGson().fromJson(link, ShareBeans.class);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareBean.getTitle());
        shareParams.setText(shareBean.getContent());
        shareParams.setImageUrl(shareBean.getThumbnailImg());
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        PopwinUtils.SharePop(this, web, shareParams, shareBean.getJumpUrl());
    }

    //h5点击分享的
    public void androidShare(String link) {
        ShareBeans shareBean = Apputils.getGson().fromJson(link, ShareBeans.class);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareBean.getTitle());
        shareParams.setText(shareBean.getContent());
        shareParams.setImageUrl(shareBean.getThumbnailImg());
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        PopwinUtils.SharePop(this, web, null, "");
    }

    @JavascriptInterface
    public void shareAndroid(String link) {
        // Same handling as scrollPosition, reached under a different method name.
        ShareBeans shareBean = Apputils.getGson().fromJson(link, ShareBeans.class);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareBean.getTitle());
        shareParams.setText(shareBean.getContent());
        shareParams.setImageUrl(shareBean.getThumbnailImg());
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        PopwinUtils.SharePop(this, web, shareParams, shareBean.getJumpUrl());
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();


    }

    @Override
    protected void onStart() {
        super.onStart();
        starttime = Apputils.time();
    }

    @Override
    public void onPause() {
        super.onPause();
        // timer stays null until insTimers has run, which happens only in timed mode.
        if (timer != null) {
            timer.cancel();
        }
        reSetReadStartTime();
    }

    /**
     * Drives the reward countdown. The Handler is bound to the looper from
     * MyApplication.getLoppesr(), so handleMessage runs on that looper's thread, while
     * TimerTask.run runs on the Timer's own thread. Each tick sends what=1. Ticks 1 to 360 update
     * the ring through insTimer(istime). Tick 361 stops the timer and requests the coins, about 36
     * seconds at one tick per 100 ms.
     */
    private void insTimers() {
        coinLoading.setType(3);
        timer = new Timer();
        Handler mHandler = new Handler(MyApplication.getLoppesr()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    istime++;
                    if (istime == 361) {
                        // Cancels whichever Timer the field holds at this moment, which is the one
                        // most recently created by insTimers.
                        timer.cancel();
                        istime = 0;
                        NetworksAdcoin();
                    } else {
                        coinLoading.insTimer(istime);

                    }
                }
                super.handleMessage(msg);
            }
        };
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // 需要做的事:发送消息
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        };

        // The first tick fires after 10 ms, and later ticks follow every 100 ms.
        timer.schedule(task, 0 + 10, 100);
    }

    /**
     * Sends the same read_ad payload as onResume, but here the response is used. Gson parses it
     * into Webcollbeans2.
     */
    public void NetworksAdcoin() {
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("code", "read_ad");
        map.put("content", item);
        Networks.Postutils(HttpUtils.add_coin, map, new InterfaceBrek() {
            @Override
            public void Resp(String resp) {
                Webcollbeans2 bean = Apputils.gson.fromJson(resp, Webcollbeans2.class);
                // With "t5" equal to "1", the number from "t4" is stored in PublisUtils.aditem;
                // any other non-null "t5" stores it in vidoeaditem. Integer.parseInt throws
                // NumberFormatException if "t4" is not numeric. "t4" is non-null here because the
                // timer only starts when pos is set.
                if (getIntent().getStringExtra("t5") != null) {
                    if (getIntent().getStringExtra("t5").equals("1")) {
                        PublisUtils.aditem = Integer.parseInt(getIntent().getStringExtra("t4"));
                    } else {
                        PublisUtils.vidoeaditem = Integer.parseInt(getIntent().getStringExtra("t4"));
                    }
                }
                ShapreUtils.Showshare(item, "2");
                // Coins are compared as text, so only the exact string "0" skips the toast and
                // animation; a value such as "00" would still trigger them.
                if (!bean.getResult().getCoins().equals("0")) {
                    DialogAnimet(bean.getResult().getCoins());
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Adds golds to the stored coin total by parsing both as integers, for example "120" plus "30"
     * gives "150". Integer.valueOf throws NumberFormatException on text that is not a number.
     */
    private void setGoldNum(String golds) {
        if (goldRewardDialog != null) {
            PublisUtils.Mycoin = String.valueOf(Integer.valueOf(PublisUtils.Mycoin)
                    + Integer.valueOf(golds));
        }
    }


    public void showGoldAnimation() {
        if (goldRewardDialog != null) {
            // The directions dialog is dismissed first so the reward dialog is not shown on top of
            // it.
            if (goldDirectionsDialog.isVisible()) {
                goldDirectionsDialog.dismiss();
            }

            goldRewardDialog.show(getSupportFragmentManager(), "dialog-gold_reward");
        }
    }

    private void DialogAnimet(String gold1) {
        new GoldRewardDialog(gold1, new DialogDimessinf() {


            @Override
            public void Update() {

            }
        });
        try {

            // The toast shows the coin amount right away; the flying coins follow 2000 ms later.
            ToastUtils.TaskToast(gold1);
            //延迟出现动画效果
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animet();
                }
            }, 2000);

        } catch (Exception e) {

        }

    }

    //动画
    private void animet() {
        // The list holds four values in order: startX, startY, endX, endY.
        List<Integer> lists = new ArrayList<>();
        Rect frame = new Rect();
        /**得到屏幕X Y*/
        int startX =withs/2;
        int startY = heights/2;
        /**得到终点的坐标X Y*/
        int[] location = new int[2];
        coind.getLocationInWindow(location);

        // If coind sits at window position (900, 200) and is 120 by 120, then endX is 900 + 10 =
        // 910 and endY is 200 - 60 - 0 = 140. frame is a new empty Rect, so frame.top is 0.
        int endX = location[0] + coind.getWidth() / 12;
        int endY = location[1] - (coind.getHeight() / 2) - frame.top;
        System.out.println(startX + "::::" + startY + ":::::" + endX + ":::::" + endY);
        //从屏幕的中间往底往游动
        lists.add(startX);
        lists.add(startY);
        lists.add(endX);
        lists.add(endY);
        // Passes 10, the container relaout, the coordinate list and the nyuan image to
        // ImagviweAnimUtils.addimgs.
        ImagviweAnimUtils.addimgs(10, relaout, this, lists, nyuan);


    }


    private void reSetReadStartTime() {
        startTime = System.currentTimeMillis();
    }


    /**
     * Entry point for page commands. The action key selects a branch, and actions with no matching
     * case do nothing. A missing required key makes getString or getJSONObject throw
     * JSONException. The outer catch prints it, so no reply reaches the page.
     */
    @JavascriptInterface
    public void invoke(String action_json) {
        Log.i("h5", action_json);
//返回的json格式
//{"action":"open",
// "callId":"1",
// "params":{"type":"2","url":"http://wwww.baidu.com"}}
        try {
            JSONObject json = new JSONObject(action_json);
            //提取对应key的json值
            String action = json.getString("action");
            switch (action) {
                case "open":
                    //打开页面和跳转页面
                    JSONObject params = json.getJSONObject("params");
                    //1 打开其他界面  2打开其他链接
                    String type = params.getString("type");
                    // Type "1" opens a native screen chosen by the "page" key; type "2" opens the
                    // link in H5Activty. Any other type does nothing.
                    switch (type) {
                        case "1":   //打开界面
                            String page = params.getString("page");
                            switch (page) {
                                case "homePage":

                                    Apputils.StartoneActvity(this, MainActivity.class, "1");
                                    break;
                                case "videoPage":
                                    Apputils.StartoneActvity(this, MainActivity.class, "2");
                                    break;
                                case "app_withdrawCash":
                                    //打开提现界面
                                    String money = params.getString("money");
                                    // An empty money string opens nothing.
                                    if (money != null && !money.equals("")) {
                                        Apputils.StartoneActvity(this, WithdrawalActivity.class, money, "2");
                                    }
                                    break;
                                case "app_money":
                                    //打开中心界面
                                    Apputils.StartoneActvity(this, ThedetailActivity.class, "1");
                                    break;

                                default:
                                    break;
                            }
                            break;
                        case "2":
                            try {
                                JSONObject data = params.getJSONObject("data");
                                if (data != null && data.getString("address").equals("teacher")) {
                                    if (data.getString("from").equals("banner")) {
                                        MobclickAgent.onEvent(this, "Myenlightening");
                                    } else {
                                        MobclickAgent.onEvent(this, "Welfareenlightening");
                                    }
                                }
                            } catch (Exception e) {

                            }
                            Apputils.StartoneActvity(this, H5Activty.class, params.getString("url"));
                            break;
                    }
                    break;
                case "close":
                    //关闭页面
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    });
                    break;
                case "sendApi":
                    //发送网络请求
                    //拼接Url
                    final String urls = json.getString("api");
                    //获取回调id
                    final String callId = json.getString("callId");
                    //获取参数
                    JSONObject params1 = json.getJSONObject("params");
                    //服务器请求
                    HashMap<String, String> map = Apputils.H5NetwrkParems(params1);
                    // The api path is appended to HttpUtils.Urls, and the params are converted
                    // into a string map by Apputils.H5NetwrkParems.
                    Networks.H5Post(HttpUtils.Urls + urls, map, new H5interFaceBeak() {
                        @Override
                        public void Resp(String resp) {
                            // Success and error both answer the page the same way, and the page
                            // matches the reply by callId. Example: callId "1" and resp {"a":1}
                            // load javascript:nativeCallBack("1","sendApi","{\"a\":1}").
                            web.loadUrl("javascript:nativeCallBack(" + jsString(callId) + "," + jsString(action) + "," + jsString(resp) + ")");
                        }

                        @Override
                        public void Error(String resp) {
                            web.loadUrl("javascript:nativeCallBack(" + jsString(callId) + "," + jsString(action) + "," + jsString(resp) + ")");
                        }
                    });
                    break;
                case "publicTurnShare":
                    //获取路由
                    String ishows = "";
                    // pathWay "friend" and "weChat" both share through type WEIXIN, and "QQ"
                    // through type QQ. "sweepCode" only opens HttpUtils.Myisshe and sends no
                    // request; other values do nothing.
                    params = json.getJSONObject("params");
                    String str_share = params.getString("pathWay");
                    switch (str_share) {
                        case "friend":
                            //埋点
                            MobclickAgent.onEvent(this, "Enlighteningimmediately");
                            ishows = "WEIXIN";
                            break;

                        case "weChat":
                            //埋点
                            MobclickAgent.onEvent(this, "wxEnlighteningimmediately");
                            ishows = "WEIXIN";
                            break;

                        case "sweepCode":
                            //埋点
                            MobclickAgent.onEvent(this, "Enlighteningandcode");
                            Apputils.StartoneActvity(this, H5Activty.class, HttpUtils.Myisshe);
                            break;

                        case "QQ":
                            //埋点
                            MobclickAgent.onEvent(this, "Enlighteningimmediately");
                            ishows = "QQ";
                            break;

                    }
                    // This condition lists the same three cases that set ishows, so the share
                    // request never goes out with an empty type.
                    if (str_share.equals("weChat") || str_share.equals("friend") || str_share.equals("QQ")) {
                        HashMap<String, String> maps = Apputils.GetHashmap();
                        maps.put("type", ishows);
                        Networks.Postutils(HttpUtils.share, maps, new InterfaceBrek() {
                            @Override
                            public void Resp(String resp) {

                                H5shareBean h5Bean = Apputils.gson.fromJson(resp, H5shareBean.class);
                                // For each channel, a way of LQR_CODE or RQR_CODE shares only the
                                // image; any other way shares a web link with title, content and
                                // image. The channel numbers passed to Apputils are 1 for weChat,
                                // 2 for friend and 4 for QQ.
                                switch (str_share) {
                                    case "weChat":
                                        if (h5Bean.getResult().getWay().equals("LQR_CODE") || h5Bean.getResult().getWay().equals("RQR_CODE")) {
                                            //二维码分享
                                            Apputils.ShareImg(1, null, h5Bean.getResult().getImage());
                                        } else {
                                            Apputils.ShareWeb(1, h5Bean.getResult().getLink(), h5Bean.getResult().getTitle(), h5Bean.getResult().getContent(), h5Bean.getResult().getImage());

                                        }

                                        break;

                                    case "friend":
                                        if (h5Bean.getResult().getWay().equals("LQR_CODE") || h5Bean.getResult().getWay().equals("RQR_CODE")) {
                                            //二维码分享
                                            Apputils.ShareImg(2, null, h5Bean.getResult().getImage());
                                        } else {
                                            Apputils.ShareWeb(2, h5Bean.getResult().getLink(), h5Bean.getResult().getTitle(), h5Bean.getResult().getContent(), h5Bean.getResult().getImage());

                                        }

                                        break;

                                    case "QQ":
                                        if (h5Bean.getResult().getWay().equals("LQR_CODE") || h5Bean.getResult().getWay().equals("RQR_CODE")) {
                                            //二维码分享
                                            Apputils.ShareImg(4, null, h5Bean.getResult().getImage());
                                        } else {
                                            Apputils.ShareWeb(4, h5Bean.getResult().getLink(), h5Bean.getResult().getTitle(), h5Bean.getResult().getContent(), h5Bean.getResult().getImage());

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
                    //跳转H5连接
                    JSONObject params2 = json.getJSONObject("params");
                    Apputils.StartoneActvity(this, H5Activty.class, params2.getString("url"));
                    break;
                case "withdrawPage":
                    //打开界面
                    JSONObject params3 = json.getJSONObject("params");
                    // Only pathWay "money" opens the detail screen; other values are ignored.
                    if (params3.getString("pathWay").equals("money")) {
                        Apputils.StartoneActvity(this, ThedetailActivity.class, "1");
                    }
                    break;
                case "shouldShowGuide":
                    //列表提示
                    if (url.equals(HttpUtils.disciple)) {
                        if (ShapreUtils.getShare("h5") == null) {
                            final String callIds = json.getString("callId");
                            JSONObject params4 = json.getJSONObject("params");
                            String positions = params4.getString("position");
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    // The reply payload is ParamsIsBean with action 1, serialized
                                    // by Gson and passed as a quoted string.
                                    ParamsIsBean bean = new ParamsIsBean();
                                    bean.setAction(1);
                                    String paramstas = Apputils.gson.toJson(bean).toString();
                                    web.loadUrl("javascript:nativeCallBack(" + jsString(callIds) + "," + jsString(action) + "," + jsString(paramstas) + ")");
                                }
                            });

                            ShapreUtils.Showshare("h5", "1");
                        }
                    }
                    break;
                // This action is accepted and has no effect.
                case "reloadData":
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Cleanup runs in this order: switch the cache to no-cache, clear form data, call
            // delete() on the cache directory, destroy the WebView, then drop the reference. Any
            // exception along the way is swallowed, so onDestroy always completes.
            web.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
            web.clearFormData();
            getCacheDir().delete();
            web.destroy();
            web.removeAllViews();
            web = null;
        } catch (Exception E) {

        }

    }

    private static String jsString(String value) {
        return JSONObject.quote(String.valueOf(value))
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
