/*
 * Shows one article or video in an X5 WebView and links the page to native code, with type "1"
 * meaning article and "2" meaning video, as ShareNet's mapping shows. Init reads the intent
 * extras, builds the page URL, registers this activity with the page script as "android", and sets
 * up a layout listener that moves the comment bar when the keyboard opens. The page then drives
 * the activity through invoke and the other bridge methods: comment counts, sharing, related
 * items, fullscreen video and API calls whose responses go back through nativeCallBack. A
 * draggable coin widget tracks reading or watching rewards. Durationinfo picks its first state,
 * and coind's completion callback or every sixth accepted scroll report posts progress through
 * Networksdate or NetwrkVideo. Reward answers end in DialogAnimet, and several values are copied
 * into PublisUtils static fields along the way.
 */
package com.obvalix.jiqu.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.google.gson.Gson;
import com.obvalix.jiqu.Bean.CreateRedBagsBean;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.Bean.ListPositionBean;
import com.obvalix.jiqu.Bean.MyMoneyBean;
import com.obvalix.jiqu.Bean.RedBagsCount;
import com.obvalix.jiqu.Bean.ShareBeans;
import com.obvalix.jiqu.Bean.ShareUrlBen;
import com.obvalix.jiqu.Bean.ShareWebBean;
import com.obvalix.jiqu.Bean.Webcollbeans2;
import com.obvalix.jiqu.Bean.WebtimeBean;
import com.obvalix.jiqu.Interface.DialogDimessinf;
import com.obvalix.jiqu.Interface.H5interFaceBeak;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.AdUtiles;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.CoinLoading;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.ImagviweAnimUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PopwinUtils;
import com.obvalix.jiqu.Utils.ProgresstoComplete;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ScrollableWebView;
import com.obvalix.jiqu.Utils.ToastUtils;
import com.obvalix.jiqu.dialog.GoldRewardDialog;
import com.obvalix.jiqu.dialog.MoneyDialog;
import com.obvalix.jiqu.widget.login.LoginContext;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Implements OnTouchListener so one onTouch method can drag the coin widget (coinlayout) and the
 * minutes label (djline) and snap them to an edge.
 */
public class Webcontent210Activity extends Baseactivity implements View.OnTouchListener {
    private static final String TAG = "WebContent210";
    @BindView(R.id.linead)
    LinearLayout linead;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.web)
    ScrollableWebView web;//webview
    @BindView(R.id.likeimg)
    ImageView likeimg;//点赞
    @BindView(R.id.shapeimg)
    ImageView shapeimg;//分享
    @BindView(R.id.sendedtxt)
    EditText sendedtxt;//发表评论
    @BindView(R.id.send)
    TextView send;//点击发表并未留言时
    /**
     * Shows the comment count: hidden at 0, the number up to 99, and ".." above that.
     */
    @BindView(R.id.textnum)
    TextView textnum;//评论点赞文字显示
    /**
     * Spacer whose height is set to the gap under the bottom bar while the keyboard is open, and
     * reset to 0 when the keyboard closes.
     */
    @BindView(R.id.test2)
    View test2;

    @BindView(R.id.right)
    ImageView right;

    @BindView(R.id.botmtest)
    LinearLayout botmtest;

    /**
     * Loading image, visible while page progress is below 100; it is hidden at 100 or when the
     * page calls androidwebbin.
     */
    @BindView(R.id.webdialog)
    ImageView webdialog;

    //发表评论
    @BindView(R.id.sendetexts)
    EditText sendetexts;

    //最底部
    @BindView(R.id.bottom)
    LinearLayout mBottom;

    @BindView(R.id.toolbar_content)
    LinearLayout mToolbarContent;

    //硬币loading
    @BindView(R.id.djcoin_tx_web)
    TextView txweb;
    @BindView(R.id.coinlayout)
    RelativeLayout coinlayout;
    @BindView(R.id.dj_line_web)
    LinearLayout djline;
    @BindView(R.id.coind)
    CoinLoading coind;
    /**
     * Set to true in onShowCustomView and to false in exitFullScreen; the two views below are
     * swapped in and out of the WebView's parent.
     */
    private boolean isFullScreen;//是否全屏标识
    private View myNormalView;//正常播控件
    private View myVideoView;//全屏播放控件


    String text;
    String urls;

    /**
     * Minutes since midnight, as a string, taken from the "HH:MM" "time" extra; it stays null when
     * that extra is absent.
     */
    String times;

    private long startTime;//开始时间 进入首页记录
    //动画
    @BindView(R.id.nyuan)
    ImageView coni_yuan;
    @BindView(R.id.veiegroid)
    ViewGroup veiegroid;
    ViewGroup webviews;
    /**
     * Display width in pixels, set in Init. onTouch uses it to choose the snapping edge and animet
     * uses it for the screen centre.
     */
    private int withs = 0;//屏幕宽度

    private int heights = 0;//屏幕高度


    /**
     * startTimes is stamped on ACTION_DOWN; a MOVE or UP more than 100 ms later counts as a drag
     * instead of a tap.
     */
    long startTimes = 0;//点击开始时间
    long endTime = 0;//点击结束时间
    long endTimes = 0;//移动开始时间
    /**
     * Lowest Y at which a dragged coin widget may rest, set in Init to nine twelfths of the
     * display height.
     */
    float stopy = 0;//移动结束后对应Y轴坐标


    //上一页的activity传递的url
    String url = "";
    //时间戳分享使用
    String currentTime = "";
    //开始时间-结束时间-mBottom
    String starttim = "";
    String stoptime = "";
    /**
     * Local copy of the comment count, filled from the page's remarkCount() and raised by one
     * after each comment is sent.
     */
    int numsize = 0;
    /**
     * Bottom bar's Y position, sampled on every global layout pass.
     */
    int botm = 0;

    /**
     * Created only in insTimer; onPause cancels it when it is non-null.
     */
    private Timer timer;

    //极光推送跳转
    String Jpush = "";
    /**
     * Starts as the "t4" extra, but ShareNet replaces it with the share content, which SharePres
     * then uses as the share text.
     */
    String titles;

    String urlst = "";

    /**
     * Holds the starting URL after Init adds it.
     */
    List<String> urllist;

    int botheight = 0;
    int index = 0;//当前显示第几页

    //分享
    String shreurl = "";
    //键盘高度
    public static int keyboardHeight = 0;

    //webview变化
    boolean isVisiableForLast = false;

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =null;

    //图片变化
    int type_img = 1;

    int isanms = 0;

    /**
     * Counts handler ticks after the first 30; every fifth tick switches the share icon.
     */
    private int i = 0;


    /**
     * Value that onTouch returns: true consumes the gesture so no click fires, false lets the
     * click listener run.
     */
    boolean isonck = true;


    int yd_time = 0;//阅读时间戳

    String imgurl;

    boolean isvideo = true;

    /**
     * Set to 2 by DialogAnimet; the insTimer handler plays animet on its next tick and sets it
     * back to 1.
     */
    int isanmit = 1;

    int numpage;

    private GoldRewardDialog goldRewardDialog;
    /**
     * Related-item list from the page, replaced by each getListParmars call and indexed by
     * androidList.
     */
    List<ListBean.ResultBean.ContentsBean> webbeanList;


    /**
     * Supplies the layout resource that the base activity inflates.
     */
    @Override
    protected int Layout() {
        return R.layout.weblist_ayout_main;
    }

    /**
     * Server's completion flag as a string ("true"/"false"), written by Durationinfo and
     * Networksdate. It is null until the first of those responses arrives, so invoke checks it for
     * null before deciding between a coin animation and Complete.
     */
    private String Completetype;

    /**
     * Item id from the "t2" extra, sent with the reading, watch, share, report, collection and
     * praise calls.
     */
    private String itemld = "";

    private String scm;
    private String spm;
    /**
     * Defaults to "1" but Init overwrites it with the "t3" extra; "1" selects the article path and
     * "2" the video path everywhere.
     */
    private String type = "1";
    /**
     * Counts insTimer ticks; the share icon only starts cycling once it passes 30.
     */
    private int is = 0;

    /**
     * Last Apputils.time() value, parsed as an int, that Complete accepted; calls whose value is 6
     * or less above it are ignored.
     */
    private int startcomplet = 0;
    /**
     * Progress counter for Complete, kept between screens through PublisUtils.thearticlepos and
     * reset to 0 when it reaches 6.
     */
    private int comleti = 0;

    /**
     * Sets up screen metrics, the coin widget, the intent state, WebView settings and clients, and
     * the keyboard listener, then requests the share link. The order matters: type must be read
     * from the intent before coind.setType and the PublisUtils URLs are chosen, and url must get
     * its suffixes before loadUrl.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @JavascriptInterface
    @Override
    protected void Init() {

        WindowManager windowManager = getWindowManager();
        // Cached once; the drag snapping in onTouch and the centre point in animet depend on these
        // values.
        withs = windowManager.getDefaultDisplay().getWidth();
        heights = windowManager.getDefaultDisplay().getHeight();
        // Integer division happens before the float conversion: a 1920-pixel display gives 1920 /
        // 12 = 160, times 9 = 1440.
        stopy = windowManager.getDefaultDisplay().getHeight() / 12 * 9;

        // Both floating views share onTouch, which moves them together so the coin and the minutes
        // label stay in one place.
        coinlayout.setOnTouchListener(this);
        djline.setOnTouchListener(this);

        // Runs when the coin progress completes: articles report reading time through
        // Networksdate, and anything else reports watch time through NetwrkVideo.
        coind.setProgresstoComplete(new ProgresstoComplete() {
            @Override
            public void Update() {
                if (type.equals("1")) {
                    Networksdate();
                } else {
                    NetwrkVideo();
                }
            }
        });
        webbeanList = new ArrayList<>();
        //获取页面所传递的需要跟换的url 跟新webview
        getSwipeBackLayout().setEdgeTrackingEnabled(1);//右滑退出
        // Status bar and toolbar setup from the base activity; the true argument is passed to
        // setOneToolBar unchanged.
        setStatusbarColor("");
        setOneToolBar("", true);
        urllist = new ArrayList<>();
        // Remote debugging of page script follows the PublisUtils.WebDebug switch.
        WebView.setWebContentsDebuggingEnabled(PublisUtils.WebDebug);
        // Extras t1 to t4 carry the URL, item id, type code and title, and androidList sends them
        // in that order when it opens another item.
        url = getIntent().getStringExtra("t1");
        itemld = getIntent().getStringExtra("t2");
        type = getIntent().getStringExtra("t3");
        titles = getIntent().getStringExtra("t4");
        scm = getIntent().getStringExtra("scm");
        spm = getIntent().getStringExtra("spm");

        // Copies the current item into PublisUtils static fields so code outside this activity can
        // read them.
        PublisUtils.text = titles;
        PublisUtils.loginurl = url;
        PublisUtils.loginitemld = itemld;
        PublisUtils.loginitype = type;
        PublisUtils.loginititles = titles;
        right.setImageResource(R.mipmap.webshare);//加载分享图片
        right.setVisibility(View.VISIBLE);
        // Stores a non-empty "t5" extra in Jpush, which changes the back behaviour and the share
        // URL used in onStart.
        if (getIntent().getStringExtra("t5") != null && !getIntent().getStringExtra("t5").equals("")) {
            Jpush = getIntent().getStringExtra("t5");
        }
        if (getIntent().getStringExtra("time") != null && !getIntent().getStringExtra("time").equals("")) {
            currentTime = getIntent().getStringExtra("time");//时间戳
            // Reads "HH:MM" by position: "08:30" gives 8 * 60 + 30 = 510, and "&currentTime=510"
            // is appended to url.
            String hours = currentTime.substring(0, 2);
            String ain = currentTime.substring(3, 5);
            times = "" + (Integer.parseInt(hours) * 60 + Integer.parseInt(ain));
            url = url + "&currentTime=" + times;
        }




        webdialog.setImageResource(R.mipmap.lod);


        // Picks the coin display mode and the PublisUtils URL parts for the content type; for
        // video the resume time goes into botmurl when times is set.
        if (type.equals("1")) {
            coind.setType(1);

            PublisUtils.topurl = HttpUtils.detaill + "itemId=" + itemld + "&userid=";
            PublisUtils.botmurl = "&osType=ANDROID";
        } else if (type.equals("2")) {
            coind.setType(2);

            PublisUtils.topurl = HttpUtils.video + "itemId=" + itemld + "&userid=";
            PublisUtils.botmurl = (times != null ? "&currentTime=" + times : "") + "&osType=ANDROID";
        }


        // Page script and DOM storage are required because the page calls back into this activity
        // and native code calls page functions through loadUrl.
        web.getSettings().setDefaultTextEncodingName("utf-8");
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);//开启dom
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        //暂停解析图片
        web.getSettings().setBlockNetworkImage(true);
        //添加客户端支持
        Apputils.appWebCach(web, this);
        // Set after Apputils.appWebCach, so LOAD_DEFAULT is the final cache mode chosen here.
        web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        //手动游览器字体
        web.getSettings().setTextZoom(100);
        //暴漏部分java方法到js中、
        web.addJavascriptInterface(this, "android");

        // Adds the OS and API version after any currentTime, e.g.
        // "...itemId=7&currentTime=510&osType=ANDROID&apiVersion=" plus PublisUtils.apiVersion.
        url = url + "&osType=ANDROID&apiVersion=" + PublisUtils.apiVersion;
        System.out.println("" + url);
        // Every navigation stays in this WebView: the bridge is bound for the new URL, the URL is
        // loaded here, and returning true stops any other handling.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Apputils.bindBridge(webView, Webcontent210Activity.this, "android", s);
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Restarts the reading clock each time a page finishes loading.
                reSetReadStartTime();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        });

        // The URL goes through Apputils.url_redirct before loading, while urllist keeps the
        // unprocessed form.
        web.loadUrl(Apputils.url_redirct(url));

        urllist.add(url);

        //键盘弹出或收起时调整底部栏位置
        line4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The visible display frame shrinks when the soft keyboard opens, so its bottom
                // edge shows whether the keyboard is up.
                Rect r = new Rect();
                line4.getWindowVisibleDisplayFrame(r);

                int heights = line4.getRootView().getHeight();

                botm = (int) mBottom.getY();
                int height = getWindowManager().getDefaultDisplay().getHeight();
                // A gap of more than 200 pixels between the display height and the visible frame
                // bottom is taken as keyboard open; smaller gaps, such as a navigation bar, count
                // as closed.
                if (height - r.bottom > 200) {

                    likeimg.setVisibility(View.GONE);
                    shapeimg.setVisibility(View.GONE);
                    send.setVisibility(View.VISIBLE);
                    textnum.setVisibility(View.GONE);
                    // Moves the bar to sit just above the keyboard, and the spacer fills the space
                    // left below it.
                    mBottom.setY(r.height() - r.top);
                    test2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (r.height() - mBottom.getY())));
                } else {
                    // Keyboard closed: the spacer collapses, the like and share icons come back,
                    // and the bar returns to the bottom of the screen.
                    test2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0));

                    likeimg.setVisibility(View.VISIBLE);
                    shapeimg.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                    // The draft is cleared on every closed-keyboard layout pass, so text typed but
                    // not sent is lost when the keyboard hides.
                    sendedtxt.setText("");
                    botmtest.setVisibility(View.GONE);
                    // Screen height from Apputils minus the bar's own height puts the bar flush
                    // with the bottom edge.
                    mBottom.setY(Apputils.getAndroiodScreenProperty(Webcontent210Activity.this) - mBottom.getHeight());

                    // The count badge reappears only if a count above zero was loaded or sent
                    // earlier.
                    if (numsize > 0) {
                        textnum.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        likeimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The like icon only asks the page to run its pageScroll() function.
                web.loadUrl("javascript: pageScroll()");
            }
        });


        // Handles video fullscreen by swapping views and reports load progress so the loading
        // image, image blocking and comment count can be updated.
        web.setWebChromeClient(new WebChromeClient() {
                                   @Override
                                   public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                                       isFullScreen = true;

                                       // The video view replaces the WebView in the same parent;
                                       // the WebView is kept in myNormalView so exitFullScreen can
                                       // put it back.
                                       ViewGroup parent = (ViewGroup) web.getParent();
                                       parent.removeView(web);
                                       parent.addView(view);
                                       myVideoView = view;
                                       myNormalView = web;

                                       // Hides the bars and coin widget and turns the screen to
                                       // landscape for the video.
                                       Gonebar();
                                       setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                                   }

                                   @Override
                                   public void onHideCustomView() {
                                       exitFullScreen();
                                   }

                                   public void exitFullScreen() {
                                       isFullScreen = false;
                                       // Restores the WebView and portrait mode only if a
                                       // fullscreen view was shown earlier.
                                       if (myVideoView != null) {
                                           ViewGroup parent = (ViewGroup) myVideoView.getParent();
                                           parent.removeView(myVideoView);
                                           parent.addView(myNormalView);
                                           setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                           Visbintoolbar();
                                       }
                                   }

                                   @Override
                                   public void onProgressChanged(WebView webView, int i) {
                                       Log.e(TAG, "onProgressChanged: " + i);
                                       // Only full completion (100) counts as loaded; any lower
                                       // value shows the loading image again.
                                       if (i == 100) {
                                           webdialog.setVisibility(View.GONE);
                                           //放开解析图片
                                           web.getSettings().setBlockNetworkImage(false);

                                           //评论信息刷新
                                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                               // evaluateJavascript needs API 19 (KITKAT), so on
                                               // older devices the count and videoStart calls are
                                               // skipped.
                                               web.evaluateJavascript("remarkCount()",
                                                       new ValueCallback<String>() {
                                                           @Override
                                                           public void onReceiveValue(String s) {
                                                               // The result comes back JSON-encoded: an undefined
                                                               // result is "null", and a string such as "12"
                                                               // arrives as "\"12\"" with its quotes included.
                                                               if ("null".equals(s)) {
                                                                   textnum.setVisibility(View.GONE);
                                                                   numsize = 0;
                                                               } else if (s.equals("\"0\"")) {
                                                                   textnum.setVisibility(View.GONE);
                                                                   numsize = 0;
                                                               } else {
                                                                   //刷新
                                                                   numsize = Integer.parseInt(s.substring(1, s.length() - 1));

                                                                   if (numsize <= 99) {
                                                                       textnum.setText(s.substring(1, s.length() - 1));
                                                                   } else {
                                                                       textnum.setText("..");
                                                                   }
                                                                   if (numsize == 0 ) {
                                                                       textnum.setVisibility(View.GONE);
                                                                   } else {
                                                                       textnum.setVisibility(View.VISIBLE);
                                                                   }
                                                               }
                                                           }
                                                       });

                                               // For videos, playback starts once the page has
                                               // fully loaded.
                                               switch (type) {
                                                   case "1":
                                                       break;
                                                   case "2":
                                                       web.loadUrl("javascript:videoStart()");
                                                       break;
                                               }
                                           }
                                       } else {
                                           webdialog.setVisibility(View.VISIBLE);
                                       }
                                   }

                               }
        );
        // Fetches the share link during setup so SharePres already has shreurl when a share is
        // tapped.
        ShareNet();
    }


    /**
     * ButterKnife wires these clicks; the two coin views only get a click when onTouch returned
     * false for the gesture.
     */
    @OnClick({R.id.right, R.id.send, R.id.shapeimg, R.id.sendedtxt, R.id.dj_line_web, R.id.coinlayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                SharePres();
                break;
            case R.id.send:
                String contents = sendedtxt.getText().toString();
                // User types "1" and "3" get the login prompt and cannot comment.
                if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
                    Apputils.ShowToasts("请登录");
                } else {
                    if (contents.equals("")) {
                        Apputils.ShowToasts("输入不能为空");
                    } else {
                        // The comment goes into a double-quoted script string, so escapeJs must
                        // escape quotes, backslashes and line breaks first.
                        web.loadUrl("javascript:updateRemark(\"" + escapeJs(contents) + "\")");
                        sendedtxt.setText("");
                        // Raises the local count straight away instead of re-reading it from the
                        // page; for example 5 becomes 6 and is shown as "6".
                        if (numsize <= 99) {
                            numsize = numsize + 1;
                            textnum.setText(numsize + "");
                        } else {
                            textnum.setText("..");
                        }

                        textnum.setVisibility(View.VISIBLE);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && imm.isActive()) {
                            if (getCurrentFocus() != null) {
                                // The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                                imm.hideSoftInputFromWindow(Webcontent210Activity.this.getCurrentFocus().getWindowToken(), 2);
                            }

                        }


                    }
                    // Restores the like and share icons whether or not the comment was empty.
                    likeimg.setVisibility(View.VISIBLE);
                    shapeimg.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                }
                break;
            case R.id.shapeimg:
                SharePres();
                break;
            case R.id.sendedtxt:
                // For users who cannot comment, tapping the field opens WeixingActivity with "1".
                if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
                    Apputils.StartoneActvity(Webcontent210Activity.this, WeixingActivity.class, "1");
                }
                break;
            //点击硬币到记录界面
            case R.id.coinlayout:
            // Both coin views open the gold record page.
            case R.id.dj_line_web:
                Apputils.StartoneActvity(Webcontent210Activity.this, H5Activty.class, HttpUtils.goldRecord);
                break;


        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Shares the current item using the title and content from ShareNet, a local image file, and
     * shreurl. shreurl stays empty until the ShareNet response or the push value in onStart sets
     * it.
     */
    @SuppressLint("ResourceType")

    public void SharePres() {

        PublisUtils.shareItem = itemld;
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(PublisUtils.titles);
        shareParams.setText(titles);
        shareParams.setImagePath(Apputils.shareFile(this.getResources()));//本地文件路径
        shareParams.setShareType(Platform.SHARE_WEBPAGE);

        System.out.println(shreurl + ":" + titles + "::" + PublisUtils.shareItem);

        PopwinUtils.SharePop(Webcontent210Activity.this, shapeimg, shareParams, shreurl);

    }

    //举报
    @JavascriptInterface
    public void androidReport(String s) {

        // Opens the report screen for the current item and type; the argument from the page is not
        // used.
        Apputils.StartoneActvity(this, ReportActivity.class, itemld, type);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void androidwebbin(String s) {
        // The hide is posted to the UI thread because views can only be changed there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webdialog.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void androidShare(final String s) {
        // Page data is parsed on the bridge thread; only the popup, which touches views, runs on
        // the UI thread.
        final ShareBeans shareBeans = Apputils.getGson().fromJson(s, ShareBeans.class);
        final Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareBeans.getTitle());
        shareParams.setText(shareBeans.getContent());
        shareParams.setImageUrl(shareBeans.getThumbnailImg());

        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page's jump URL is shared instead of shreurl.
                PopwinUtils.SharePop(Webcontent210Activity.this, shapeimg, shareParams, shareBeans.getJumpUrl());
            }
        });
    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void androidDialog(String s) {

    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void androidReply(String s) {
        // Passes the page's string unchanged to the reply screen.
        Apputils.StartoneActvity(Webcontent210Activity.this, WebcontentItemActivity.class, s);

    }

    @JavascriptInterface
    public void scrollPosition(String aaa) {
        if (PublisUtils.UserType.equals("2")) {
        }

    }

    //获取文章列表的集合
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void getListParmars(String parmar) {

        // Clears the list before adding, so each call replaces it; androidList indexes into the
        // newest list.
        webbeanList.clear();
        final ListBean listBean = Apputils.getGson().fromJson(parmar, ListBean.class);
        webbeanList.addAll(listBean.getResult().getContents());
    }

    /**
     * Opens the related item at the decimal index the page sends, so getListParmars must have
     * filled webbeanList first. Articles and videos open another instance of this activity with a
     * detail or video URL, and ads open WebActivity with their link.
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void androidList(String index) {
        String urls = "";
        String typset = "";
        // Only ARTICLE and VIDEO build a URL and type code; AD leaves both empty because it takes
        // the WebActivity branch below.
        switch (webbeanList.get(Integer.parseInt(index)).getContentType()) {
            case "ARTICLE":
                urls = HttpUtils.detaill_v200 + "itemId=" + webbeanList.get(Integer.parseInt(index)).getItemId() + "&userid=" + PublisUtils.userId;
                typset = "1";
                break;
            case "VIDEO":
                urls = HttpUtils.video + "itemId=" + webbeanList.get(Integer.parseInt(index)).getItemId() + "&userid=" + PublisUtils.userId;
                typset = "2";
                break;
            case "AD":
                break;
        }





        System.out.println(index+":::::"+webbeanList.get(Integer.parseInt(index)).getTitle());
        if (webbeanList.get(Integer.parseInt(index)).getContentType().equals("AD")) {
            Apputils.StartoneActvity(Webcontent210Activity.this, WebActivity.class,
                    webbeanList.get(Integer.parseInt(index)).getLinkUrl(), ""
                    , webbeanList.get(Integer.parseInt(index)).getItemId(), null, null
                    , null, webbeanList.get(Integer.parseInt(index)).getScm()
                    , spm);

        } else {
            // Records non-ad items locally before the new screen opens.
            Apputils.LocalRecords(webbeanList.get(Integer.parseInt(index)));
            String itemid = webbeanList.get(Integer.parseInt(index)).getItemId();
            String title = webbeanList.get(Integer.parseInt(index)).getTitle();
            // Sends the URL, item id, type code and title in the slots read as t1 to t4, then the
            // item's scm and this screen's spm.
            Apputils.StartoneActvity(Webcontent210Activity.this, Webcontent210Activity.class,
                    urls, itemid,
                    typset, "" + title, null, null, webbeanList.get(Integer.parseInt(index)).getScm(), spm);
        }
    }

    /**
     * The page switches between X5 fullscreen and standard fullscreen through these two calls.
     */
    @JavascriptInterface
    public void onX5ButtonClicked() {
        enableX5FullscreenFunc();
    }

    @JavascriptInterface
    public void onCustomButtonClicked() {
        disableX5FullscreenFunc();
    }

    private void enableX5FullscreenFunc() {

        // Only possible when the X5 extension exists; otherwise nothing changes.
        if (web.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            // true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 2);
            // H5视频全屏时，采用当前webview实例生成一个宿主全屏的播放器；
            // 1：以普通View的方式内嵌在当前页面中，不会有全屏动画或者转屏，在各个版本均保持一致表现；

            // 2：以Activity的形式全屏，保证最佳的全屏体验。
            // 3：以Activity的形式全屏，并且支持下列于当前webview相关的配置
            /**
             * useWebViewBackgroundForVideo，视频旋转时的背景颜色，默认黑色；
             * videoLogoImage，播放视频时的logo，注意必须设置；
             * videoBackgroundImage，视频暂停时的背景图片，注意必须设置；
             * videoLoadingImage，视频开始加载时的背景图片，注意必须设置；
             */

            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }

    }

    private void disableX5FullscreenFunc() {

        if (web.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            // Differs from enableX5FullscreenFunc only in choosing standard fullscreen.
            data.putBoolean("standardFullScreen", true);
            // true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);

            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Runs on every start: for articles it loads the ad slot, for logged-in users ("2") it
     * refreshes reward state, it processes a push-sourced visit, and it shows the guide overlay.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (type.equals("1")) {

            // Requests ads for position "15"; the response fills linead through NetworkList.
            NetworkList("15");
        }
        if (PublisUtils.UserType.equals("2")) {
            Durationinfo();

        }
        PublisUtils.text = titles;
        //推送跳转
        if (Jpush == null || Jpush.equals("")) {

        } else {
            // When the screen was opened from a push, the push value becomes the share URL and a
            // "read_push" coin claim is posted for this item.
            PublisUtils.shaperurl = Jpush;
            shreurl = Jpush;
            HashMap<String, String> maps = Apputils.GetHashmap();
            maps.put("code", "read_push");
            maps.put("content", itemld);


            Networks.Postutils(HttpUtils.add_coin, maps, new InterfaceBrek() {
                @Override
                public void Resp(String s) {
                    Webcollbeans2 bean = Apputils.gson.fromJson(s, Webcollbeans2.class);
                    // A reward is shown only when the returned coin count is not "0".
                    if (!bean.getResult().getCoins().equals("0")) {
                        DialogAnimet(bean.getResult().getCoins());

                    }
                }

                @Override
                public void Error() {

                }
            });

        }
        // Runs after the rest of onStart; the guide is only added for logged-in users.
        MengCeng();

    }

    //定时阅读任务记录
    public void Durationinfo() {
        // Asks the server whether today's reading or watching task is done ("read" for articles,
        // "watch_video" for videos) and sets the coin widget to match.
        HashMap<String, String> maps = Apputils.GetHashmap();
        switch (type) {
            case "1":
                maps.put("code", "read");
                break;
            case "2":
                maps.put("code", "watch_video");
                break;
        }
        Networks.Postutils(HttpUtils.duration_info, maps, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                WebtimeBean webtimebeans = Apputils.gson.fromJson(s, WebtimeBean.class);
                Completetype = webtimebeans.getResult().getComplete();
                // Not done: the coin widget shows, articles restart the article animation, and the
                // minutes label hides.
                if (webtimebeans.getResult().getComplete().equals("false")) {

                    //动图开启

                    coinlayout.setVisibility(View.VISIBLE);


                    if (type.equals("1")) {
                        coind.restorecanves();


                        coind.isAnim(CoinLoading.Article);


                    }
                    djline.setVisibility(View.INVISIBLE);
                } else {

                    if (type.equals("1")) {
                        // Done article: the returned duration in seconds is shown as whole
                        // minutes, e.g. "1260" becomes "21".
                        ydtimenum = webtimebeans.getResult().getDuration();

                        coinlayout.setVisibility(View.INVISIBLE);
                        djline.setVisibility(View.VISIBLE);
                        txweb.setText((Integer.parseInt(ydtimenum) / 60) + "");
                    } else {
                        // Done video: the coin widget stays visible in mode 3 with insTimer(360).
                        coinlayout.setVisibility(View.VISIBLE);
                        coind.setType(3);
                        coind.insTimer(360);
                    }

                }
            }

            @Override
            public void Error() {

            }
        });

    }

    /**
     * Reading duration string from the server, divided by 60 before display; Complete parses it,
     * so it must be set before Complete runs.
     */
    String ydtimenum;

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the reading clock on each return to the screen.
        reSetReadStartTime();

        // Users who cannot comment cannot focus the field, so a tap only reaches onClick.
        if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
            sendedtxt.setFocusableInTouchMode(false);
        } else {
            sendedtxt.setFocusableInTouchMode(true);
        }
        starttim = Apputils.time();
        // Gives the page the current user id each time the screen resumes.
        web.loadUrl("javascript:getUserId(\"" + PublisUtils.userId + "\")");
        // Refreshes the user's coin total into PublisUtils.Mycoin.
        Networks.Postutils(HttpUtils.Summary, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {

                MyMoneyBean myMoneyBean = Apputils.getGson().fromJson(s, MyMoneyBean.class);
                PublisUtils.Mycoin = myMoneyBean.getResult().getCoin();
            }

            @Override
            public void Error() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            web.clearFormData();
            this.getCacheDir().delete();
            web.destroy();
            web.removeAllViews();
            webbeanList.clear();
            timer.cancel();
        } catch (Exception e) {

        }
    }


    /**
     * Stops page video and both timers when leaving the screen; the try block keeps a failing stop
     * from ending onPause early.
     */
    @Override
    public void onPause() {
        super.onPause();
        web.loadUrl("javascript:videoDestory()");
        try {
            if (timer != null) {
                timer.cancel();
            }
            coind.Stoptimer();
        } catch (Exception e) {
        }
        // Restarts the reading clock here as well, so time spent away from the screen is not
        // counted from the old start.
        reSetReadStartTime();
    }

    @Override
    public void onBackPressed() {
        // A push-sourced visit goes to MainActivity instead of just finishing; super.onBackPressed
        // still runs in both cases.
        if (Jpush == null || Jpush.equals("")) {
            finish();
        } else {
            Apputils.Startactivity(this, MainActivity.class);
        }
        super.onBackPressed();
    }

    //倒计时停止记录
    public void Networksdate() {
        // Stamps the stop time, then posts a reading report for this item and handles the reward
        // in the response.
        stoptime = Apputils.time();
        HashMap<String, String> mapsd = Apputils.GetHashmap();
        mapsd.put("itemId", itemld);
        // The report always sends a fixed "20000" interval.
        mapsd.put("interval", "20000");
        Networks.Postutils(HttpUtils.reading, this, mapsd, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                Webcollbeans2 webcollbeans = Apputils.gson.fromJson(s, Webcollbeans2.class);
                Completetype = webcollbeans.getResult().getComplete();
                // Once the task is complete, any non-zero reward is shown and the widget switches
                // to the minutes label.
                if (webcollbeans.getResult().getComplete().equals("true")) {
                    //关闭硬币动画

                    if (!webcollbeans.getResult().getCoins().equals("0")) {
                        DialogAnimet(webcollbeans.getResult().getCoins());
                    }

                    ydtimenum = webcollbeans.getResult().getDuration();
                    coinlayout.setVisibility(View.INVISIBLE);
                    djline.setVisibility(View.VISIBLE);
                    txweb.setText((Integer.parseInt(ydtimenum) / 60) + "");
                    yd_time = 0;
                } else {
                    // Before completion the reward call runs even when coins is "0".
                    DialogAnimet(webcollbeans.getResult().getCoins());
                }
            }

            @Override
            public void Error() {
            }
        });

    }


    //视频观看任务

    public void NetwrkVideo() {

        // Posts a watch report. On completion the coin widget restarts with insTimer(360); before
        // completion a non-zero reward is shown.
        HashMap<String, String> mapss = Apputils.GetHashmap();
        mapss.put("itemId", itemld);
        mapss.put("interval", "20000");
        Networks.Postutils(HttpUtils.watch, mapss, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                Webcollbeans2 webcollbeans = Apputils.gson.fromJson(s, Webcollbeans2.class);
                if (webcollbeans.getResult().getComplete().equals("true")) {
                    coinlayout.setVisibility(View.VISIBLE);
                    coind.insTimer(360);
                } else {
                    if (!webcollbeans.getResult().getCoins().equals("0")) {
                        DialogAnimet(webcollbeans.getResult().getCoins());
                    }

                }
            }

            @Override
            public void Error() {

            }
        });
    }

    //获取分享链接
    public void ShareNet() {

        final Gson gso = new Gson();
        String types = "";
        // Converts the type code to the content type name the share service expects; an unknown
        // code leaves it empty.
        switch (type) {
            case "1":
                types = "ARTICLE";
                break;
            case "2":
                types = "VIDEO";
                break;
        }

        // The share request wraps item, type, OS, user and app ids; the Gson JSON of this object
        // is sent as the "param" field.
        final ShareUrlBen shareUrlBen = new ShareUrlBen(itemld, types, PublisUtils.osType, "janesi", "", PublisUtils.userId, PublisUtils.appId);
        HashMap<String, String> maps = Apputils.GetHashmap();
        maps.put("shareUrl", HttpUtils.shape_v200);
        maps.put("param", gso.toJson(shareUrlBen).toString());
        Networks.Postutils(HttpUtils.get_url, maps, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                ShareWebBean bean = gso.fromJson(s, ShareWebBean.class);
                // Updates both the activity copy and the PublisUtils copy of the link, title and
                // content; titles becomes the share body text.
                PublisUtils.shaperurl = bean.getResult().getShareUrl();
                shreurl = bean.getResult().getShareUrl();
                PublisUtils.text = bean.getResult().getContent();
                titles = bean.getResult().getContent();
                PublisUtils.titles = bean.getResult().getTitle();
            }

            @Override
            public void Error() {

            }
        });

    }

    /**
     * Starts a one-second timer, first tick after 100 ms, that posts message 1 to a handler. The
     * handler plays the pending coin animation and cycles the share icon.
     */
    @SuppressLint("HandlerLeak")
    private void insTimer() {
        timer = new Timer();

        @SuppressLint("HandlerLeak")
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Checks for a pending reward animation from DialogAnimet; isanms is
                        // increased and then reset in the same tick.
                        if (isanmit == 2) {
                            isanms++;
                            if (isanmit == 2) {
                                isanmit = 1;
                                animet();
                                isanms = 0;
                            }
                        }
                        is++;
                        // After the first 30 ticks the share icon changes every fifth tick,
                        // cycling through three images in the order of type_img 1, 2, 3.
                        if (is > 30) {
                            i++;
                            if (i == 5) {
                                i = 0;
                                switch (type_img) {
                                    case 1:
                                        shapeimg.setBackgroundResource(R.mipmap.pinglun_share_weix);
                                        type_img = 2;
                                        break;
                                    case 2:
                                        shapeimg.setBackgroundResource(R.mipmap.pinglun_share_pyq);
                                        type_img = 3;
                                        break;
                                    case 3:
                                        shapeimg.setBackgroundResource(R.mipmap.pinglun_sharefx);
                                        type_img = 1;
                                        break;
                                }
                            }
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // The timer thread cannot touch views, so each tick is handed to mHandler.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);


            }
        };
        timer.schedule(task, 100, 1000);
    }


    /**
     * A press held or moved for more than 100 ms is a drag: the views follow the finger and snap
     * to the nearest side edge on release. Shorter presses return false so the click listener
     * runs.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // isonck starts false so a quick tap is passed on as a click.
            case MotionEvent.ACTION_DOWN:
                startTimes = System.currentTimeMillis();
                isonck = false;
                break;
            case MotionEvent.ACTION_MOVE:
                endTimes = System.currentTimeMillis();
                // 判断滑动与可点击事件
                if (endTimes - startTimes > 100.0) {
                    isonck = true;
                    int x = (int) event.getRawX();//相对于屏幕xValue
                    int y = (int) event.getRawY();//相对于屏幕yValue
                    // Centres the view horizontally under the finger and places its bottom edge at
                    // the finger.
                    coinlayout.setX(x - coinlayout.getWidth() / 2);//x
                    coinlayout.setY(y - coinlayout.getHeight());//y
                    djline.setX(x - djline.getWidth() / 2);//x
                    djline.setY(y - djline.getHeight());//y

                }
                break;

            // The tap-or-drag test is repeated on release because a press can end without any MOVE
            // event over the limit.
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                // 判断滑动与可点击事件
                if (endTime - startTimes > 100.0) {
                    isonck = true;
                    int X = (0);//相对于屏幕xValue
                    int Y = (0);//相对于屏幕yValue
                    int x = (int) event.getRawX();//相对于屏幕xValue
                    int y = (int) event.getRawY();//相对于屏幕yValue
                    // Snaps to x = 0 on the left half, or flush with the right edge: on a
                    // 1080-wide screen with a 200-wide widget, x = 880.
                    if (x <= withs / 2) {
                        X = 0;
                    } else {
                        X = withs - coinlayout.getWidth();
                    }
                    // A release within the widget's own height of the top leaves Y at 0.
                    if (y > coinlayout.getHeight()) {
                        if (y >= stopy) {
                            // A release at or below stopy is held at stopy minus a third of the
                            // widget height: 1440 - 60 = 1380 for a 180-high widget.
                            int yss = (int) stopy - (coinlayout.getHeight() / 3);
                            Y = yss;
                            System.out.println(yss + "==");
                        } else {
                            // Otherwise the widget's bottom edge is placed at the release point.
                            int locations = (int) (event.getRawY() - coinlayout.getHeight());
                            Y = (locations);
                            System.out.println(locations + "======");
                        }
                    }
                    // Both views get the same snapped position so they always overlap.
                    coinlayout.setY(Y);//y
                    coinlayout.setX(X);
                    djline.setY(Y);//y
                    djline.setX(X);
                } else {
                    isonck = false;
                }
                break;

        }
        return isonck;

    }

    //添加蒙层
    public void MengCeng() {
        // Shows a one-page guide that highlights the coin widget with a circle, only for logged-in
        // users. The library uses the "webm" label and alwaysShow(false) to decide whether it has
        // already been shown.
        if (PublisUtils.UserType.equals("2")) {
            NewbieGuide.with(this)//传入activity
                    .setLabel("webm")//设置引导层标示,用以区分不同的引导层
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            //添加一页引导页
                            .addHighLight(coinlayout, HighLight.Shape.CIRCLE)//添加高亮的view
                            .setLayoutRes(R.layout.web_mengceng_main_layout))
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                        }
                    })
                    .show();//显示引导页;
        }
    }

    /**
     * Single entry point for page commands, given as JSON with an "action" and optional "params",
     * "api" and "callId". The try block prints and ignores malformed input or unknown actions.
     */
    @JavascriptInterface
    public void invoke(String json) {
        try {
            Log.e(TAG, "invoke: " + json);
            JSONObject jsonObject = new JSONObject(json);
            String action = jsonObject.getString("action");
            switch (action) {
                case "open":
                    //相关推荐
                    JSONObject params = jsonObject.getJSONObject("params");
                    // "open" shows the given URL in H5Activty.
                    String URL = params.getString("url");
                    Apputils.StartoneActvity(this, H5Activty.class, URL);
                    break;
                // "close" runs on the UI thread because onBackPressed changes the activity stack.
                case "close":
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    });
                    break;

                case "collection":
                    //收藏
                    LoginContext.getLoginContext().collection(this, itemld);
                    break;
                case "praise":
                    //点赞
                    LoginContext.getLoginContext().praise(this, itemld);
                    break;
                // Scroll reports count only for logged-in users viewing articles: before
                // completion they drive the coin animation, and after it they go through Complete.
                case "scrollNumbers":
                    //定时阅读(要登录)
                    if (PublisUtils.UserType.equals("2")) {
                        if (type.equals("1")) {
                            // Null or "null" is treated the same as "false", so scroll reports
                            // also work before Durationinfo has answered.
                            if (Completetype == null || Completetype.equals("null") || Completetype.equals("false")) {
                                //对动图的操作集合
                                coind.isAnim(CoinLoading.Article);
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Complete();
                                    }
                                });
                            }
                        }


                    }

                    break;
                // Posts the page's parameters to the base URL plus "api", then returns success and
                // error bodies alike through nativeCallBack.
                case "sendApi":
                    try {
                        String api = jsonObject.getString("api");
                        final String callId = jsonObject.getString("callId");
                        HashMap<String, String> map = Apputils.H5NetwrkParems(jsonObject.getJSONObject("params"));
                        Networks.H5Post(HttpUtils.Urls + api, map, new H5interFaceBeak() {
                            @Override
                            public void Resp(String s) {
                                // callId and the body are escaped for the single-quoted script
                                // string; action needs no escaping because it is always "sendApi"
                                // in this branch.
                                web.loadUrl("javascript:nativeCallBack('" + escapeJs(callId) + "','" + action + "','" + escapeJs(s) + "')");
                            }

                            @Override
                            public void Error(String s) {
                                web.loadUrl("javascript:nativeCallBack('" + escapeJs(callId) + "','" + action + "','" + escapeJs(s) + "')");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "videoPlay":
                    //视频开始
                    Log.e(TAG, "invoke: videoPlay");
                    // Starts the video coin animation only while the task is not complete;
                    // "videoPause" below stops it under the same condition.
                    if (Completetype.equals("true")) {

                    } else {
                        coind.isAnim(CoinLoading.Video);
                    }

                    break;
                case "videoPause":
                    //视频暂停
                    Log.e(TAG, "invoke: " + Completetype);
                    if (Completetype.equals("true")) {

                    } else {
                        coind.Stoptimer();
                    }
                    break;
                case "openFullScreen":
                    //视频全屏开始
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = mToolbarContent.getLayoutParams();
                            // Shrinks the toolbar to a height of 1 and hides the bottom bar for
                            // page-driven fullscreen; nothing here restores them.
                            layoutParams.height = 1;
                            mToolbarContent.setLayoutParams(layoutParams);
                            mBottom.setVisibility(View.GONE);
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //转义后再拼进js字符串字面量
    private static String escapeJs(String value) {
        // A null value becomes the bare word null, which closes the quotes it is placed in.
        if (value == null) {
            return "null";
        }
        // Backslashes are escaped first so the backslashes added by later replacements are not
        // doubled: a"b becomes a\"b, and a newline becomes \n. U+2028 and U+2029 are escaped
        // because they end a line in script source.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Counts scroll reports after the task is done, throttled by the value from Apputils.time().
     * Every sixth accepted report posts a reading report through Networksdate and shows one extra
     * minute.
     */
    public void Complete() {
        // Starts from the shared counter, so progress carries over between articles.
        comleti = PublisUtils.thearticlepos;
        // Accepts a report only if the parsed time value exceeds the last accepted one by more
        // than 6, and stores the new value.
        if (Integer.parseInt(Apputils.time()) - startcomplet > 6) {
            startcomplet = Integer.parseInt(Apputils.time());
            comleti++;
            // On the sixth report the counter resets to 0, the server is updated, and the label
            // shows duration / 60 + 1, e.g. 21 + 1 = 22 for "1260".
            if (comleti == 6) {
                comleti = 0;
                PublisUtils.thearticlepos = comleti;
                System.out.println(comleti + "次数");

                Networksdate();
                txweb.setText((Integer.parseInt(ydtimenum) / 60 + 1) + "");
            } else {
                PublisUtils.thearticlepos = comleti;
                System.out.println(comleti + "次数");
                txweb.setText((Integer.parseInt(ydtimenum) / 60) + "");
            }

        }
    }

    /**
     * Shows the coin count as a task toast and marks a coin animation as pending for the insTimer
     * handler.
     */
    private void DialogAnimet(String coins) {

        new GoldRewardDialog(coins, new DialogDimessinf() {
            @Override
            public void Update() {
            }
        });
        ToastUtils.TaskToast(coins);
        isanmit = 2;
    }

    /**
     * Builds the coin animation path from the screen centre to the coin widget. It passes
     * [centreX, centreY, coinX, coinY] in that order, with 10 and the animation image, to
     * ImagviweAnimUtils.addimgs.
     */
    private void animet() {
        List<Integer> ios = new ArrayList<>();
        Rect r = new Rect();
        line4.getWindowVisibleDisplayFrame(r);
        int width = withs / 2;
        int hish = heights / 2;
        int[] location = new int[2];
        coind.getLocationInWindow(location); //获取在当前窗口内的绝对坐标，含虚拟按键的偏移
        // The target is moved a twelfth of the widget width right and half its height up, and the
        // status bar offset r.top is taken off Y.
        int xes = location[0] + (coind.getWidth() / 12);
        int yes = location[1] - (coind.getHeight() / 2) - r.top;
        System.out.println(width + "::::" + hish + ":::::" + xes + ":::::" + yes);
        ios.add(width);
        ios.add(hish);
        ios.add(xes);
        ios.add(yes);
        ImagviweAnimUtils.addimgs(10, veiegroid, Webcontent210Activity.this, ios, coni_yuan);
    }


    /**
     * 重设阅读起始时间
     */
    private void reSetReadStartTime() {
        // Stores the current time as the new reading start; called on page finish, resume and
        // pause.
        startTime = System.currentTimeMillis();
    }

    /***
     * 获取红包的提示
     * */

    public void showRedPags() {
        // Asks the server to create red bags; only status "0" for a logged-in user goes on to
        // fetch the count and show it in MoneyDialog.
        HashMap<String, String> map = Apputils.GetHashmap();
        Networks.Postutils(HttpUtils.createRedBags, map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                CreateRedBagsBean bean = Apputils.getGson().fromJson(s, CreateRedBagsBean.class);
                String status = bean.getResult().getStatus();
                if ("0".equals(status)) {
                    if (PublisUtils.UserType.equals("2")) {
                        Networks.Postutils(HttpUtils.getRedBagsCount, Apputils.GetHashmap(), new InterfaceBrek() {
                            @Override
                            public void Resp(String s) {
                                RedBagsCount redBagsCount = Apputils.getGson().fromJson(s, RedBagsCount.class);
                                String count = redBagsCount.getResult();
                                MoneyDialog moneyDialog = new MoneyDialog(count);
                                moneyDialog.show(getSupportFragmentManager(), "linqu_dialog");
                            }

                            @Override
                            public void Error() {

                            }
                        });
                    }

                }
            }

            @Override
            public void Error() {

            }
        });
    }


    /*显示底部bar、顶部工具栏和硬币按钮
 * */
    private void Visbintoolbar() {
        // Reverses Gonebar once fullscreen video ends.
        mBottom.setVisibility(View.VISIBLE);
        mToolbarContent.setVisibility(View.VISIBLE);
        coinlayout.setVisibility(View.VISIBLE);
    }

    /*
     * 隐藏底部bar
     * */
    private void Gonebar() {
        // Hides the bars and coin widget so the fullscreen video covers the whole screen.
        mBottom.setVisibility(View.GONE);
        mToolbarContent.setVisibility(View.GONE);
        coinlayout.setVisibility(View.GONE);
    }

    /**
     * Requests ad data for a list position and loads the first ad's GDT id into linead; an empty
     * or missing ad list leaves linead untouched.
     */
    private void NetworkList(String positions) {

        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("position", positions);
        Networks.Postutils(HttpUtils.list_position, map, new InterfaceBrek() {
            @Override
            public void Resp(final String s) {
                final ListPositionBean bean = Apputils.gson.fromJson(s, ListPositionBean.class);
                if (bean.getResult().getAdInfos() == null || bean.getResult().getAdInfos().size() == 0) {
                } else {
                    String adId = bean.getResult().getAdInfos().get(0).getExtra().getGDT();

                    AdUtiles.QqAd(Webcontent210Activity.this, linead, adId);

                }
            }

            @Override
            public void Error() {
            }
        });

    }

    @JavascriptInterface
    public void androidWatch(String s) {
    }
}
