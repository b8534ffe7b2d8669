/*
 * Shows one article or video page in an X5 WebView and connects the page's JavaScript to native
 * code through a bridge object named "android". Init reads the intent extras "t1" to "t5" and
 * "time", copies them into PublisUtils static fields, builds the page URL and installs the
 * clients. When loading reaches 100 it asks the page for its comment count and related-item list.
 * A global-layout listener switches the bottom bar between like/share mode and send mode as the
 * soft keyboard opens and closes. Page callbacks open related items as new instances of this
 * activity, report reading time measured from onResume, and play a short coin animation when a
 * reward comes back.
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

import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.Bean.ShareBeans;
import com.obvalix.jiqu.Bean.Webcollbeans2;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PopwinUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.StatusBarUtil;
import com.obvalix.jiqu.Utils.ToastUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebContentAcivity extends Baseactivity {
    public static int keyboardHeight;
    @BindView(R.id.webdialog)
    ImageView webdialog;
    String weburls;
    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.likeimg)
    ImageView likeimg;
    @BindView(R.id.sendedtxt)
    EditText sendedtxt;
    @BindView(R.id.test2)
    View test2;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.shapeimg)
    ImageView shapeimg;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.botmtest)
    LinearLayout botmtest;
    @BindView(R.id.toolbar_content)
    LinearLayout mToolbarContent;
    /**
     * Page address: starts as extra "t1", then Init appends "&currentTime=" (only when a "time"
     * extra exists) and finally "&osType=ANDROID".
     */
    String url = "";
    String currentTime = "";
    String text;
    String imgurl;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.tx)
    TextView tx;
    @BindView(R.id.ttx)
    TextView ttx;
    /**
     * Playback offset in seconds taken from the "time" extra, e.g. "02:30" becomes 150; it stays
     * null when no such extra is given.
     */
    String times;
    /**
     * Item id from extra "t2"; used in the page URLs, the share link, the reading report, the
     * report screen and the seen-items map in OneStarts.
     */
    private String itemld = "";
    String starttim = "";
    String stoptime = "";
    /**
     * Extra "t3": "1" selects the HttpUtils.detaill base and ARTICLE share type, "2" the
     * HttpUtils.video base and VIDEO share type.
     */
    private String type = "1";

    @BindView(R.id.textnum)
    TextView textnum;
    /**
     * Comment count shown on the textnum badge; values above 99 are shown as "..".
     */
    int numsize = 0;
    int numpage;
    /**
     * Extra "t5", kept only when non-empty; when set, it becomes the share link, triggers the
     * read_push post in onStart and sends Back to MainActivity.
     */
    String Jpush = "";
    String urlst = "";
    int botheight = 0;
    @BindView(R.id.imats)
    RelativeLayout imats;
    int index = 0;
    List<String> urllist;
    @BindView(R.id.sendetexts)
    EditText sendetexts;
    /**
     * Related items parsed from the page's listParmar() result; androidList indexes into it with
     * the number the page passes.
     */
    List<ListBean.ResultBean.ContentsBean> webbeanList;
    /**
     * Share link, rebuilt in onStart on every start.
     */
    String shreurl = "";
    String titles;
    String urls;
    boolean isVisiableForLast = false;//键盘是否显示
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @JavascriptInterface
    @Override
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
        PublisUtils.text = titles;
        PublisUtils.loginurl = url;
        PublisUtils.loginitemld = itemld;
        PublisUtils.loginitype = type;
        PublisUtils.loginititles = titles;

        PublisUtils.webContentAcivity = this;
        if (getIntent().getStringExtra("t5") != null && !getIntent().getStringExtra("t5").equals(""))
            Jpush = getIntent().getStringExtra("t5");
        if (getIntent().getStringExtra("time") != null && !getIntent().getStringExtra("time").equals("")) {
            currentTime = getIntent().getStringExtra("time");
            // Expects at least five characters in MM:SS form: characters 0-1 are minutes and 3-4
            // are seconds, so "02:30" gives 2 * 60 + 30 = 150.
            String one = currentTime.substring(0, 2);
            String twos = currentTime.substring(3, 5);
            times = "" + (Integer.parseInt(one) * 60 + Integer.parseInt(twos));
            url = url + "&currentTime=" + times;
        }
        // Sets a URL prefix ending in "&userid=" and a matching suffix in PublisUtils; a type
        // other than "1" or "2" leaves both unchanged.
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
        //设置文字解码
        web.getSettings().setDefaultTextEncodingName("utf-8");
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Network images stay blocked until onProgressChanged reports 100, where they are
        // unblocked.
        web.getSettings().setBlockNetworkImage(true);//加载完成前不显示网络图片
        //  不使用缓存
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes this activity's @JavascriptInterface methods to the page as window.android.
        web.addJavascriptInterface(this, "android");
        // Appended after the optional currentTime, so osType is always the last parameter.
        url = url + "&osType=ANDROID";
        System.out.println("" + url);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every in-page navigation rebinds the bridge and loads in this same WebView;
                // returning true tells the WebView that the app handled the URL.
                Apputils.bindBridge(webView, WebContentAcivity.this, "android", s);
                webView.loadUrl(s);
                return true;
            }
        });
        web.loadUrl(url);
        urllist.add(url);
        // Treats a gap of more than 200 pixels between the display height and the bottom of the
        // visible frame as an open keyboard. For example, a display of 1920 with r.bottom 1100
        // gives 820, so the bar switches to send mode.
        line4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                line4.getWindowVisibleDisplayFrame(r);
                //获取屏幕高度
                line4.getRootView().getHeight();
                botm = (int) mBottom.getY();//获取bottom可见高度
                int heightDifference = getWindowManager().getDefaultDisplay().getHeight() - r.bottom;
                if (heightDifference > 200) {
                    likeimg.setVisibility(View.GONE);
                    shapeimg.setVisibility(View.GONE);
                    send.setVisibility(View.VISIBLE);
                    textnum.setVisibility(View.GONE);
                    // Lifts the bar to sit just above the keyboard and sizes the test2 spacer to
                    // fill the space from the bar down to the frame height.
                    mBottom.setY(r.height() - r.top);//bottom控件兼容全面屏
                    test2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (r.height() - mBottom.getY())));
                } else {
                    // Keyboard closed: collapses the spacer, brings back like/share, clears the
                    // draft and pins the bar to the screen bottom minus its own height. The badge
                    // returns only when numsize is positive.
                    test2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
                    likeimg.setVisibility(View.VISIBLE);
                    shapeimg.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                    sendedtxt.setText("");
                    botmtest.setVisibility(View.GONE);
                    mBottom.setY(Apputils.getAndroiodScreenProperty(WebContentAcivity.this) - mBottom.getHeight());//bottom控件兼容全面屏
                    if (numsize > 0)
                        textnum.setVisibility(View.VISIBLE);
                }

            }
        });
        // The like icon asks the page to run its pageScroll() function.
        likeimg.setOnClickListener(v -> web.loadUrl("javascript: pageScroll()"));//通知网页滚动

        mBottom.setVisibility(View.GONE);
        // The toolbar is hidden from the start and is shown again only after fullscreen video
        // closes, in onHideCustomView.
        mToolbarContent.setVisibility(View.GONE);
        // Handles fullscreen video by swapping the R.id.webs frame for the video view in the same
        // parent, then swapping it back on hide.
        web.setWebChromeClient(new WebChromeClient() {
            IX5WebChromeClient.CustomViewCallback callback;
            View myNormalView, myVideoView;
            private ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //        获取全屏时候的宽和高
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // The display size is read once, when the client is created in portrait;
            // onShowCustomView uses it with the two values swapped for landscape.
            int width1 = wm.getDefaultDisplay().getWidth();
            int height1 = wm.getDefaultDisplay().getHeight();

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN); // 设置全屏
                //        这里的f是activity的帧布局，把原来的布局删除，添加视频的视图。
                FrameLayout f = (FrameLayout) findViewById(R.id.webs);
                ViewGroup parent = (ViewGroup) f.getParent();
                parent.removeView(f);  //移除原布局
                parent.addView(view);   // 视频视图添加
                myVideoView = view; //保存视频视图，为了在关闭时候清空数据
                myNormalView = f;  // 保存原来的帧布局
                callback = customViewCallback;   //这里是全屏的关闭接口。
                //视频播放全屏
                WebContentAcivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // mParams holds the video view's own params object, which the next lines change
                // and onHideCustomView later applies to the restored frame.
                mParams = myVideoView.getLayoutParams();
                ViewGroup.LayoutParams layoutParams = myVideoView.getLayoutParams();
                // Width and height are swapped because the screen turns to landscape, so a
                // 1080x1920 portrait display gives a video of 1920x1080.
                layoutParams.width = height1;
                layoutParams.height = width1;
                myVideoView.setLayoutParams(layoutParams);
            }

            @Override
            public void onHideCustomView() { //当全屏关闭的时候。
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                StatusBarUtil.darkMode(WebContentAcivity.this);
                // The callback is cleared after use, so a repeated hide does not call it twice.
                if (callback != null) //判断callback有数据
                {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                // Only undoes the swap if a video view was shown.
                if (myVideoView != null)  // 这里的 myVideoView 是保存的视频视图。
                {
                    ViewGroup parent = (ViewGroup) myVideoView.getParent();
                    parent.removeView(myVideoView); // 删除视频视图
                    parent.addView(myNormalView);  //添加回原来的帧布局，这里就是那个f。
                    mToolbarContent.setVisibility(View.VISIBLE);
                    //视频关闭后恢复屏幕方向
                    WebContentAcivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // The restored frame gets the portrait display height, and mParams is reset to
                    // a fresh MATCH_PARENT object for the next show.
                    mParams.height = height1;
                    myNormalView.setLayoutParams(mParams);
                    mParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Runs only once the page is fully loaded. evaluateJavascript needs KITKAT, so on
                // older versions the count, the list and video autostart are skipped.
                if (i == 100) {
                    web.getSettings().setBlockNetworkImage(false);
                    OneStarts();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //获取评论数量
                        web.evaluateJavascript("remarkCount()", value -> {
                            // The result comes back JSON-encoded, so a string arrives with its
                            // quotes. "null" or "\"0\"" hides the badge; otherwise substring
                            // strips the quotes, so "\"150\"" gives 150, shown as "..".
                            if (value.equals("null") || value.equals("\"0\"")) {
                                textnum.setVisibility(View.GONE);
                                numsize = 0;
                            } else {
                                numsize = Integer.parseInt(value.substring(1, value.length() - 1));
                                if (numsize <= 99)
                                    textnum.setText(value.substring(1, value.length() - 1));
                                else
                                    textnum.setText("..");
                                if (numsize == 0)
                                    textnum.setVisibility(View.GONE);
                                else
                                    textnum.setVisibility(View.VISIBLE);
                            }
                        });
                        // Replaces the list with the page's current items; because clear runs
                        // before parsing, a failed parse leaves the list empty.
                        web.evaluateJavascript("listParmar()", value -> {
                            try {
                                System.out.println(value + "::::::::::");
                                webbeanList.clear();
                                ListBean newbeans = Apputils.gson.fromJson(value, ListBean.class);
                                webbeanList.addAll(newbeans.getResult().getContents());
                            } catch (Exception e) {

                            }

                        });


                        // Video pages start playing through the page's videoStart().
                        switch (type) {
                            case "2":
                                web.loadUrl("javascript:videoStart()");
                                break;
                        }
                    }
                } else
                    webdialog.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected int Layout() {
        return R.layout.weblist_ayout_main;
    }

    @OnClick({R.id.send, R.id.sendedtxt, R.id.right, R.id.shapeimg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendedtxt:
                // User types "1" and "3" are treated as not signed in: tapping the input opens
                // WeixingActivity, and Send shows a sign-in toast.
                if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3"))
                    Apputils.StartoneActvity(this, WeixingActivity.class, "1");
                break;
            case R.id.right:
            case R.id.shapeimg:
                SharePres();
                break;
            case R.id.send:
                String content = sendedtxt.getText().toString();
                // For any other user type, empty text gets a toast. Otherwise the text goes to the
                // page's updateRemark, with JSONObject.quote turning it into a quoted, escaped JS
                // string literal, e.g. a"b becomes "a\"b".
                if (!PublisUtils.UserType.equals("1") && !PublisUtils.UserType.equals("3")) {
                    if (content.equals(""))
                        Apputils.ShowToasts("输入不能为空");
                    else {
                        // 作为转义后的JS字符串传入
                        web.loadUrl("javascript:updateRemark(" + JSONObject.quote(content) + ")");
                        sendedtxt.setText("");
                        // The badge is raised locally without waiting for the page. At 99 it
                        // becomes 100 and shows "100"; from 100 on it shows ".." and stops
                        // counting.
                        if (numsize <= 99) {
                            numsize = numsize + 1;
                            textnum.setText("" + numsize);
                        } else
                            textnum.setText("..");
                        textnum.setVisibility(View.VISIBLE);
                        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && imm.isActive() && this.getCurrentFocus() != null) {
                            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    // Like/share are restored even when the input was empty.
                    likeimg.setVisibility(View.VISIBLE);
                    shapeimg.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                } else {
                    Apputils.ShowToasts("请登录");
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //分享当前内容
    public void SharePres() {
        PublisUtils.shareItem = itemld;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(PublisUtils.titles);
        sp.setText(titles);
        sp.setImagePath(Apputils.shareFile(getResources()));
        sp.setShareType(Platform.SHARE_WEBPAGE);
        System.out.println(shreurl + ":" + titles + "::" + PublisUtils.shareItem);
        PopwinUtils.SharePop(WebContentAcivity.this, shapeimg, sp, shreurl);
    }

    @JavascriptInterface
    public void androidReport(String result) {//举报
        // Opens the report screen for this item and type; the page's argument is not used.
        Apputils.StartoneActvity(this, ReportActivity.class, itemld, type);
    }


    @JavascriptInterface
    public void androidReply(String reply) {
        // Passes the page's reply string on to WebcontentItemActivity.
        Apputils.StartoneActvity(this, WebcontentItemActivity.class, reply);
    }

    @JavascriptInterface
    public void androidWatch(String reply) {
    }

    @JavascriptInterface
    public void androidwebbin(String reply) {
        // JavascriptInterface calls arrive on a background thread, so the view change is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webdialog.setVisibility(View.GONE);
            }
        });
    }


    @JavascriptInterface
    public void androidShare(String reply) {
        // The page supplies JSON with a title, content, thumbnail and jump URL; unlike SharePres,
        // this uses a remote image URL.
        ShareBeans bean = Apputils.getGson().fromJson(reply, ShareBeans.class);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(bean.getTitle());
        sp.setText(bean.getContent());
        sp.setImageUrl(bean.getThumbnailImg());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        PopwinUtils.SharePop(this, shapeimg, sp, bean.getJumpUrl());
    }

    @JavascriptInterface
    public void scrollPosition(String msg) {
        // Only user type "2" reports reading time. starttim is reset only in onResume, so each
        // call measures from the last resume.
        if (PublisUtils.UserType.equals("2"))
            Networksdate();
    }


    @JavascriptInterface
    public void androidDialog(String msg) {
        // "0" shows a comment-success toast, "1" shows ToastUtils.Ql in the middle, and any other
        // value is ignored.
        switch (msg) {
            case "0":
                ToastUtils.Gravity("评论成功");
                break;
            case "1":
                ToastUtils.Middle(ToastUtils.Ql);
                break;
            default:
                break;
        }

    }

    @JavascriptInterface
    public void androidList(String msg) {
        String types = "";
        String weburls = "";
        // msg is a decimal index into webbeanList, and the item's content type picks the URL base
        // and type. A type other than ARTICLE or VIDEO leaves the URL and type empty.
        switch (webbeanList.get(Integer.parseInt(msg)).getContentType()) {
            case "ARTICLE":
                weburls = HttpUtils.detaill + "itemId=" + webbeanList.get(Integer.parseInt(msg)).getItemId() + "&userid=" + PublisUtils.userId;
                types = "1";
                break;
            case "VIDEO":
                weburls = HttpUtils.video + "itemId=" + webbeanList.get(Integer.parseInt(msg)).getItemId() + "&userid=" + PublisUtils.userId;
                types = "2";
                break;
        }
        String titles = "" + webbeanList.get(Integer.parseInt(msg)).getTitle();
        System.out.println(msg + ":::::" + titles);
        // Records the item locally, then opens it with extras t1 to t4 in order: URL, item id,
        // type and title.
        Apputils.LocalRecords(webbeanList.get(Integer.parseInt(msg)));
        Apputils.StartoneActvity(this, WebContentAcivity.class, weburls, webbeanList.get(Integer.parseInt(msg)).getItemId(), types, titles + "");//type 1文章，2视频
    }

    @JavascriptInterface
    public void onX5ButtonClicked() { //开启全屏按钮被点击的响应，详细的可以看腾讯的文档
        // Switches the player to X5 fullscreen.
        enableX5FullscreenFunc();
    }

    @JavascriptInterface
    public void onCustomButtonClicked() {//取消全屏按钮被点击的响应，详细的可以看腾讯的文档
        // Switches the player back to standard fullscreen.
        disableX5FullscreenFunc();
    }

    /*    ----------腾讯X5的JS接口回调 start----------*/
    private void enableX5FullscreenFunc() {

        // Does nothing when getX5WebViewExtension returns null; the only difference from
        // disableX5FullscreenFunc is the standardFullScreen flag.
        if (web.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }

    }

    private void disableX5FullscreenFunc() {

        if (web.getX5WebViewExtension() != null) {

            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }

    }
    /*----------腾讯X5的JS接口回调 end----------*/

    @Override
    protected void onStart() {
        super.onStart();
        PublisUtils.text = titles;
        // Rebuilds the share link on every start so it picks up the current PublisUtils.userId;
        // for example, item 42 and user 7 give HttpUtils.shape +
        // "itemId=42&userid=7&shareType=ARTICLE".
        switch (type) {
            case "1":
                PublisUtils.shaperurl = HttpUtils.shape + "itemId=" + itemld + "&userid=" + PublisUtils.userId + "&shareType=ARTICLE";
                shreurl = HttpUtils.shape + "itemId=" + itemld + "&userid=" + PublisUtils.userId + "&shareType=ARTICLE";
                break;
            case "2":
                PublisUtils.shaperurl = HttpUtils.shape + "itemId=" + itemld + "&userid=" + PublisUtils.userId + "&shareType=VIDEO";
                shreurl = HttpUtils.shape + "itemId=" + itemld + "&userid=" + PublisUtils.userId + "&shareType=VIDEO";
                break;
        }
        // For a push-opened page, the share link becomes the push URL, a read_push event is posted
        // with the item id, and 1.5 seconds after a reply the coin animation plays.
        if (Jpush != null && !Jpush.equals("")) {
            PublisUtils.shaperurl = Jpush;
            shreurl = Jpush;
            HashMap<String, String> map = Apputils.GetHashmap();
            map.put("code", "read_push");
            map.put("content", itemld);
            Networks.Postutils(HttpUtils.show_sign, map, new InterfaceBrek() {
                @Override
                public void Resp(String result) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            parabola();
                        }
                    }, 1500);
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
        // For signed-out types the input cannot gain focus by touch, so a tap reaches onClick
        // instead of opening the keyboard.
        if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3"))
            sendedtxt.setFocusableInTouchMode(false);
        else
            sendedtxt.setFocusableInTouchMode(true);

        // Marks the start of the reading period that Networksdate reports.
        starttim = Apputils.time();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the WebView's form data and deletes the cache directory before destroying the
        // view.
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
        // Asks the page to stop its video when the activity leaves the foreground.
        web.loadUrl("javascript:videoDestory()");
    }

    @Override
    public void onBackPressed() {
        // A push-opened page goes to MainActivity first, otherwise the activity finishes;
        // super.onBackPressed runs in both cases.
        if (Jpush != null && !Jpush.equals(""))
            Apputils.Startactivity(this, MainActivity.class);
        else
            finish();
        super.onBackPressed();
    }

    int botm = 0;
    /*
    * 上传阅读时长，返回的金币数不为0时播放动画
    *
    * */
    public void Networksdate() {
        stoptime = Apputils.time();
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("itemId", itemld);
        // The interval is (stop - start) * 1000, truncated to an int; for example, start "100.5"
        // and stop "130.25" give 29750.
        map.put("interval", (int) ((Double.parseDouble(stoptime) - Double.parseDouble(starttim)) * 1000) + "");
        Networks.Postutils(HttpUtils.reading, this, map, new InterfaceBrek() {
            @Override
            public void Resp(String result) {
                Webcollbeans2 beans = Apputils.gson.fromJson(result, Webcollbeans2.class);
                // A coin value of "0" shows nothing. Otherwise tx shows "+" at 32dip and the
                // digits at 22dip, ttx shows plain text, and the animation starts after 1.5
                // seconds.
                if (!beans.getResult().getCoins().equals("0")) {
                    SpannableString spannableString = new SpannableString("+" + beans.getResult().getCoins());
                    //设置字号
                    spannableString.setSpan(new AbsoluteSizeSpan(32, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(22, true), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tx.setText(spannableString);
                    ttx.setText("+" + beans.getResult().getCoins());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            parabola();
                        }
                    }, 1500);

                }
            }

            @Override
            public void Error() {

            }
        });

    }

    public void OneStarts() {
        // The first time an item id is missing from PublisUtils.getHashmaps(), the dialog stays
        // for 3 seconds and the id is marked as seen; later loads hide it at once.
        if (PublisUtils.getHashmaps().get("" + itemld) == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    webdialog.setVisibility(View.GONE);
                }
            }, 3000);
            PublisUtils.getHashmaps().put(itemld, "1");
        } else
            webdialog.setVisibility(View.GONE);
    }

    /**
     * Start position of imats, captured on the first animation frame and reused so every run
     * starts from the same spot; a zero coordinate makes it capture again.
     */
    float x = 0, y = 0;

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void parabola() {
        imats.setVisibility(View.VISIBLE);
        // Puts the view back at the saved start, because the previous run left it at its end
        // point.
        if (x != 0 && y != 0) {
            imats.setX(x);
            imats.setY(y);
        }
        // Runs for 500 ms at linear speed. The evaluator ignores its start and end values, so
        // PointF(400,400) only gives the animator an object value.
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(500);
        valueAnimator.setObjectValues(new PointF(400, 400));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                if (x == 0 || y == 0) {
                    x = imats.getX();
                    y = imats.getY();
                }
                PointF point = new PointF();
                //横向匀速移动
                point.x = x * 0.60f * fraction * 3 + x;
                //加速下落
                point.y = 0.5f * (y * 0.5f) * (fraction * 3) * (fraction * 3) + y;
                return point;
            }
        });
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PointF point = (PointF) valueAnimator.getAnimatedValue();
                imats.setX(point.x);
                imats.setY(point.y);

            }
        });
    }
}
