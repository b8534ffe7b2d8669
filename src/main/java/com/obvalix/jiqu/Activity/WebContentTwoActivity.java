/*
 * Shows one content item in two X5 WebViews and connects them to native controls: webtop loads the
 * target page and web loads the comment page, both through the redirect endpoint. Init reads the
 * intent extras, copies item details into shared PublisUtils statics, configures both views,
 * starts both loads and registers every listener. Pages call back into this activity through
 * JavaScript bridges named "androidtop" and "android". The activity calls into the pages with
 * javascript: URLs and evaluateJavascript. Lifecycle methods stop video, track read time and
 * handle push entry, while ShareNet fetches the share link that SharePres later hands to the share
 * popup.
 */
package com.obvalix.jiqu.Activity;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.Bean.ShareBeans;
import com.obvalix.jiqu.Bean.ShareUrlBen;
import com.obvalix.jiqu.Bean.ShareWebBean;
import com.obvalix.jiqu.Bean.Webcollbeans2;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.BottomScrollView;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PopwinUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.StatusBarUtil;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Baseactivity drives this screen through Init and Layout. The views are bound with ButterKnife,
 * so they are non-null by the time Init runs.
 */
public class WebContentTwoActivity extends Baseactivity {
    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.test2)
    View test2;
    @BindView(R.id.webdialog)
    ImageView webdialog;
    @BindView(R.id.toolbar_content)
    LinearLayout mToolbarContent;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.likeimg)
    ImageView likeimg;
    String text;
    @BindView(R.id.lod)
    ImageView lod;
    @BindView(R.id.imas)
    RelativeLayout imas;
    @BindView(R.id.ttx)
    TextView ttx;
    @BindView(R.id.imats)
    RelativeLayout imats;
    @BindView(R.id.scllo)
    BottomScrollView scllo;
    @BindView(R.id.botmtest)
    LinearLayout botmtest;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.textnum)
    TextView textnum;
    @BindView(R.id.shapeimg)
    ImageView shapeimg;
    @BindView(R.id.sendedtxt)
    EditText sendedtxt;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.sendetexts)
    EditText sendetexts;
    @BindView(R.id.webtop)
    WebView webtop;
    Context context;
    String imgurl;
    String weburls;
    /**
     * Item page URL from extra t1, extended with currentTime and osType. Init adds the finished
     * value to urllist.
     */
    String url = "";
    String currentTime = "";
    /**
     * Item id from extra t2. It is used for report, share, reading-time and read-push requests,
     * and as the OneStarts key.
     */
    private String itemld = "";
    /**
     * Read-start stamp set in each onResume. Networksdate subtracts it from the stop stamp.
     */
    String starttim = "";
    String stoptime = "";
    @BindView(R.id.tx)
    TextView tx;
    private String type = "1";

    /**
     * Comment count shown in the textnum badge. remarkCount() sets it and each sent comment raises
     * it. The keyboard listener reshows the badge only while it is above zero.
     */
    int numsize = 0;
    int botm = 0;
    /**
     * Push link from extra t5. When non-empty, onStart uses it as the share URL and onBackPressed
     * opens MainActivity.
     */
    String Jpush = "";
    String urlst = "";
    /**
     * Counts webtop navigations: 1 for the initial load, plus one per overridden link, and onPause
     * resets it to 2. Its value decides when a finished page is handed to another activity.
     */
    private int i = 1;
    /**
     * Direction for the next likeimg tap: 1 scrolls to the bottom, 2 scrolls back to the top.
     */
    private int scllodown = 1;
    String urls;
    private String Url2 = "";
    private String rediecturl;
    private String redsurl;
    private String urlSource;
    int botheight = 0;
    int index = 0;
    /**
     * Share link passed to the popup in SharePres. It is empty until ShareNet responds or onStart
     * copies in the push link.
     */
    String shreurl = "";
    List<String> urllist;
    int numpage;
    /**
     * Items parsed from the comment page's listParmar() result. androidList indexes into this list
     * by position.
     */
    List<ListBean.ResultBean.ContentsBean> webbeanList;
    /**
     * Minutes since midnight parsed from the "time" extra. It stays null when that extra is
     * absent.
     */
    String times;
    boolean isVisiableForLast = false;
    private String tarUrl;
    private String typenew;
    String titles;
    public static int keyboardHeight;

    /**
     * Reads the extras and builds every URL, then configures both WebViews, starts both loads and
     * wires the keyboard, scroll, fullscreen and comment-count handling. Each callback reads
     * fields at the moment it runs, so fields assigned later in this method, such as urlSource,
     * are visible to them.
     */
    @JavascriptInterface
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void Init() {
        GlideUtils.Gifimgs(lod);
        context = this;
        webbeanList = new ArrayList<>();
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        right.setBackgroundResource(R.mipmap.share);
        setStatusbarColor("");
        right.setVisibility(View.VISIBLE);
        setOneToolBar("", true);
        urllist = new ArrayList<>();
        // Extras t1 to t4 are the URL, item id, type and title. This is the same order androidList
        // uses when it starts WebContentAcivity.
        url = getIntent().getStringExtra("t1");
        itemld = getIntent().getStringExtra("t2");
        type = getIntent().getStringExtra("t3");
        titles = getIntent().getStringExtra("t4");
        Url2 = getIntent().getStringExtra("t6");
        // These statics are process-wide, so opening another item overwrites the values this
        // screen stored.
        PublisUtils.text = titles;
        PublisUtils.loginurl = url;
        PublisUtils.loginitemld = itemld;
        PublisUtils.loginitype = type;
        PublisUtils.loginititles = titles;
        imas.setVisibility(View.GONE);
        System.out.println(getIntent().getStringExtra("w1") + "=====");
        if (getIntent().getStringExtra("t5") != null && !getIntent().getStringExtra("t5").equals("")) {
            Jpush = getIntent().getStringExtra("t5");
        }
        // Expects at least five characters, with digits at 0–1 and 3–4. For example, "09:30" gives
        // 9*60+30 = 570 and appends "&currentTime=570". Any other shape throws from substring or
        // parseInt.
        if (getIntent().getStringExtra("time") != null && !getIntent().getStringExtra("time").equals("")) {
            currentTime = getIntent().getStringExtra("time");
            String hou = currentTime.substring(0, 2);
            String mins = currentTime.substring(3, 5);
            int a = Integer.parseInt(hou) * 60 + Integer.parseInt(mins);
            times = a + "";
            url = url + "&currentTime=" + times;
        }

        // Type "1" is an article and "2" a video, and each gets its own overlay image and URL
        // prefix. Type "3" and unknown types leave both unchanged. A String switch throws
        // NullPointerException when type is null.
        switch (type) {
            case "1":
                webdialog.setImageResource(R.mipmap.wzdialog);
                PublisUtils.topurl = HttpUtils.detaill + "itemId=" + itemld + "&userid=";
                PublisUtils.botmurl = "&osType=ANDROID";
                break;
            case "2":

                PublisUtils.topurl = HttpUtils.video + "itemId=" + itemld + "&userid=";
                PublisUtils.botmurl = "&currentTime=" + times + "&osType=ANDROID";
                webdialog.setImageResource(R.mipmap.vddialog);

                break;
            case "3":
                break;

        }
        // Both WebViews get the same settings in pairs: wide viewport, UTF-8, JavaScript, DOM
        // storage, high render priority and no cache.
        web.getSettings().setLoadWithOverviewMode(true);

// 设置WebView是否使用预览模式加载界面。
        web.getSettings().setUseWideViewPort(true);
        webtop.getSettings().setLoadWithOverviewMode(true);

// 设置WebView是否使用预览模式加载界面。
        webtop.getSettings().setUseWideViewPort(true);
        web.getSettings().setDefaultTextEncodingName("utf-8");
        webtop.getSettings().setDefaultTextEncodingName("utf-8");
        web.getSettings().setJavaScriptEnabled(true);
        webtop.getSettings().setJavaScriptEnabled(true);

        web.getSettings().setDomStorageEnabled(true);
        webtop.getSettings().setDomStorageEnabled(true);
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webtop.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        webtop.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Both views are bound to this activity, so every @JavascriptInterface method below can be
        // called from either page under its own name.
        web.addJavascriptInterface(this, "android");
        webtop.addJavascriptInterface(this, "androidtop");
        urls = getIntent().getStringExtra("w1");
        // The comment-page address reads w3 directly from the intent because the urlSource field
        // has not been assigned yet at this point.
        String coment = HttpUtils.commend_V200 + "?userid=" + PublisUtils.userId + "&osTypeEnum=ANDROID&itemId=" + itemld + "&urlSource=" + getIntent().getStringExtra("w3");
        redsurl = HttpUtils.url_redirct + "?tarUrl=" + Apputils.Urlencodes(urls) + "&urlSource=" + urlSource + "&type=new";
        url = url + "&osType=ANDROID";
        // Each link is loaded in the same view after the bridge is rebound. Returning true keeps
        // the navigation inside this WebView.
        web.setWebViewClient(new WebViewClient() {
            //处理网页跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Apputils.bindBridge(view, WebContentTwoActivity.this, "android", url);
                view.loadUrl(url);
                System.out.println("=====" + url);

                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

            }

        });
        //第一次加载url地址
        webtop.setWebViewClient(new WebViewClient() {
            //处理网页跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every overridden link raises i, and onPageFinished below compares that count.
                Apputils.bindBridge(view, WebContentTwoActivity.this, "androidtop", url);
                view.loadUrl(url);
                System.out.println(url + "===============");
                i++;
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The handoff fires only when i reaches 3. Starting at 1, the first override gives
                // 2 and the next gives 3. After a pause i restarts at 2, so the first link clicked
                // then triggers it.
                if (i == 2) {
                } else if (i == 3) {
                    // For URLs that start with one fixed prefix, webtop steps back and the page
                    // reopens in WebActivity through the redirect endpoint. In this branch i stays
                    // at 3.
                    if (url.startsWith("http://m.look.360.cn/static/html/claim.html")) {
                        webtop.goBack();
                        String shap = HttpUtils.url_redirct + "?tarUrl=" + Apputils.Urlencodes(url) + "&urlSource=" + urlSource + "&type=new";
                        Apputils.StartoneActvity(context, WebActivity.class, shap, "");
                    } else {
                        // Other pages also step back in webtop and reopen in Web360ContentActivity
                        // along with their comment URL. Raising i to 4 keeps later finished pages
                        // in webtop.
                        webtop.goBack();
                        String redirect = HttpUtils.url_redirct + "?tarUrl=" + Apputils.Urlencodes(url) + "&urlSource=" + urlSource + "&type=new";
                        String shap = HttpUtils.commend_V200 + "?userid=" + PublisUtils.userId + "&osTypeEnum=ANDROID&url=" + Apputils.Urlencodes(url) + "&urlSource=" + urlSource;
                        Apputils.StartoneActvity(context, Web360ContentActivity.class, redirect, shap, urlSource, url);
                        i++;
                    }
                }
            }

        });

        //加载网页标题
        webtop.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100% the page title replaces titles, which SharePres later uses as the share
                // text. Any earlier progress callback hides the lod loading animation.
                if (newProgress == 100) {
                    titles = view.getTitle();
                } else {
                    lod.setVisibility(View.GONE);
                }
            }

        });

        urlSource = getIntent().getStringExtra("w3");
        // The target page from extra w1 goes through the redirect endpoint with urlSource and
        // type=new.
        webtop.loadUrl(HttpUtils.url_redirct + "?tarUrl=" + Apputils.Urlencodes(urls) + "&urlSource=" + urlSource + "&type=new");
        urllist.add(url);


        // The comment URL already carries query parameters, so it is URL-encoded as a whole into
        // tarUrl.
        web.loadUrl(HttpUtils.url_redirct + "?tarUrl=" + Apputils.Urlencodes(coment) + "&urlSource=" + urlSource + "&type=new");


        // Fires on every layout pass and compares the visible window frame with the display height
        // to tell whether the soft keyboard is open.
        line4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {

                //判断窗口可见区域大小
                Rect r = new Rect();
                line4.getWindowVisibleDisplayFrame(r);
                line4.getRootView().getHeight();
                //获取底部的高度的位置
                botm = (int) mBottom.getY();

                // With a 1920-pixel display and the keyboard visible down to 1100, the difference
                // is 820, above the 200 threshold. With no keyboard, r.bottom is near 1920 and the
                // difference is near 0.
                int heightDifference = getWindowManager().getDefaultDisplay().getHeight() - r.bottom;
                //如果软键盘不是显示状态，则heightDifference等于或者接近于0
                if (heightDifference > 200) {
                    likeimg.setVisibility(View.GONE);
                    shapeimg.setVisibility(View.GONE);
                    send.setVisibility(View.VISIBLE);
                    textnum.setVisibility(View.GONE);
                    // Moves the bottom bar to the top edge of the keyboard. The test2 spacer then
                    // takes the height between the bar and the frame bottom.
                    mBottom.setY(r.height() - r.top);

                    test2.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, (int) (r.height() - mBottom.getY())));
                } else {
                    // With the keyboard closed, the spacer collapses and the draft text is
                    // cleared. The bar goes back to screen height minus its own height, and the
                    // badge returns only when comments exist.
                    test2.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0));
                    likeimg.setVisibility(View.VISIBLE);
                    shapeimg.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                    sendedtxt.setText("");
                    botmtest.setVisibility(View.GONE);
                    mBottom.setY(Apputils.getAndroiodScreenProperty(WebContentTwoActivity.this) - mBottom.getHeight());
                    if (numsize > 0) {
                        textnum.setVisibility(View.VISIBLE);
                    }

                }

            }
        });

        // Each tap flips scllodown, so taps alternate between jumping to the bottom and jumping to
        // the top of the scroll view.
        likeimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scllodown == 1) {

                    scllo.fullScroll(View.FOCUS_DOWN);
                    scllodown = 2;
                } else {
                    scllo.fullScroll(View.FOCUS_UP);
                    scllodown = 1;
                }
            }
        });


        /**
         * 自定义网页全屏
         */
        web.setWebChromeClient(new WebChromeClient() {

            // Shared between onShowCustomView and onHideCustomView: the X5 callback, the removed
            // WebView and the fullscreen video view.
            IX5WebChromeClient.CustomViewCallback callback;

            View myNormalView;

            View myVideoView;

            // Video全屏播放按键操作
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Swaps the WebView out of its parent for the video view, hides both bars and
                // forces landscape. The cast relies on the view with id web being a FrameLayout.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                FrameLayout normalView = (FrameLayout) findViewById(R.id.web);
                ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                viewGroup.removeView(normalView);
                viewGroup.addView(view);
                myVideoView = view;
                myNormalView = normalView;
                callback = customViewCallback;
                mBottom.setVisibility(View.GONE);
                mToolbarContent.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mParams = myVideoView.getLayoutParams();


                // Width and height are swapped because they were measured in portrait. A 1080×1920
                // display gives a 1920-wide, 1080-high video view.
                ViewGroup.LayoutParams layoutParams = myVideoView.getLayoutParams();
                layoutParams.width = height1;
                layoutParams.height = width1;
                myVideoView.setLayoutParams(layoutParams);
            }

            private ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Field initializers run when this client is created in Init, so width1 and height1
            // hold the display size from that moment.
            WindowManager wm = (WindowManager) WebContentTwoActivity.this.getSystemService(Context.WINDOW_SERVICE);

            int width1 = wm.getDefaultDisplay().getWidth();

            int height1 = wm.getDefaultDisplay().getHeight();

            @Override
            public void onHideCustomView() {
                // The X5 callback is told first and then cleared, so a second hide call skips it.
                // The views are swapped back only if a video view was shown.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                StatusBarUtil.darkMode(WebContentTwoActivity.this);
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView != null) {
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);
                    mToolbarContent.setVisibility(View.VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // The WebView gets back the stored params with height set to height1. mParams
                    // is then reset to MATCH_PARENT for the next fullscreen.
                    mParams.height = height1;
                    myNormalView.setLayoutParams(mParams);
                    mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100% the view unblocks images and runs OneStarts. On API 19 and above it also
                // reads the comment count and list from the page. Video items then get
                // videoStart().
                if (newProgress == 100) {
                    web.getSettings().setBlockNetworkImage(false);
                    //获取评论数
                    OneStarts();
                    if (Build.VERSION.SDK_INT >= 19) {
                        web.evaluateJavascript("remarkCount()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                // The result arrives as JSON, either null or a quoted number. For
                                // "\"7\"" the quotes are stripped and the badge shows 7, while
                                // "\"120\"" gives 120 and shows "..".
                                if ("null".equals(value) || value.equals("\"0\"")) {
                                    textnum.setVisibility(View.GONE);
                                    numsize = 0;
                                } else {
                                    numsize = Integer.parseInt(value.substring(1, value.length() - 1));
                                    if (numsize <= 99) {
                                        textnum.setText(value.substring(1, value.length() - 1));
                                    } else {
                                        textnum.setText("..");
                                    }
                                    if (numsize == 0) {
                                        textnum.setVisibility(View.GONE);

                                    } else {
                                        textnum.setVisibility(View.VISIBLE);
                                    }

                                }
                            }
                        });
                        web.evaluateJavascript("listParmar()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                try {
                                    // The list is cleared before parsing, so a result that fails
                                    // to parse leaves it empty and the exception is dropped.
                                    webbeanList.clear();
                                    webbeanList.addAll(Apputils.gson.fromJson(value, ListBean.class).getResult().getContents());
                                } catch (Exception e) {
                                }
                            }
                        });
                        switch (type) {
                            case "1":
                                break;
                            case "2":
                                web.loadUrl("javascript:videoStart()");
                                break;
                        }

                    }


                }

            }


        });

        // Reaching the bottom reports read time for user type "2". Every scroll forwards its
        // string to webtop's scrollCallback. Reaching the top does nothing.
        scllo.setScanScrollChangedListener(new BottomScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                if (PublisUtils.UserType.equals("2")) {
                    Networksdate();
                }
            }

            @Override
            public void onscrolled(String s) {
                //页面滑动回调
                webtop.loadUrl("javascript:scrollCallback(\"" + s + "\")");
            }

            @Override
            public void onScrolledToTop() {

            }
        });
        // The request is asynchronous, so sharing before it responds uses the current shreurl.
        ShareNet();

    }

    //设置点击事件

    @OnClick({R.id.shapeimg, R.id.sendedtxt, R.id.right, R.id.send})
    public void onClick(View view) {
        // The share icon and the toolbar's right button both open the share popup. Tapping the
        // input field opens WeixingActivity only for user types "1" and "3".
        switch (view.getId()) {
            case R.id.right:
                SharePres();
                break;
            case R.id.sendedtxt:
                if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
                    Apputils.StartoneActvity(this, WeixingActivity.class, "1");
                }
                break;
            case R.id.send:
                String sendt = sendedtxt.getText().toString();
                // User types "1" and "3" get a toast instead of posting. An empty draft gets a
                // different toast.
                if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
                    Apputils.ShowToasts("请登录");
                } else {
                    if (sendt.equals("")) {
                        Apputils.ShowToasts("输入不能为空");
                    } else {
                        // 转义后放入 JS 字符串字面量
                        String escaped = sendt.replace("\\", "\\\\").replace("\"", "\\\"")
                                .replace("\r", "\\r").replace("\n", "\\n");
                        web.loadUrl("javascript:updateRemark(\"" + escaped + "\")");
                        sendedtxt.setText("");
                        // The count goes up locally without waiting for the page. From 99 it
                        // becomes 100 and is shown as "100". Once above 99 it stays fixed and the
                        // badge shows "..".
                        if (numsize <= 99) {
                            numsize = numsize + 1;
                            textnum.setText(numsize + "");
                        } else {
                            textnum.setText("..");
                        }
                        textnum.setVisibility(View.VISIBLE);
                        // Closing the keyboard makes the layout listener take its closed branch,
                        // which collapses the spacer and resets the bar.
                        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                        // 如果键盘打开，则关闭。
                        if (im != null && im.isActive()) {
                            if (getCurrentFocus() != null)
                                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                    // For allowed users, the icons return and send hides whether or not a comment
                    // was sent.
                    likeimg.setVisibility(View.VISIBLE);
                    shapeimg.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                }
                break;
            case R.id.shapeimg:
                SharePres();
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 分享的类
     */
    public void SharePres() {
        // The share title comes from PublisUtils.titles and the text from this page's title. The
        // image is a local file from Apputils.shareFile, and the link is shreurl.
        PublisUtils.shareItem = itemld;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(PublisUtils.titles);
        sp.setText(titles);
        String imagenames = Apputils.shareFile(getResources());
        sp.setImagePath(imagenames);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        System.out.println(shreurl + ":" + titles + "::" + PublisUtils.shareItem);

        PopwinUtils.SharePop(this, shapeimg, sp, shreurl);

    }


    /**
     * web的方法回调类
     */
    @android.webkit.JavascriptInterface
    public void androidWatch(String i) {

    }

    /**
     * 网页点击举报
     *
     * @param s
     */
    @android.webkit.JavascriptInterface
    public void androidReport(String s) {
        // Opens ReportActivity with this item's id and type. The argument from the page is not
        // used.
        Apputils.StartoneActvity(this, ReportActivity.class, itemld, type);
    }

    /**
     * 网页消除蒙版
     *
     * @param s
     */
    @android.webkit.JavascriptInterface
    public void androidwebbin(String s) {
        // JavaScript bridge calls do not run on the UI thread, so the overlay is hidden through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webdialog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 网页调起分享
     *
     * @param s
     */
    @android.webkit.JavascriptInterface
    public void androidShare(String s) {
        // s is JSON for ShareBeans. Its title, content, thumbnail and jump URL fill the share
        // popup in place of this screen's own share data.
        Gson gson = Apputils.getGson();
        ShareBeans sharebean = gson.fromJson(s, ShareBeans.class);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(sharebean.getTitle());
        sp.setText(sharebean.getContent());
        sp.setImageUrl(sharebean.getThumbnailImg());
        sp.setShareType(Platform.SHARE_WEBPAGE);


        PopwinUtils.SharePop(this, shapeimg, sp, sharebean.getJumpUrl());

    }

    /**
     * web评论点击回复
     *
     * @param s
     */
    @android.webkit.JavascriptInterface
    public void androidReply(String s) {
        // The page's argument is passed unchanged as the single extra to WebcontentItemActivity.
        Apputils.StartoneActvity(this, WebcontentItemActivity.class, s);
    }

    /**
     * 网页安卓弹框
     */
    @android.webkit.JavascriptInterface
    public void androidDialog(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // "0" shows nothing. Any other value, such as "5", becomes "+5" with the plus sign
                // at 22dip and the digits at 32dip in tx, plain in ttx, and the imas overlay is
                // shown.
                switch (s) {
                    case "0":
                        break;
                    default:
                        SpannableString str = new SpannableString("+" + s);
                        //true -- 表示以 dip 为单位
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(22, true);
                        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(32, true);
                        str.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        str.setSpan(sizeSpan1, 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tx.setText(str);
                        ttx.setText("+" + s);
                        try {
                            imas.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                        }
                        break;

                }
            }
        });
    }

    /**
     * 打开列表中的条目
     */
    @android.webkit.JavascriptInterface
    public void androidList(String s) {

        String str = "";
        String types = "";
        // s is an index into webbeanList as filled from listParmar(). A non-numeric or
        // out-of-range index throws. Content types other than ARTICLE and VIDEO leave the URL and
        // type empty.
        switch (webbeanList.get(Integer.parseInt(s)).getContentType()) {
            case "ARTICLE":
                str = HttpUtils.detaill + "itemId=" + webbeanList.get(Integer.parseInt(s)).getItemId() + "&userid=" + PublisUtils.userId;
                types = "1";
                break;
            case "VIDEO":
                str = HttpUtils.video + "itemId=" + webbeanList.get(Integer.parseInt(s)).getItemId() + "&userid=" + PublisUtils.userId;
                types = "2";
                break;
        }
        String titles = webbeanList.get(Integer.parseInt(s)).getTitle() + "";
        System.out.println(s + ":::::" + titles);
        Apputils.LocalRecords(webbeanList.get(Integer.parseInt(s)));
        // The item is recorded locally first, then opened with extras in t1–t4 order: URL, item
        // id, type and title.
        Apputils.StartoneActvity(this, WebContentAcivity.class, str, webbeanList.get(Integer.parseInt(s)).getItemId(), types, webbeanList.get(Integer.parseInt(s)).getTitle() + "");
    }


    @android.webkit.JavascriptInterface
    public void onX5ButtonClicked() {
        // Lets the page switch the X5 player into its own fullscreen mode.
        enableX5FullscreenFunc();
    }

    @android.webkit.JavascriptInterface
    public void onCustomButtonClicked() {
        // Lets the page switch back to standard fullscreen, which goes through onShowCustomView.
        disableX5FullscreenFunc();

    }

    /**
     * 此方法将腾讯x5WebView设置为进入自定义全屏模式
     */
    private void enableX5FullscreenFunc() {

        // The video parameters are sent only while the X5 extension is available.
        if (web.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            // The same setVideoParams call as disableX5FullscreenFunc, except standardFullScreen
            // is false here.
            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 此方法将腾讯x5WebView设置为退出自定义全屏模式
     */
    private void disableX5FullscreenFunc() {

        // The bundle matches enableX5FullscreenFunc except that standardFullScreen is true.
        if (web.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    @Override
    protected int Layout() {
        // Baseactivity inflates this layout, which must contain every id bound above.
        return R.layout.weblisttwo_layout_main;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // PublisUtils.text is restored on each start because another screen may have overwritten
        // it. A push entry also posts a read_push event for this item and shows imas on response.
        PublisUtils.text = titles;
        if (Jpush != null && !Jpush.equals("")) {
            PublisUtils.shaperurl = Jpush;
            shreurl = Jpush;
            HashMap<String, String> hashmap = Apputils.GetHashmap();
            hashmap.put("code", "read_push");
            hashmap.put("content", itemld);
            Networks.Postutils(HttpUtils.show_sign, hashmap, new InterfaceBrek() {
                @Override
                public void Resp(String response) {
                    imas.setVisibility(View.VISIBLE);

                }

                @Override
                public void Error() {

                }
            });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User types "1" and "3" cannot focus the input by touch, so a tap reaches onClick and
        // opens WeixingActivity.
        if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
            sendedtxt.setFocusableInTouchMode(false);
        } else {
            sendedtxt.setFocusableInTouchMode(true);
        }
        // A new start stamp is taken on each resume, so Networksdate measures from the latest
        // resume.
        starttim = Apputils.time();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both WebViews get the same teardown, and the item list is cleared with web.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.clearFormData();
        getCacheDir().delete();
        web.destroy();
        web.removeAllViews();
        webbeanList.clear();


        webtop.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webtop.clearFormData();
        webtop.destroy();
        webtop.removeAllViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops page video and resets i to 2, so the next webtop link that finishes
        // loading is handed to another activity. Glide memory cache errors are ignored.
        web.loadUrl("javascript:videoDestory()");
        i = 2;
        try {
            Glide.get(this).clearMemory();
        } catch (Exception p) {

        }


    }

    @Override
    public void onBackPressed() {
        // A push entry opens MainActivity; otherwise the activity finishes. super.onBackPressed()
        // runs in both cases.
        if (Jpush != null && !Jpush.equals("")) {
            Apputils.Startactivity(this, MainActivity.class);
        } else {
            finish();
        }
        super.onBackPressed();

    }

    /**
     * 上报阅读时长
     */
    public void Networksdate() {
        // Interval is (stop − start) × 1000, cast to int. Stamps of 100.5 and 102.25 give 1.75 ×
        // 1000 = 1750.
        stoptime = Apputils.time();
        HashMap<String, String> hashmap = Apputils.GetHashmap();
        hashmap.put("itemId", itemld);
        hashmap.put("interval", (int) ((Double.parseDouble(stoptime) - Double.parseDouble(starttim)) * 1000) + "");
        Networks.Postutils(HttpUtils.reading, this, hashmap, new InterfaceBrek() {
            @Override
            public void Resp(String response) {
                //获取网络返回数据
                Gson gson = Apputils.gson;
                Webcollbeans2 webcollbeans = gson.fromJson(response, Webcollbeans2.class);
                webcollbeans.getResult().getCoins().equals("0");
            }

            @Override
            public void Error() {

            }
        });


    }

    /**
     * The first display of an item in this process hides the overlay after 3000 ms and records the
     * id in the shared map. Later displays of the same id hide it immediately.
     */
    public void OneStarts() {
        if (PublisUtils.getHashmaps().get("" + itemld) == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    webdialog.setVisibility(View.GONE);
                }
            }, 3000);
            PublisUtils.getHashmaps().put(itemld, "1");
        } else {
            webdialog.setVisibility(View.GONE);
        }

    }


    /**
     * Stored coin position. Zero in either axis means it has not been captured yet, so the
     * evaluator reads it from imats.
     */
    float x = 0;

    float y = 0;

    /**
     * A countdown that calls parabola() when it finishes. The ticks do nothing.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            parabola();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * 添加金币的方法
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void parabola() {
        // Shows the coin view, hides imas and moves the coin back to its stored position, then
        // runs a 500 ms linear animation from there.
        try {
            imats.setVisibility(View.VISIBLE);
            imas.setVisibility(View.GONE);
            if (x != 0 && y != 0) {
                imats.setX(x);
                imats.setY(y);

            }


            ValueAnimator animator = new ValueAnimator();


            animator.setDuration(500);
            animator.setObjectValues(new PointF(400, 400));
            animator.setInterpolator(new LinearInterpolator());
            // The evaluator ignores the start and end values and uses x and y. With x=100 and
            // y=200, fraction 0.5 gives (190, 312.5) and fraction 1 gives (280, 650): linear
            // across, quadratic down.
            animator.setEvaluator(new TypeEvaluator<PointF>() {
                @Override
                public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                    if (x == 0 || y == 0) {
                        x = imats.getX();
                        y = imats.getY();
                    }

                    // 水平方向匀速移动，竖直方向按抛物线下落
                    PointF point = new PointF();
                    point.x = x * 0.6f * fraction * 3 + x;
                    point.y = 0.5f * (y * 0.5f) * (fraction * 3) * (fraction * 3) + y;
                    return point;
                }
            });
            animator.start();
            // The listener is added right after start(), so it still receives every later frame
            // and moves imats to each computed point.
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    PointF point = (PointF) animation.getAnimatedValue();
                    imats.setX(point.x);
                    imats.setY(point.y);
                }
            });
        } catch (Exception p) {
            // If anything fails, only the visibility change is kept and there is no animation.
            imats.setVisibility(View.VISIBLE);
            imas.setVisibility(View.GONE);
        }
    }


    public void ShareNet() {
        Gson gson=new Gson();
        String conet="";
        // Type "1" maps to ARTICLE and "2" to VIDEO. Other types send an empty content type.
        switch (type) {
            case "1":
                conet="ARTICLE";
                break;
            case "2":
                conet="VIDEO";
                break;
        }
        ShareUrlBen shareUrlBen=new ShareUrlBen(itemld,conet,PublisUtils.osType,urlSource
        ,Apputils.Urlencodes(getIntent().getStringExtra("w1"))
        ,PublisUtils.userId
        ,PublisUtils.appId);
        HashMap<String,String> hashMap= Apputils.GetHashmap();
        // The request sends the base share address and a JSON parameter object to get_url. The
        // response's shareUrl is stored in both PublisUtils.shaperurl and shreurl.
        hashMap.put("shareUrl",HttpUtils.shape_v200);
        hashMap.put("param",gson.toJson(shareUrlBen).toString());
        Networks.Postutils(HttpUtils.get_url, hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String response) {
                ShareWebBean shareWebBean=gson.fromJson(response,ShareWebBean.class);
                PublisUtils.shaperurl=shareWebBean.getResult().getShareUrl();
                shreurl=shareWebBean.getResult().getShareUrl();
            }

            @Override
            public void Error() {

            }
        });

    }


    /**
     * Builds the share links locally for types "1" and "2". The encoded shareUrl and urlSource go
     * into shreurl for articles and into PublisUtils.shaperurl for videos.
     */
    public void share360(String shareUrl) {

        switch (type) {
            case "1":
                PublisUtils.shaperurl = HttpUtils.shape + "itemId=" + itemld + "&userid=" + PublisUtils.userId + "&shareType=ARTICLE";

                shreurl = HttpUtils.shape_v200 + "itemId=" + itemld + "&userid=" + PublisUtils.userId +
                        "&shareType=ARTICLE&url=" + Apputils.Urlencodes(shareUrl) + "&urlSource=" + urlSource;
                break;
            case "2":
                PublisUtils.shaperurl = HttpUtils.shape + "itemId=" + itemld + "&userid=" + PublisUtils.userId + "&shareType=VIDEO" + "&url=" + Apputils.Urlencodes(shareUrl) + "&urlSource=" + urlSource;
                shreurl = HttpUtils.shape_v200 + "itemId=" + itemld + "&userid=" + PublisUtils.userId +
                        "&shareType=VIDEO";
                break;


        }
    }


}
