/*
 * Shows one article or video in a web view and ties the page's JavaScript to the screen's comment
 * bar, share popup and coin reward. Init reads the item from intent extras "t1" to "t5" and
 * "time", copies them into static fields on PublisUtils, loads the page and installs the layout,
 * click and web-client listeners. The page calls back through this object under the name
 * "android", and the activity calls page functions such as remarkCount, listParmar, updateRemark,
 * videoStart and videoDestory. Network posts fetch the share link, report the read on push, and
 * report reading time that can award coins animated by parabola.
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

import com.google.gson.Gson;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.Bean.ShareBeans;
import com.obvalix.jiqu.Bean.ShareUrlBen;
import com.obvalix.jiqu.Bean.ShareWebBean;
import com.obvalix.jiqu.Bean.Webcollbeans2;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PopwinUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.StatusBarUtil;
import com.obvalix.jiqu.Utils.ToastUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OneWebContentAcitvity extends Baseactivity {
    public static int keyboardHeight;
    /**
     * Page address from "t1", later extended with "&currentTime=" and "&osType=ANDROID"; it is
     * stored in urllist, while the web view loads the commend_V200 address built from itemld.
     */
    String url = "";
    /**
     * Raw "time" extra; Init reads hours from characters 0-1 and minutes from characters 3-4, so
     * it must be at least five characters long.
     */
    String currentTime = "";
    /**
     * Item id from "t2", used in page, report, share and reading-time requests.
     */
    private String itemld = "";
    List<String> urllist;
    @BindView(R.id.ttx)
    TextView ttx;
    @BindView(R.id.tx)
    TextView tx;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.shapeimg)
    ImageView shapeimg;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.toolbar_content)
    LinearLayout mToolbarContent;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.webdialog)
    ImageView webdialog;
    @BindView(R.id.sendetexts)
    EditText sendetexts;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.likeimg)
    ImageView likeimg;
    @BindView(R.id.line4)
    LinearLayout line4;
    String starttim = "";
    String stoptime = "";
    @BindView(R.id.test2)
    View test2;
    String titles;
    String text;
    String imgurl;
    String urls;
    String weburls;
    @BindView(R.id.sendedtxt)
    EditText sendedtxt;
    @BindView(R.id.textnum)
    TextView textnum;
    @BindView(R.id.imas)
    RelativeLayout imas;
    @BindView(R.id.imats)
    RelativeLayout imats;
    /**
     * Content kind: ShareNet maps "1" to ARTICLE and "2" to VIDEO, and the switches in Init and
     * onProgressChanged pick icons, URLs and video start from it.
     */
    private String type = "1";
    /**
     * Comment count read from the page's remarkCount() and raised locally on each send; the
     * keyboard-closed layout shows textnum only when it is above zero.
     */
    int numsize = 0;
    /**
     * Related items parsed from listParmar(); androidList indexes into it by the number the page
     * passes.
     */
    List<ListBean.ResultBean.ContentsBean> webbeanList;

    /**
     * Init reads the extras, sets up the web view and its clients, starts the page load and ends
     * by requesting the share link. The "t3" extra must be present, because a switch on a null
     * String throws NullPointerException.
     */
    @Override
    @JavascriptInterface
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    protected void Init() {
        webbeanList = new ArrayList<>();
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        right.setBackgroundResource(R.mipmap.share);
        setStatusbarColor("");
        right.setVisibility(View.VISIBLE);
        setOneToolBar("", true);
        urllist = new ArrayList<>();
        url = getIntent().getStringExtra("t1");
        itemld = getIntent().getStringExtra("t2");
        type = getIntent().getStringExtra("t3");
        titles = getIntent().getStringExtra("t4");
        // These statics are shared with other screens; UserType decides access below, with "1" and
        // "3" blocked from commenting and "2" sending reading-time reports.
        PublisUtils.text = titles;
        PublisUtils.loginurl = url;
        PublisUtils.loginitemld = itemld;
        PublisUtils.loginitype = type;
        PublisUtils.loginititles = titles;
        PublisUtils.userId = ShapreUtils.getShare("userid");
        PublisUtils.UserType = ShapreUtils.getShare("type");
        imas.setVisibility(View.GONE);
        // A non-empty "t5" marks a launch from a push message; onStart and onBackPressed branch on
        // Jpush.
        if (getIntent().getStringExtra("t5") != null && !getIntent().getStringExtra("t5").equals("")) {
            Jpush = getIntent().getStringExtra("t5");
        }

        if (getIntent().getStringExtra("time") != null && !getIntent().getStringExtra("time").equals("")) {
            currentTime = getIntent().getStringExtra("time");
            // Converts the time to minutes: "07:30" gives hh "07" and mm "30", so times is 7*60+30
            // = 450 and "&currentTime=450" is appended.
            String hh = currentTime.substring(0, 2);
            String mm = currentTime.substring(3, 5);
            times = "" + (Integer.parseInt(hh) * 60 + Integer.parseInt(mm));
            url = url + "&currentTime=" + times;
        }

        // Picks the loading-overlay image and the URL prefix and suffix for the item kind; other
        // values leave both unchanged.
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
        }
        //设置编码
        web.getSettings().setDefaultTextEncodingName("utf-8");
        //支持javascript
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Images stay blocked while the text loads and are unblocked in onProgressChanged once
        // progress reaches 100.
        web.getSettings().setBlockNetworkImage(true);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Registers this activity as "android" for page scripts, which reach the methods marked
        // @JavascriptInterface.
        web.addJavascriptInterface(this, "android");
        url = url + "&osType=ANDROID";
        System.out.println("" + url);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Apputils.bindBridge(view, OneWebContentAcitvity.this, "android", url);
                view.loadUrl(url);
                return true;
            }

        });
        // The loaded page is the commend_V200 endpoint with userid, osTypeEnum and itemId, passed
        // through Apputils.url_redirct.
        String widhts = HttpUtils.commend_V200 + "?userid=" + PublisUtils.userId + "&osTypeEnum=ANDROID" + "&itemId=" + itemld;

        web.loadUrl(Apputils.url_redirct(widhts));
        urllist.add(url);
        // Runs on every layout pass and treats the window as having the keyboard open when the
        // display height minus the visible frame's bottom exceeds 200 px. For example, a 1920 px
        // display with r.bottom at 1100 gives 820, so the open layout is used.
        line4.getViewTreeObserver().

                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override

                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        line4.getWindowVisibleDisplayFrame(r);
                        int screenHeight = line4.getRootView().getHeight();
                        botm = (int) mBottom.getY();

                        // This local keyboardHeight shadows the static field of the same name.
                        int keyboardHeight = getWindowManager().getDefaultDisplay().getHeight() - r.bottom;

                        if (keyboardHeight > 200) {
                            //有键盘锁进状态
                            likeimg.setVisibility(View.GONE);
                            shapeimg.setVisibility(View.GONE);
                            send.setVisibility(View.VISIBLE);
                            textnum.setVisibility(View.GONE);
                            // Open state: places the bottom bar at the top of the keyboard and
                            // sizes the test2 spacer to the gap between the bar and the visible
                            // frame's height, so the bar stays above the keyboard.
                            mBottom.setY(r.height() - r.top);
                            test2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (r.height() - mBottom.getY())));
                        } else {
                            //无键盘收缩状态
                            test2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
                            likeimg.setVisibility(View.VISIBLE);
                            shapeimg.setVisibility(View.VISIBLE);
                            send.setVisibility(View.GONE);
                            sendedtxt.setText("");
                            botmtest.setVisibility(View.GONE);
                            mBottom.setY(Apputils.getAndroiodScreenProperty(OneWebContentAcitvity.this) - mBottom.getHeight());
                            if (numsize > 0) {
                                textnum.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                });
        likeimg.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // The like icon only asks the page to run its pageScroll() function.
                web.loadUrl("javascript: pageScroll()");

            }
        });
                      // Handles the page's fullscreen video by swapping the web view out of its
                      // parent for the player view and back.
                      web.setWebChromeClient(new WebChromeClient() {
                private IX5WebChromeClient.CustomViewCallback callback;
                private ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                View myVideoView;
                View myNormalView;

                @Override
                public void onShowCustomView(View view,
                                             final IX5WebChromeClient.CustomViewCallback callback) {
                    // Hides the status bar, replaces the web view with the player view, hides both
                    // bars and forces landscape. width1 and height1 were measured in portrait, so
                    // they are swapped: a 1080x1920 screen gives a player 1920 wide and 1080 high.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                    FrameLayout normalView = (FrameLayout) findViewById(R.id.web);
                    ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                    viewGroup.removeView(normalView);
                    viewGroup.addView(view);
                    myVideoView = view;
                    myNormalView = normalView;
                    this.callback = callback;
                    mBottom.setVisibility(View.GONE);
                    mToolbarContent.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
                    // mParams keeps the player's layout params so onHideCustomView can reuse them
                    // for the restored web view.
                    mParams = myVideoView.getLayoutParams();
                    ViewGroup.LayoutParams params1 = myVideoView.getLayoutParams();
                    params1.width = height1;
                    params1.height = width1;
                    myVideoView.setLayoutParams(params1);
                }

                @Override
                public void onHideCustomView() {
                    // Restores the status bar and tells the player once that it is hidden,
                    // clearing callback so a second call does nothing. It then puts the web view
                    // back in portrait at height height1 and resets mParams to MATCH_PARENT for
                    // the next fullscreen entry.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//恢复状态栏
                    StatusBarUtil.darkMode(OneWebContentAcitvity.this);
                    if (callback != null) {
                        callback.onCustomViewHidden();
                        callback = null;
                    }
                    if (myVideoView != null) {
                        ViewGroup myViewGroup = (ViewGroup) myVideoView.getParent();
                        myViewGroup.removeView(myVideoView);
                        myViewGroup.addView(myNormalView);
                        mToolbarContent.setVisibility(View.VISIBLE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mParams.height = height1;
                        myNormalView.setLayoutParams(mParams);
                        mParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);

                    }
                }

                // These initializers run when the client object is built in Init, so width1 and
                // height1 hold the display size at that moment.
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                int width1 = wm.getDefaultDisplay().getWidth();
                int height1 = wm.getDefaultDisplay().getHeight();

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        web.getSettings().setBlockNetworkImage(false);

                        OneStarts();
                        if (Build.VERSION.SDK_INT >= 19) {
                            web.evaluateJavascript("remarkCount()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    // The callback gets the JSON form of the result: the text
                                    // null, or a quoted string whose quotes substring removes.
                                    // "\"7\"" shows 7, while "\"120\"" sets numsize to 120 and
                                    // shows "..".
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
                                        System.out.println(value + "::::::::::");
                                        // Clears the list before parsing so stale items never mix
                                        // in; on any parse failure the exception is dropped and
                                        // the list stays empty.
                                        webbeanList.clear();
                                        ListBean listBean = Apputils.gson.fromJson(value, ListBean.class);
                                        webbeanList.addAll(listBean.getResult().getContents());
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
                    } else {
                        webdialog.setVisibility(View.VISIBLE);
                    }
                }

            });

        // Requests the share link as soon as the page starts loading; shreurl stays empty until
        // the reply arrives.
        ShareNet();
    }

    int index = 0;

    int numpage;

    /**
     * The share icons open the share popup, and tapping the comment field sends user types "1" and
     * "3" to WeixingActivity.
     */
    @OnClick({R.id.right, R.id.send, R.id.shapeimg, R.id.sendedtxt})
    public void onClick(View view) {
        switch (view.getId())

        {
            case R.id.right:
            case R.id.shapeimg:
                SharePres();
                break;
            case R.id.sendedtxt:
                if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
                    Apputils.StartoneActvity(this, WeixingActivity.class, "1");
                }
                break;
            // Types "1" and "3" only get a toast, and empty text gets a different toast. Other
            // text is sent to the page through updateRemark(), the local count is raised and the
            // keyboard is hidden.
            case R.id.send:
                String contents = sendedtxt.getText().toString();
                if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
                    Apputils.ShowToasts("\u8bf7\u767b\u5f55");
                } else {
                    if (contents.equals("")) {
                        Apputils.ShowToasts("\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a");
                    } else {
                        // 转义后放入 JS 字符串字面量
                        String escaped = contents.replace("\\", "\\\\").replace("\"", "\\\"")
                                .replace("\n", "\\n").replace("\r", "\\r");
                        web.loadUrl("javascript:updateRemark(" + "\"" + escaped + "\"" + ")");
                        sendedtxt.setText("");
                        // numsize 5 becomes 6 and shows "6"; once numsize is above 99 it no longer
                        // grows and ".." is shown.
                        if (numsize <= 99) {
                            numsize = numsize + 1;
                            textnum.setText("" + numsize);
                        } else {
                            textnum.setText("..");
                        }
                        textnum.setVisibility(View.VISIBLE);
                        // Hiding the keyboard lets the layout listener switch back to the closed
                        // bar layout.
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(OneWebContentAcitvity.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null && inputMethodManager.isActive()) {
                            // 隐藏软键盘
                            if (getCurrentFocus() != null) {
                                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    }
                    // Restores the like and share icons for every logged-in send, including the
                    // empty-text case.
                    likeimg.setVisibility(View.VISIBLE);
                    shapeimg.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected int Layout() {
        return R.layout.weblist_ayout_main;
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shares the current page: the title comes from PublisUtils.titles, the text from this item's
     * title and the image from the file Apputils.shareFile provides, with the link taken from
     * shreurl as set by ShareNet or onStart.
     */
    public void SharePres() {

        PublisUtils.shareItem = itemld;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(PublisUtils.titles);
        sp.setText(titles);
        sp.setImagePath(Apputils.shareFile(getResources()));
        sp.setShareType(Platform.SHARE_WEBPAGE);
        System.out.println(shreurl + ":" + titles + "::" + PublisUtils.shareItem);
        PopwinUtils.SharePop(OneWebContentAcitvity.this, shapeimg, sp, shreurl);
    }

    /**
     * The page's report button opens ReportActivity for this item and type; msg is ignored.
     */
    @JavascriptInterface
    public void androidReport(String msg) {

        Apputils.StartoneActvity(this, ReportActivity.class, itemld, type);
    }


    int botheight = 0;

    /**
     * Hides the loading overlay through runOnUiThread, so the view is changed on the UI thread.
     */
    @JavascriptInterface
    public void androidwebbin(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webdialog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * msg is JSON parsed into ShareBeans; unlike SharePres it shares the page-supplied jump URL
     * with a remote thumbnail.
     */
    @JavascriptInterface
    public void androidShare(String msg) {

        ShareBeans shareBeans = Apputils.getGson().fromJson(msg, ShareBeans.class);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareBeans.getTitle());
        sp.setText(shareBeans.getContent());
        sp.setImageUrl(shareBeans.getThumbnailImg());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        PopwinUtils.SharePop(OneWebContentAcitvity.this, shapeimg, sp, shareBeans.getJumpUrl());
    }

    /**
     * Opens WebcontentItemActivity with the string the page passes.
     */
    @JavascriptInterface
    public void androidReply(String str) {

        Apputils.StartoneActvity(this, WebcontentItemActivity.class, str);
    }

    @JavascriptInterface
    public void androidWatch(String msg) {
    }

    /**
     * Only user type "2" reports reading time when the page reports scrolling; the position
     * argument is ignored.
     */
    @JavascriptInterface
    public void scrollPosition(String Po) {
        if (PublisUtils.UserType.equals("2")) {
            Networksdate();
        }
    }

    /**
     * "0" and "1" show two different toasts; any other value does nothing.
     */
    @JavascriptInterface
    public void androidDialog(String index) {
        switch (index) {
            case "0":
                ToastUtils.Gravity("\u8bc4\u8bba\u6210\u529f");
                break;
            case "1":
                ToastUtils.Middle(ToastUtils.Ql);
                break;
        }


    }

    /**
     * msg must be a decimal index inside webbeanList, since parseInt or get throws otherwise; "2"
     * selects the third entry. ARTICLE and VIDEO build the detail or video URL with type "1" or
     * "2", and any other content type leaves both empty. The item is recorded with
     * Apputils.LocalRecords before WebContentAcivity opens.
     */
    @JavascriptInterface
    public void androidList(String msg) {
        String url = "", type = "";
        switch (webbeanList.get(Integer.parseInt(msg)).getContentType()) {
            case "ARTICLE":

                url = HttpUtils.detaill + "itemId=" + webbeanList.get(Integer.parseInt(msg)).getItemId() + "&userid=" + PublisUtils.userId;
                type = "1";

                break;
            case "VIDEO":
                url = HttpUtils.video + "itemId=" + webbeanList.get(Integer.parseInt(msg)).getItemId() + "&userid=" + PublisUtils.userId;
                type = "2";
                break;
        }
        String titles = "" + webbeanList.get(Integer.parseInt(msg)).getTitle();
        System.out.println(msg + ":::::" + titles);
        Apputils.LocalRecords(webbeanList.get(Integer.parseInt(msg)));
        String ldd = webbeanList.get(Integer.parseInt(msg)).getItemId();
        String tt = webbeanList.get(Integer.parseInt(msg)).getTitle();
        Apputils.StartoneActvity(OneWebContentAcitvity.this, WebContentAcivity.class, url, ldd, type, "" + tt);
    }

    /**
     * The page's buttons switch the X5 video mode: enable sets standardFullScreen false and
     * disable sets it true, and both do nothing when the X5 extension is null.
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
        if (web.getX5WebViewExtension() != null) {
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


    int botm = 0;
    /**
     * Jpush holds the push link from "t5"; shreurl is the link the share popup sends.
     */
    String Jpush = "", urlst = "";
    String shreurl = "";


    /**
     * On every start, a push launch uses the push link for sharing and posts read_push with the
     * item id to show_sign. On reply the coin icon appears, and 1.5 seconds later parabola
     * animates it, so this repeats each time the screen returns to the foreground.
     */
    @Override
    protected void onStart() {

        super.onStart();

        PublisUtils.text = titles;

        if (Jpush != null && !Jpush.equals("")) {
            PublisUtils.shaperurl = Jpush;
            shreurl = Jpush;
            HashMap<String, String> map = Apputils.GetHashmap();
            map.put("code", "read_push");
            map.put("content", itemld);
            Networks.Postutils(HttpUtils.show_sign, map, new InterfaceBrek() {
                @Override
                public void Resp(String result) {
                    imas.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OneWebContentAcitvity.this.parabola();
                        }
                    }, 1500);
                }

                @Override
                public void Error() {

                }
            });

        }
    }

    /**
     * Users of type "1" or "3" get a comment field that cannot take focus, so a tap reaches
     * onClick instead of the keyboard. starttim marks the start of the reading interval that
     * Networksdate measures.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
            sendedtxt.setFocusableInTouchMode(false);
        } else {
            sendedtxt.setFocusableInTouchMode(true);
        }
        starttim = Apputils.time();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears form data and destroys the web view when the activity dies, then empties the
        // related list.
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.clearFormData();
        getCacheDir().delete();
        web.destroy();
        web.removeAllViews();

        webbeanList.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks the page to stop its video whenever the screen leaves the foreground.
        web.loadUrl("javascript:videoDestory()");
    }

    String times;

    @Override
    public void onBackPressed() {
        // A push launch first opens MainActivity; super.onBackPressed runs in both branches.
        if (Jpush != null && !Jpush.equals("")) {
            Apputils.Startactivity(this, MainActivity.class);
        } else {
            finish();
        }
        super.onBackPressed();
    }

    /**
     * The interval is the difference of two Apputils.time() values times 1000, cast to int: starts
     * of "100.5" and "112.25" give 11750. When the reply awards coins other than "0", "+N" is
     * shown with the plus at 32 dp and the digits at 22 dp, and 1.5 seconds later the coin
     * animation plays.
     */
    public void Networksdate() {
        stoptime = Apputils.time();
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("itemId", itemld);
        map.put("interval", "" + (int) ((Double.parseDouble(stoptime) - Double.parseDouble(starttim)) * 1000));
        Networks.Postutils(HttpUtils.reading, this, map, new InterfaceBrek() {
            @Override
            public void Resp(String result) {
                Webcollbeans2 webcollbeans = Apputils.gson.fromJson(result, Webcollbeans2.class);
                if (!webcollbeans.getResult().getCoins().equals("0")) {
                    String str = "+" + webcollbeans.getResult().getCoins();
                    SpannableString ss = new SpannableString(str);
                    ss.setSpan(new AbsoluteSizeSpan(32, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(22, true), 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tx.setText(ss);
                    ttx.setText("+" + webcollbeans.getResult().getCoins());
                    imas.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OneWebContentAcitvity.this.parabola();
                        }
                    }, 1500);
                }

            }

            @Override
            public void Error() {

            }
        });
    }


    /**
     * The first time an item id is missing from the PublisUtils.getHashmaps map, the loading
     * overlay stays for 3 seconds and the id is stored. Later loads of the same id hide the
     * overlay at once.
     */
    public void OneStarts() {


        if (PublisUtils.getHashmaps().get("" + itemld) == null) {

            new Handler().postDelayed(new Runnable() {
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
     * Start position of the coin image, captured on the first animation frame and reused so every
     * run starts from the same spot.
     */
    float x = 0, y = 0;


    /**
     * Swaps the static coin for the moving one and animates it for 500 ms. The evaluator ignores
     * its start and end values and computes x + 1.8*x*fraction and y + 2.25*y*fraction². With
     * x=100 and y=200 the point goes from (100,200) to (190,312.5) at half time and (280,650) at
     * the end.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void parabola() {

        imats.setVisibility(View.VISIBLE);
        imas.setVisibility(View.GONE);
        // Resets the image to the captured start so repeated rewards do not start from the last
        // run's end point.
        if (x != 0 && y != 0) {
            imats.setX(x);
            imats.setY(y);
        }
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(500);
        animator.setObjectValues(new PointF(400, 400));
        animator.setInterpolator(new LinearInterpolator());
        animator.setEvaluator(new TypeEvaluator<PointF>() {
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {

                // Reads the start position lazily, after the image has been laid out and made
                // visible.
                if (x == 0 || y == 0) {
                    x = imats.getX();
                    y = imats.getY();
                }

                PointF point = new PointF();
                point.x = x * 0.6f * fraction * 3 + x;
                point.y = 0.5f * (y * 0.5f) * (fraction * 3) * (fraction * 3) + y;
                return point;
            }
        });
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                imats.setX(pointF.x);
                imats.setY(pointF.y);
            }
        });
    }

    @BindView(R.id.botmtest)
    LinearLayout botmtest;
    boolean isVisiableForLast = false;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    /**
     * 分享接口
     */
    public void ShareNet() {
        // Builds a ShareUrlBen from the item id, its kind and the PublisUtils user and app ids,
        // and posts it as JSON with the shape_v200 share address to get_url. The reply's share URL
        // goes into shreurl and PublisUtils.shaperurl; a type other than "1" or "2" sends an empty
        // kind.
        Gson gson = new Gson();
        String t = "";
        switch (type) {
            case "1":
                t = "ARTICLE";
                break;
            case "2":
                t = "VIDEO";
                break;
        }
        ShareUrlBen shareUrlBen = new ShareUrlBen(itemld, t, PublisUtils.osType, "janesi", "", PublisUtils.userId, PublisUtils.appId);
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("shareUrl", HttpUtils.shape_v200);
        map.put("param", gson.toJson(shareUrlBen).toString());
        Networks.Postutils(HttpUtils.get_url, map, new InterfaceBrek() {
            @Override
            public void Resp(String result) {
                ShareWebBean shareWebBean = gson.fromJson(result, ShareWebBean.class);
                PublisUtils.shaperurl = shareWebBean.getResult().getShareUrl();
                shreurl = shareWebBean.getResult().getShareUrl();
            }

            @Override
            public void Error() {

            }
        });
    }


}
