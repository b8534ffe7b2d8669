/*
 * Shows one item as two web views stacked in a scroll view that reports when it reaches its
 * bottom. The upper view loads the page from the "t1" extra and hands the item off to a new screen
 * after a few link clicks. The lower view loads "t2", whose page supplies a remark count and a
 * related list and accepts new remarks. Two posted requests fill itemld and shreurl, which
 * sharing, reporting and reading reports later read. Both pages call back into this activity
 * through the bridge named "android", and any coin reward appears as the popup imas, which
 * TimeCount swaps for the parabolic animation of imats.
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
import com.obvalix.jiqu.Bean.UrlgetitemBean;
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

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Web360ContentActivity extends Baseactivity {

    public static int keyboardHeight;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.toolbar_content)
    LinearLayout mToolbarContent;
    String url = "";
    String currentTime = "";
    Context context;
    /**
     * Item id returned by getUrlItem; it stays empty until that response arrives, and is sent with
     * shares, reports, reading reports and the push read mark.
     */
    private String itemld = "";
    @BindView(R.id.botmtest)
    LinearLayout botmtest;
    @BindView(R.id.test2)
    View test2;
    String starttim = "";
    String stoptime = "";
    String imgurl;
    String text;
    @BindView(R.id.send)
    TextView send;
    /**
     * Content kind used for sharing and reporting: ShareNet maps "1" to ARTICLE and "2" to VIDEO,
     * and "2" also makes the lower page's videoStart() run once it has loaded.
     */
    private String type = "1";
    @BindView(R.id.ttx)
    TextView ttx;
    @BindView(R.id.tx)
    TextView tx;
    /**
     * Sets the delay between showing the reward popup imas and replacing it with the animated
     * imats; it is restarted on every reward.
     */
    TimeCount timeCount;
    /**
     * Remark count last read from the lower page or raised locally after a send; the keyboard
     * listener shows the badge again only while this is above zero.
     */
    int numsize = 0;
    @BindView(R.id.sendedtxt)
    EditText sendedtxt;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.textnum)
    TextView textnum;
    int botm = 0;
    @BindView(R.id.likeimg)
    ImageView likeimg;
    @BindView(R.id.shapeimg)
    ImageView shapeimg;
    @BindView(R.id.sendetexts)
    EditText sendetexts;
    /**
     * Push link: when non-empty it becomes the share URL in onStart, triggers a read_push report
     * and makes Back open MainActivity.
     */
    String Jpush = "";
    @BindView(R.id.webtop)
    WebView webtop;
    @BindView(R.id.scllo)
    BottomScrollView scllo;
    String urls;
    @BindView(R.id.line4)
    LinearLayout line4;
    String urlst = "";
    /**
     * 1 means the next tap on likeimg scrolls to the bottom, 2 means it scrolls back to the top.
     */
    private int scllodown = 1;
    /**
     * Counter of links intercepted in webtop; the hand-off in its onPageFinished fires only when
     * this equals 3, and onPause resets it to 2.
     */
    private int i = 1;
    private String Url2 = "";
    List<String> urllist;
    int botheight = 0;
    @BindView(R.id.lod)
    ImageView lod;

    int ianim = 1;
    int index = 0;
    /**
     * Share link set by the ShareNet response, or by Jpush in onStart; it is empty until one of
     * them runs.
     */
    String shreurl = "";
    boolean isVisiableForLast = false;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    String times;
    /**
     * Title of the upper page, captured when its load reaches 100 percent; used as share text and
     * copied into PublisUtils.text.
     */
    String titles;
    private String tarUrl;
    private String urlSource;
    private String rediecturl;
    private String redsurl;
    private String typenew;
    private String boturl;
    private String topurl;
    private String yurl;

    /**
     * Reads the four extras, starts the item-id and share-link requests, configures both views
     * alike and wires the clients and listeners that drive the rest of the screen.
     */
    @JavascriptInterface
    @Override
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    protected void Init() {
        context = this;
        webbeanList = new ArrayList<>();
        // left edge
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        right.setBackgroundResource(R.mipmap.share);
        setStatusbarColor("");
        right.setVisibility(View.VISIBLE);
        setOneToolBar("", true);
        urllist = new ArrayList<>();
        // The four extras are the upper URL, the lower URL, the source tag sent with every
        // request, and the URL used to resolve the item id and share link.
        topurl=getIntent().getStringExtra("t1");
        boturl=getIntent().getStringExtra("t2");
        urlSource=getIntent().getStringExtra("t3");
        yurl=getIntent().getStringExtra("t4");
        // 1500 ms in total with ticks ignored, so only onFinish, which runs parabola, matters.
        timeCount = new TimeCount(1500, 1000);
        imas.setVisibility(View.GONE);
        // Both requests are posted before the pages load; their responses fill itemld and shreurl
        // whenever they arrive.
        getUrlItem();
        share360(yurl);
        GlideUtils.Gifimgs(lod);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setUseWideViewPort(true);
        webtop.getSettings().setLoadWithOverviewMode(true);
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
        // Registering this activity as "android" exposes every @JavascriptInterface method of this
        // class to both pages.
        web.addJavascriptInterface(this, "android");
        webtop.addJavascriptInterface(this, "android");
        webtop.loadUrl(topurl);
        web.loadUrl(boturl);
        // Each link in the lower page is loaded in place after the bridge is bound again for the
        // new URL, so the page never leaves this view.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Apputils.bindBridge(view, Web360ContentActivity.this, "android", url);
                view.loadUrl(url);
                System.out.println("=====" + url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webtop.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Apputils.bindBridge(view, Web360ContentActivity.this, "android", url);
                view.loadUrl(url);
                i++;
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // At i == 3 the upper view steps back and the destination is reopened in a new
                // screen through the redirect URL; raising i to 4 keeps later page finishes from
                // repeating the hand-off. One fixed page goes to WebActivity, and any other page
                // goes to a new instance of this activity, along with a comment URL built for it.
                if (i == 3) {
                    if (url.startsWith("http://m.look.360.cn/static/html/claim.html")) {
                        webtop.goBack();
                        String url_redirct = HttpUtils.url_redirct + "?tarUrl=" + Apputils.Urlencodes(url) + "&urlSource=" + urlSource + "&type=new";
                        Apputils.StartoneActvity(context, WebActivity.class, url_redirct, "");
                        i++;
                    } else {
                        webtop.goBack();
                        String url_redirct = HttpUtils.url_redirct + "?tarUrl=" + Apputils.Urlencodes(url) + "&urlSource=" + urlSource + "&type=new";
                        // The comment URL carries the user id, the OS type, the encoded
                        // destination and urlSource.
                        String commend = HttpUtils.commend_V200 + "?userid=" + PublisUtils.userId + "&osTypeEnum=ANDROID" + "&url=" + Apputils.Urlencodes(url) + "&urlSource=" + urlSource;
                        Apputils.StartoneActvity(context, Web360ContentActivity.class, url_redirct, commend,urlSource,url);
                        i++;
                    }
                }


            }
        });
        webtop.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The title is taken only at 100 percent, and the loading image lod is hidden at
                // that point.
                if (newProgress == 100) {
                    titles = view.getTitle();
                    lod.setVisibility(View.GONE);
                }


            }

        });
        // Detects the soft keyboard on every layout pass and switches the bottom bar between its
        // input mode and its idle mode.
        line4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override

            public void onGlobalLayout() {
                Rect r = new Rect();
                line4.getWindowVisibleDisplayFrame(r);
                line4.getRootView().getHeight();
                botm = (int) mBottom.getY();
                // The gap is the display height minus the bottom of the visible frame, and above
                // 200 px it counts as the keyboard. Example: display 1920 and r.bottom 1100 give
                // 820, so the bar switches to input mode.
                int heightDiff = getWindowManager().getDefaultDisplay().getHeight() - r.bottom;
                if (heightDiff > 200) {
                    likeimg.setVisibility(View.GONE);
                    shapeimg.setVisibility(View.GONE);
                    send.setVisibility(View.VISIBLE);
                    textnum.setVisibility(View.GONE);
                    // The bar is moved to r.height() - r.top, so the spacer test2 gets r.height()
                    // minus that Y, which equals r.top. With r.top 60 and r.height 1040, the bar
                    // sits at 980 and the spacer is 60 tall.
                    mBottom.setY(r.height() - r.top);
                    test2.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, (int) (r.height() - mBottom.getY()) + 0));

                } else {
                    test2.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0));
                    likeimg.setVisibility(View.VISIBLE);
                    shapeimg.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                    // Closing the keyboard throws away any unsent text in sendedtxt and hides the
                    // expanded input area botmtest.
                    sendedtxt.setText("");
                    botmtest.setVisibility(View.GONE);
                    mBottom.setY(Apputils.getAndroiodScreenProperty(Web360ContentActivity.this) - mBottom.getHeight() + 0);
                    if (numsize > 0) {
                        textnum.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Each tap flips scllodown, so taps alternate between jumping to the bottom and back to
        // the top of the scroll view.
        likeimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scllodown == 1) {
                    scllo.fullScroll(View.FOCUS_DOWN);
                    scllodown = 2;
                } else {
                    scllo.fullScroll(View.FOCUS_UP);
                    scllodown = 1;
                }
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            // The display size is read once, when this client is built in portrait, so height1 is
            // the long side; in landscape the video view gets height1 as its width and width1 as
            // its height.
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width1 = wm.getDefaultDisplay().getWidth();
            int height1 = wm.getDefaultDisplay().getHeight();
            IX5WebChromeClient.CustomViewCallback callback;
            View myNormalView;
            View myVideoView;
            private ViewGroup.LayoutParams mParams= new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                Web360ContentActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                // The cast relies on the X5 WebView being a FrameLayout. The web view is detached
                // and the video view takes its place in the same parent, which onHideCustomView
                // reverses.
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
                // mParams and mLayoutParams are the same object, so the sizes written below also
                // end up in mParams; onHideCustomView reuses that object for the web view and then
                // replaces it with a fresh MATCH_PARENT one.
                mParams = myVideoView.getLayoutParams();
                ViewGroup.LayoutParams mLayoutParams = myVideoView.getLayoutParams();
                mLayoutParams.width = height1;
                mLayoutParams.height = width1;
                myVideoView.setLayoutParams(mLayoutParams);
            }

            @Override
            public void onHideCustomView() {
                Web360ContentActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                StatusBarUtil.darkMode(Web360ContentActivity.this);
                // The callback is notified once and then cleared, so a second hide does not call
                // it again.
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
                    // The restored web view gets height1, the portrait display height taken when
                    // this client was built.
                    mParams.height = height1;
                    myNormalView.setLayoutParams(mParams);
                    mParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // Runs only once the lower page has fully loaded, because the calls below need
                    // its script functions to exist.
                    OneStarts();
                    if (android.os.Build.VERSION.SDK_INT >= 19) {
                        // evaluateJavascript returns its result JSON-encoded, so a string count
                        // arrives with quotes, which substring removes. "\"12\"" shows 12 and
                        // "\"150\"" shows "..", while "null" or "\"0\"" hides the badge and resets
                        // numsize.
                        web.evaluateJavascript("remarkCount()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                if (!"null".equals(value) && !value.equals("\"0\"")) {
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
                                } else {
                                    textnum.setVisibility(View.GONE);
                                    numsize = 0;
                                }
                            }
                        });
                        web.evaluateJavascript("listParmar()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                try {
                                    System.out.println(value + "::::::::::");
                                    // The list is cleared before parsing, so a result that fails
                                    // to parse leaves webbeanList empty; the exception is
                                    // swallowed. androidList indexes into this list.
                                    webbeanList.clear();
                                    ListBean webcollbean1 = Apputils.gson.fromJson(value, ListBean.class);
                                    webbeanList.addAll(webcollbean1.getResult().getContents());
                                } catch (Exception e) {

                                }
                            }

                        });
                        // 50 is the hash code of "2", so the test reduces to type equals "2".
                        if (type.hashCode() == 50 && type.equals("2")) {
                            web.loadUrl("javascript:videoStart()");
                        }
                    }
                }
            }
        });
        scllo.setScanScrollChangedListener(new BottomScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // Only UserType "2" sends reading reports; other user types scroll without any
                // request.
                if (PublisUtils.UserType.equals("2")) {
                    Networksdate();
                }
            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onscrolled(String text) {
            }
        });
    }

    @Override
    protected int Layout() {
        return R.layout.weblisttwo_layout_main;
    }


    @OnClick({R.id.right, R.id.send, R.id.sendedtxt, R.id.shapeimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shapeimg:
                SharePres();
                break;
            case R.id.right:
                SharePres();
                break;
            case R.id.send:
                String text = sendedtxt.getText().toString();
                // User types "1" and "3" are treated as not logged in and cannot send remarks.
                if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
                    Apputils.ShowToasts("请登录");
                } else {
                    if (text.equals("")) {
                        Apputils.ShowToasts("输入不能为空");
                    } else {
                        // quoted as a JS string literal so the comment text cannot break out of the call
                        web.loadUrl("javascript:updateRemark(" + JSONObject.quote(text) + ")");
                        sendedtxt.setText("");
                        // The badge is updated without asking the page again. At 5 it becomes 6
                        // and at 99 it becomes 100; from 100 on the count stops growing and the
                        // label shows "..".
                        if (numsize <= 99) {
                            numsize += 1;
                            textnum.setText(numsize + "");
                        } else {
                            textnum.setText("..");
                        }
                        textnum.setVisibility(View.VISIBLE);
                        // Hiding the keyboard also makes the layout listener take its closed
                        // branch on the next layout pass.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && imm.isActive()) {
                            if (getCurrentFocus() != null) {
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    }
                    // These run even when the text was empty, restoring the idle bar at once
                    // instead of waiting for the layout listener.
                    likeimg.setVisibility(View.VISIBLE);
                    shapeimg.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                }
                break;
            case R.id.sendedtxt:
                // onResume makes this field unfocusable for those user types, so a tap lands here
                // and opens WeixingActivity instead of the keyboard.
                if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
                    Apputils.StartoneActvity(this, WeixingActivity.class, "1");
                }

                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    public void SharePres() {
        // The share uses the item id and the share link already held in fields, plus a local image
        // file, with the page title as text.
        PublisUtils.shareItem = itemld;
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(PublisUtils.titles);
        shareParams.setText(titles);
        shareParams.setImagePath(Apputils.shareFile(getResources()));
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        System.out.println(shreurl + ":" + titles+"::"+PublisUtils.shareItem);
        PopwinUtils.SharePop(this, shapeimg, shareParams,shreurl);
    }

    /**
     * One-shot timer that turns the reward popup into the flying animation when it finishes.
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

    @JavascriptInterface
    public void androidwebbin(String itemId) {

    }

    @JavascriptInterface
    public void androidReport(String itemId) {
        // Reports itemld, resolved by getUrlItem, together with type.
        Apputils.StartoneActvity(this, ReportActivity.class, itemld, type);
    }

    @JavascriptInterface
    public void androidShare(String jsonStr) {
        // The page supplies its own share data as JSON, and its jump URL becomes the share link in
        // place of shreurl.
        ShareBeans shareBean = Apputils.getGson().fromJson(jsonStr, ShareBeans.class);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareBean.getTitle());
        shareParams.setText(shareBean.getContent());
        shareParams.setImageUrl(shareBean.getThumbnailImg());
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        PopwinUtils.SharePop(this, shapeimg, shareParams,shareBean.getJumpUrl());
    }

    @JavascriptInterface
    public void androidReply(String itemId) {
        // Stores the title and share link in PublisUtils before opening WebcontentItemActivity for
        // the given item id.
        PublisUtils.text = titles;
        PublisUtils.shaperurl = shreurl;
        Apputils.StartoneActvity(this, WebcontentItemActivity.class, itemId);
    }

    @JavascriptInterface
    public void androidWatch(String watchData) {
    }

    @JavascriptInterface
    public void scrollPosition(String scrollPosition) {
        // Lets the page trigger the same reading report as reaching the bottom of the scroll view.
        if (PublisUtils.UserType.equals("2")) {
            Networksdate();
        }
    }

    @JavascriptInterface
    public void androidDialog(final String buttonNum) {
        // Bridge calls arrive on a WebView background thread, so the views are changed only inside
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (buttonNum) {
                    case "0":
                        break;
                    default:
                        // Example: "5" becomes "+5" with the plus sign at 22 dip and the digit at
                        // 32 dip; "0" shows nothing and starts no timer.
                        SpannableString textSpan = new SpannableString("+" + buttonNum);
                        textSpan.setSpan(new AbsoluteSizeSpan(22, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textSpan.setSpan(new AbsoluteSizeSpan(32, true), 1, textSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tx.setText(textSpan);
                        ttx.setText("+" + buttonNum);
                        timeCount.start();
                        imas.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    List<ListBean.ResultBean.ContentsBean> webbeanList;

    @JavascriptInterface
    public void androidList(String index) {
        // The index is a string position in webbeanList. A non-numeric index throws
        // NumberFormatException, and a position past the list end throws
        // IndexOutOfBoundsException.
        String url = "";
        String type = "";
        // VIDEO opens the video URL with type "2" and ARTICLE opens the detail URL with type "1";
        // any other kind leaves url and type empty.
        switch (webbeanList.get(Integer.parseInt(index)).getContentType()) {
            case "VIDEO":
                url = HttpUtils.video + "itemId=" + webbeanList.get(Integer.parseInt(index)).getItemId() + "&userid=" + PublisUtils.userId;
                type = "2";
                break;
            case "ARTICLE":
                url = HttpUtils.detaill + "itemId=" + webbeanList.get(Integer.parseInt(index)).getItemId() + "&userid=" + PublisUtils.userId;
                type = "1";
                break;
        }
        String titles = webbeanList.get(Integer.parseInt(index)).getTitle() + "";
        System.out.println(index + ":::::" + titles);
        // The item is recorded locally before its detail screen opens.
        Apputils.LocalRecords(webbeanList.get(Integer.parseInt(index)));
        String itemId = webbeanList.get(Integer.parseInt(index)).getItemId();
        String title = webbeanList.get(Integer.parseInt(index)).getTitle();
        Apputils.StartoneActvity(this, WebContentAcivity.class, url, itemId, type, title + "");

    }

    @JavascriptInterface
    public void onX5ButtonClicked() {
        // The page picks one of the two X5 video modes; both apply only when the X5 extension is
        // present.
        enableX5FullscreenFunc();
    }

    @JavascriptInterface
    public void onCustomButtonClicked() {
        disableX5FullscreenFunc();
    }

    private void enableX5FullscreenFunc() {
        if (web.getX5WebViewExtension() != null) {
            // The two methods differ only in standardFullScreen, false here and true in
            // disableX5FullscreenFunc, and both pass the same other values to setVideoParams.
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    private void disableX5FullscreenFunc() {
        if (web.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Copies the current title to shared state each time the screen becomes visible.
        PublisUtils.text = titles;

        // For a push link, the read is reported and a successful response shows the reward popup
        // and starts the timer.
        if (Jpush != null && !Jpush.equals("")) {
            PublisUtils.shaperurl = Jpush;
            shreurl = Jpush;
            HashMap<String, String> hashMap = Apputils.GetHashmap();
            hashMap.put("code", "read_push");
            hashMap.put("content", itemld);
            Networks.Postutils(HttpUtils.show_sign, hashMap, new InterfaceBrek() {
                @Override
                public void Resp(String result) {
                    timeCount.start();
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
        // Makes the input unfocusable for users who are not logged in, so a tap goes to onClick
        // instead of raising the keyboard.
        if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
            sendedtxt.setFocusableInTouchMode(false);

        } else {
            sendedtxt.setFocusableInTouchMode(true);
        }
        // Start of the reading interval; it is reset on every resume, so Networksdate measures
        // only the current visible stretch.
        starttim = Apputils.time();
    }

    @Override
    protected void onDestroy() {
        // Both views get the same teardown, and webbeanList is emptied so androidList cannot reach
        // stale items.
        super.onDestroy();
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.clearFormData();
        this.getCacheDir().delete();
        web.destroy();
        web.removeAllViews();
        webtop.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webtop.clearFormData();
        this.getCacheDir().delete();
        webtop.destroy();
        webtop.removeAllViews();
        webbeanList.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops video playback in the lower page and sets i to 2, so one more intercepted link in
        // webtop after returning triggers the hand-off again.
        web.loadUrl("javascript:videoDestory()");
        i = 2;
        try {
            Glide.get(this).clearMemory();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // With a push link, MainActivity is opened before this screen closes; super.onBackPressed
        // runs in both cases.
        if (Jpush != null && !Jpush.equals("")) {
            Apputils.Startactivity(this, MainActivity.class);
        } else {
            finish();
        }
        super.onBackPressed();
    }

    public void Networksdate() {
        stoptime = Apputils.time();
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        hashMap.put("itemId", itemld);
        // The interval is the difference of the two parsed time values, times 1000 and truncated:
        // 1712.5 and 1700.25 give 12250.
        hashMap.put("interval", (int) ((Double.parseDouble(stoptime) - Double.parseDouble(starttim)) * 1000) + "");
        Networks.Postutils(HttpUtils.reading, this, hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String result) {
                Webcollbeans2 webcollbeans = Apputils.gson.fromJson(result, Webcollbeans2.class);
                // A reward of "0" shows nothing; any other value shows the popup and starts the
                // timer.
                if (!webcollbeans.getResult().getCoins().equals("0")) {
                    SpannableString textSpan = new SpannableString("+" + webcollbeans.getResult().getCoins());
                    textSpan.setSpan(new AbsoluteSizeSpan(22, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textSpan.setSpan(new AbsoluteSizeSpan(32, true), 1, textSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tx.setText(textSpan);
                    ttx.setText("+" + webcollbeans.getResult().getCoins());
                    timeCount.start();
                    imas.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void Error() {

            }
        });
    }


    public void OneStarts() {
        // The first time an item id is seen, it is marked "1" in the shared map, so later loads of
        // the same item skip this branch.
        if (PublisUtils.getHashmaps().get("" + itemld) == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 3000);
            PublisUtils.getHashmaps().put(itemld, "1");

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void parabola() {
        imats.setVisibility(View.VISIBLE);
        imas.setVisibility(View.GONE);
        if (x != 0 && y != 0) {
            imats.setX(x);
            imats.setY(y);
        }
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(500);
        valueAnimator.setObjectValues(new PointF(400, 400));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                // x and y are captured from the view once and kept in fields, so later runs start
                // from the same point.
                if (x == 0 || y == 0) {
                    x = imats.getX();
                    y = imats.getY();
                }
                PointF pointF = new PointF();
                // With x 100 and y 200, a fraction of 0.5 gives (190, 312.5) and a fraction of 1
                // gives (280, 650); that is, x grows by 1.8·x·f and y by 2.25·y·f².
                pointF.x = (float) (x + (0.6f * x) * fraction * 3);
                //y = 0.5 g t^2，g是重力加速度，这个属性动画里的向下是y轴方向。
                pointF.y = (float) (y + (0.5f * (0.5f * y)) * (fraction * 3) * (fraction * 3));
                return pointF;
            }
        });
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                imats.setX(pointF.x);
                imats.setY(pointF.y);
            }
        });
    }

    @BindView(R.id.imas)
    RelativeLayout imas;

    @BindView(R.id.imats)
    RelativeLayout imats;
    /**
     * Start point of the animation; 0 means it has not been captured yet.
     */
    float x = 0;
    float y = 0;

    int is = 1;

int numpage;

    public void share360(String url) {
        // Delegates to ShareNet, which builds its request from fields.
        ShareNet();
    }

    public void getUrlItem() {
        // Resolves yurl and urlSource into the item id; a failed request leaves itemld empty.
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        hashMap.put("url", yurl);
        hashMap.put("urlSource", urlSource);
        Networks.Postutils(HttpUtils.get_itemId, hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String result) {

                UrlgetitemBean urlgetitemBean = Apputils.gson.fromJson(result, UrlgetitemBean.class);
                itemld = urlgetitemBean.getResult();

            }

            @Override
            public void Error() {

            }
        });
    }

    private String weburls;

    public void ShareNet() {
        Gson gson = new Gson();
        String shareType = "";
        // Types other than "1" and "2" send an empty share type.
        switch (type) {
            case "1":
                shareType = "ARTICLE";
                break;
            //视频
            case "2":
                shareType = "VIDEO";
                break;
        }
        // yurl is URL-encoded before it goes into the JSON param, alongside itemld, the OS type,
        // urlSource, user id and app id.
        ShareUrlBen gsonShare = new ShareUrlBen(itemld, shareType, PublisUtils.osType, urlSource, Apputils.Urlencodes(yurl), PublisUtils.userId, PublisUtils.appId);
        HashMap<String, String> shareMap = Apputils.GetHashmap();
        shareMap.put("shareUrl", HttpUtils.shape_v200);
        shareMap.put("param", gson.toJson(gsonShare).toString());
        Networks.Postutils(HttpUtils.get_url, shareMap, new InterfaceBrek() {
            @Override
            public void Resp(String result) {
                ShareWebBean shareWebBean = gson.fromJson(result, ShareWebBean.class);
                // The link is stored both in shared state for other screens and in shreurl for
                // SharePres.
                PublisUtils.shaperurl = shareWebBean.getResult().getShareUrl();
                shreurl = shareWebBean.getResult().getShareUrl();
            }

            @Override
            public void Error() {

            }
        });
    }

}
