/*
 * Shows one article or video in two stacked WebViews inside a scroll view: webtop loads the item
 * page and web loads its comment page, and each gets its own object under the JavaScript name
 * "android". Init reads the intent extras, copies them into static PublisUtils fields that other
 * screens read, builds both URLs and wires the keyboard, scroll and fullscreen-video handling. The
 * pages call back through @JavascriptInterface methods for sharing, replies, list navigation and
 * reading progress, and the activity calls page functions through javascript: URLs. Reading time
 * is reported by Networksdate from a ten-tick timer or a page callback, and a non-zero coin result
 * starts TimeCount, which runs the parabola animation after 1.5 seconds.
 */
package com.obvalix.jiqu.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;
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
import com.obvalix.jiqu.Bean.MyMoneyBean;
import com.obvalix.jiqu.Bean.ShareBeans;
import com.obvalix.jiqu.Bean.ShareUrlBen;
import com.obvalix.jiqu.Bean.ShareWebBean;
import com.obvalix.jiqu.Bean.WebLocationBean;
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
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.StatusBarUtil;
import com.obvalix.jiqu.dialog.GoldDirectionsDialog;
import com.obvalix.jiqu.dialog.GoldRewardDialog;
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
import java.util.Timer;
import java.util.TimerTask;

public class Web2ContentActivity extends Baseactivity {
    /**
     * Set to this in Init and used by the bridges and callbacks that need a Context.
     */
    Context context;
    /**
     * ButterKnife routes these four views here; right and shapeimg both open the same share popup.
     */
    @OnClick({R.id.right,R.id.send, R.id.shapeimg,R.id.sendedtxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right:
                SharePres();
                break;
            case R.id.sendedtxt:
                // UserType values 1 and 3 cannot comment: tapping the input opens WeixingActivity,
                // and pressing send only shows a toast.
                if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
                    Apputils.StartoneActvity(context, WeixingActivity.class,"1");
                }
                break;
            case R.id.send:
                String stxz = sendedtxt.getText().toString();
                if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
                    Apputils.ShowToasts("请登录");
                } else {
                    if (stxz.equals("")) {
                        Apputils.ShowToasts("输入不能为空");
                    } else {
                        // 评论内容作为JS字符串字面量转义后传入
                        web.loadUrl("javascript:updateRemark(" + JSONObject.quote(stxz) + ")");
                        sendedtxt.setText("");
                        // The badge is bumped locally without asking the page again. From 99 it
                        // becomes 100 and shows "100"; after that numsize stays at 100 and the
                        // badge shows "..".
                        if(numsize<=99) {
                            numsize++;
                            textnum.setText(numsize + "");
                        }else {textnum.setText("..");}
                        textnum.setVisibility(View.VISIBLE);
                        // Hiding the keyboard triggers the global layout listener, which moves the
                        // bottom bar back and clears the input.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            if (imm.isActive() && getCurrentFocus() != null) {
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    }
                    // These resets also run when the input was empty, so the bar always returns to
                    // icon mode after send is pressed by a user who is allowed to comment.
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
    protected int Layout() {
        return R.layout.web2_main_layout;
    }

    @BindView(R.id.webtop)
    WebView webtop;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.likeimg)
    ImageView likeimg;
    @BindView(R.id.toolbar_content)
    LinearLayout mToolbarContent;
    @BindView(R.id.tx)
    TextView tx;
    @BindView(R.id.test2)
    View test2;
    @BindView(R.id.botmtest)
    LinearLayout botmtest;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.sendetexts)
    EditText sendetexts;
    @BindView(R.id.shapeimg)
    ImageView shapeimg;
    @BindView(R.id.sendedtxt)
    EditText sendedtxt;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.textnum)
    TextView textnum;
    @BindView(R.id.webdialog)
    ImageView webdialog;
    @BindView(R.id.ttx)
    TextView ttx;
    @BindView(R.id.lod)
    ImageView lod;
    @BindView(R.id.scllo)
    BottomScrollView scllo;
    @BindView(R.id.right)
    ImageView right;
    /**
     * Created by insTimer and replaced on each onStart; it is cancelled once i reaches 10.
     */
    private Timer timer;
    List<String> urllist;
    String url = "", imgurl,weburls;
    String currentTime = "";
    /**
     * 1 means the next likeimg tap scrolls to the bottom; 2 means it scrolls back to the top.
     */
    private int scllodown = 1;
    private String itemld = "";
    String starttim = "", stoptime = "";
    /**
     * "1" selects the article URLs and "2" the video URLs here, in Init and in ShareNet; other
     * values leave those settings untouched.
     */
    private String type = "1";
    /**
     * Comment count shown in textnum, read from the page's remarkCount() and raised when a comment
     * is sent.
     */
    int numsize = 0;
    int numpage;
    String urls;
    String text;
    int botm=0;
    public static int keyboardHeight = 0;
    String Jpush = "";
    String urlst="";
    int botheight=0;
    int index = 0;
    /**
     * Last scroll offset, in pixels, reported by the scroll view as a string; getOffsetAndSize
     * converts it to dp. It starts at "0".
     */
    String ys = "0";
    boolean isVisiableForLast = false;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    String titles;
    /**
     * Filled by androidtop.getListParmars and indexed by androidList with the position the page
     * sends.
     */
    List<ListBean.ResultBean.ContentsBean> webbeanList;
    /**
     * A 1500 ms countdown started whenever coins are awarded; its onFinish runs parabola.
     */
    TimeCount timeCount;
    /**
     * Video position in seconds, derived from the "time" extra, or null when that extra is absent.
     */
    String times;
    @Override
    @JavascriptInterface
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    protected void Init() {
        // Extras t1 to t5 carry the page URL, item id, type, title and an optional push share
        // link.
        context=this;
        webbeanList=new ArrayList<>();
        // 1：左侧边缘滑动返回
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        right.setBackgroundResource(R.mipmap.share);
        setStatusbarColor("");
        right.setVisibility(View.VISIBLE);
        setOneToolBar("", true);
        urllist = new ArrayList<>();
        url = getIntent().getStringExtra("t1");
        itemld = getIntent().getStringExtra("t2");
        type = getIntent().getStringExtra("t3");
        titles=getIntent().getStringExtra("t4");
        // Mirrored into static fields so code outside this activity can rebuild or share the
        // current item; each new instance overwrites them.
        PublisUtils.text=titles;
        PublisUtils.loginurl = url;
        PublisUtils.loginitemld = itemld;
        PublisUtils.loginitype = type;
        PublisUtils.loginititles=titles;
        PublisUtils.web2ContentActivity=this;
        PublisUtils. userId= ShapreUtils.getShare("userid");
        PublisUtils.UserType=ShapreUtils.getShare("type");
        GlideUtils.Gifimgs(lod);
        // With a 1000 ms interval, one tick fires before the 1500 ms finish, and onTick ignores
        // it.
        timeCount = new TimeCount(1500, 1000);
        if (getIntent().getStringExtra("t5") != null){
            if (!getIntent().getStringExtra("t5").equals("")){
                Jpush=getIntent().getStringExtra("t5");
            }
        }
        // The extra is read as two digits, a separator, then two digits: the first pair is
        // multiplied by 60 and the second is added. For "02:30" that gives 2*60+30 = 150, and
        // "&currentTime=150" is appended. It needs at least five characters with digits at
        // positions 0-1 and 3-4.
        if (getIntent().getStringExtra("time") != null){
            if (!getIntent().getStringExtra("time").equals("")){
                currentTime=getIntent().getStringExtra("time");
                String ds=currentTime.substring(0,2);
               String dk=currentTime.substring(3,5);
               int sds=Integer.parseInt(ds);
                int sd=Integer.parseInt(dk);
                 sds=sds*60;
                int dcsd=sd+sds;
                times=dcsd+"";
                this.url=this.url+"&currentTime="+times;
            }
        }
        // Sets the base URL pieces in PublisUtils and the overlay image for the item kind; for
        // video, botmurl carries currentTime only when a time extra was parsed.
        switch (type) {
            case "1":
                webdialog.setImageResource(R.mipmap.wzdialog);
                PublisUtils.topurl=HttpUtils.detaill + "itemId=" + itemld + "&userid=";
                PublisUtils.botmurl="&osType=ANDROID";
                break;
            case "2":
                PublisUtils.topurl=HttpUtils.video + "itemId=" + itemld + "&userid=";
                PublisUtils.botmurl=(times!=null?"&currentTime="+times:"")+"&osType=ANDROID";
                webdialog.setImageResource(R.mipmap.vddialog);
                break;
        }

        // Both views get the same settings: LOAD_NO_CACHE makes each load go to the network, and
        // text zoom 100 keeps pages from scaling with the system font size.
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
        // Both views expose the name "android", but web gets this activity's methods and webtop
        // gets a separate androidtop instance.
        web.addJavascriptInterface(context, "android");
        webtop.addJavascriptInterface(new androidtop(), "android");
        web.getSettings().setTextZoom(100);
        webtop.getSettings().setTextZoom(100);
        // osType is appended after any currentTime, giving for example
        // ...&currentTime=150&osType=ANDROID. PublisUtils.loginurl was stored earlier, so it has
        // neither suffix.
        url = url+"&osType=ANDROID";
        // Comment-page URL; the user id is captured once here, while onResume passes the current
        // id to the page through getUserId.
        final String commendUrl=HttpUtils.commend_V200+"?userid="+PublisUtils.userId+"&osTypeEnum=ANDROID&itemId="+itemld;
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("url","底部"+url);
                Apputils.bindBridge(view, context, "android", url);
                view.loadUrl(url);
                return true;
            }
        });
        webtop.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Apputils.bindBridge(view, new androidtop(), "android", url);
                view.loadUrl(url);
                Log.i("url","头部"+url);
                return true;
            }
        });
        System.out.println("top"+Apputils.url_redirct(url));
        // Both views load through Apputils.url_redirct; only the top URL is kept in urllist.
        webtop.loadUrl(Apputils.url_redirct(url));
        web.loadUrl(Apputils.url_redirct(commendUrl));
        urllist.add(url);
        webtop.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // When the top page finishes loading, the loading GIF is hidden, and for videos
                // the page's videoStart() is called.
                if(newProgress==100) {
                    lod.setVisibility(View.GONE);
                    switch(type){
                        case "2":
                            webtop.loadUrl("javascript:videoStart()");
                            break;
                    }
                }
            }
        });
        // Detects the soft keyboard on every layout pass by comparing the display height with the
        // bottom of the visible frame. For example, a 1920 px display with r.bottom 1100 gives
        // 820, which is above 200 and counts as open: the icons hide, send appears, the bar moves
        // up to r.height()-r.top and test2 becomes a spacer below it. Otherwise the spacer shrinks
        // to 0, the input is cleared and the bar goes back to the screen bottom.
        line4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取状态栏高度
                Rect r = new Rect();
                line4.getWindowVisibleDisplayFrame(r); //  r.top 就是状态栏高度
                //屏幕高度
                int screenHeight = line4.getRootView().getHeight();
                botm=(int) mBottom.getY();
                //计算键盘弹出的高度
                int heightDifference2 = getWindowManager().getDefaultDisplay().getHeight() - (r.bottom);
                if (heightDifference2 > 200) {
                    likeimg.setVisibility(View.GONE);
                    shapeimg.setVisibility(View.GONE);
                    send.setVisibility(View.VISIBLE);
                    textnum.setVisibility(View.GONE);
                    mBottom.setY(r.height()-r.top);
                    test2.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,(int)(r.height()-mBottom.getY())
                    ));
                } else {
                    test2.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,0
                    ));
                    likeimg.setVisibility(View.VISIBLE);
                    shapeimg.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                    sendedtxt.setText("");
                    botmtest.setVisibility(View.GONE);
                    mBottom.setY(Apputils.getAndroiodScreenProperty(context)-mBottom.getHeight());
                    // The badge comes back only when a count is known; a zero count keeps it
                    // hidden.
                    if(numsize>0) {
                        textnum.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Toggles between jumping to the bottom and the top of the scroll view, with scllodown
        // tracking which comes next.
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
            IX5WebChromeClient.CustomViewCallback callback;
            View myVideoView;
            View myNormalView;
            private ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // width1 and height1 are read once, when this client is created, in the orientation of
            // that moment; onShowCustomView swaps them for landscape.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width1 = wm.getDefaultDisplay().getWidth();
            int height1 = wm.getDefaultDisplay().getHeight();

            //播放网络视频时全屏会被调用的方法
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

                // Swaps the web view out of its parent for the player's view, hides the bottom bar
                // and toolbar, and forces landscape until onHideCustomView.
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
                //在网络视频全屏的时候强制横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mParams = myVideoView.getLayoutParams();  // 这句必须放到下面代码的前面
                // getLayoutParams returns the view's own params object, so mParams and
                // layoutParams are the same instance, and the swapped size set next stays in
                // mParams for onHideCustomView.
                ViewGroup.LayoutParams layoutParams = myVideoView.getLayoutParams();
                layoutParams.width = height1;
                layoutParams.height = width1;
                myVideoView.setLayoutParams(layoutParams);
            }

            //退出网络视频全屏时调用的方法
            @Override
            public void onHideCustomView() {
                // The callback is told once and then cleared, so a second hide call does not
                // notify X5 again.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                StatusBarUtil. darkMode(Web2ContentActivity.this);
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView != null) {
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);
                    mToolbarContent.setVisibility(View.VISIBLE);
                    //当退出网络视频全屏时再将屏幕调整为竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    // Reuses the params kept from the video view with the stored height, then
                    // resets mParams so the next fullscreen starts from MATCH_PARENT.
                    mParams.height = height1;
                    myNormalView.setLayoutParams(mParams);
                    mParams = new ViewGroup.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // evaluateJavascript returns a JSON-encoded value, so a string count arrives with
                // quotes, for example "\"150\"". Stripping the first and last characters gives
                // 150, which exceeds 99, so the badge shows "..". "null" or "\"0\"" hide the badge
                // and reset the count.
                if (newProgress==100){
                    OneStarts();
                    // The count request and the comment page's videoStart() both run only on
                    // KITKAT or later; OneStarts runs on any version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        web.evaluateJavascript("remarkCount()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                if (! "null".equals(s)&& !s.equals("\"0\"")) {
                              numsize=Integer.parseInt(  s.substring(1, s.length() - 1));
                                    if(numsize<=99) {
                                        textnum.setText(s.substring(1, s.length() - 1));
                                    }else {textnum.setText("..");}
                                    if(numsize==0) {
                                        textnum.setVisibility(View.GONE);
                                    }else{    textnum.setVisibility(View.VISIBLE);}

                                }
                                else {
                                    textnum.setVisibility(View.GONE);
                                    numsize=0;
                                }
                            }
                        });
                        switch(type){
                            case "2":
                                web.loadUrl("javascript:videoStart()");
                                break;
                        }
                    }
                }
            }
        });
        // Each scroll offset is stored in ys and forwarded to the top page's scrollCallback, so
        // the page can react to native scrolling.
        scllo.setScanScrollChangedListener(new BottomScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onscrolled(String s) {
                ys=s;
                webtop.loadUrl("javascript:scrollCallback(\"" + s + "\")");
            }
        });
        // The share link arrives asynchronously; until ShareNet's response lands, shreurl is ""
        // and SharePres passes that empty link.
        ShareNet();
        goldDirectionsDialog = new GoldDirectionsDialog();
        goldRewardDialog = new GoldRewardDialog();
    }
    private GoldDirectionsDialog goldDirectionsDialog;
    private GoldRewardDialog goldRewardDialog;
    /**
     * Count of one-second timer ticks. It is never reset, so insTimer stops once it reaches 10,
     * and the timed reading report is sent at most once per activity instance.
     */
    private int i = 0;
    String shreurl="";
    /**
     * Builds a web-page share with the title from PublisUtils.titles, the text from this item's t4
     * title and an image file made from app resources; the popup is anchored on shapeimg and gets
     * the link from ShareNet or the push extra.
     */
    public void SharePres(){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(PublisUtils.titles);
        sp.setText(titles);
        sp.setImagePath((Apputils.shareFile(getResources())));
        sp.setShareType(Platform.SHARE_WEBPAGE);
        PopwinUtils.SharePop(context,shapeimg,sp,shreurl);
    }
    /**
     * Types other than 1 and 2 send an empty content type. The JSON from ShareUrlBen is posted
     * with the share endpoint, and the response sets both the static and the local share link.
     */
    public void ShareNet(){
        Gson gson=new Gson();
        String typeshare="";
        switch (type){
            case "1":
                typeshare="ARTICLE";
                break;
            case "2":
                typeshare="VIDEO";
                break;
        }
        ShareUrlBen shareBen=new ShareUrlBen(itemld,typeshare,PublisUtils.osType,"janesi","",PublisUtils.userId,PublisUtils.appId);
        HashMap<String,String> map= Apputils.GetHashmap();
        map.put("shareUrl",HttpUtils.shape_v200);
        map.put("param",gson.toJson(shareBen).toString());
        Networks.Postutils(HttpUtils.get_url, map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
             ShareWebBean shareWebBean=gson.fromJson(s,ShareWebBean.class);
             PublisUtils.shaperurl=shareWebBean.getResult().getShareUrl();
             shreurl=shareWebBean.getResult().getShareUrl();
            }

            @Override
            public void Error() {

            }
        });
    }
    /**
     * Android calls bridge methods on a background thread, so the view change is posted to the UI
     * thread; the argument is ignored.
     */
    @JavascriptInterface
    public void androidwebbin( String s ){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webdialog.setVisibility(View.GONE);
            }
        });
    }
    /**
     * The page supplies the share JSON, with title, content, thumbnail and jump URL, and the popup
     * shares that jump URL instead of shreurl.
     */
    @JavascriptInterface
    public void androidShare(String s) {
        final ShareBeans beans= Apputils.getGson().fromJson(s, ShareBeans.class);
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(beans.getTitle());
        sp.setText(beans.getContent());
        sp.setImageUrl(beans.getThumbnailImg());
        sp.setShareType(Platform.SHARE_WEBPAGE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PopwinUtils.SharePop(context,shapeimg,sp,beans.getJumpUrl());
            }
        });
    }
    @JavascriptInterface
    public void androidWatch(String s) {

    }
    /**
     * Reading progress is reported only for UserType "2".
     */
    @JavascriptInterface
      public void scrollPosition(String s) {
        if(PublisUtils.UserType.equals("2")) {
            Networksdate();
        }
    }
    @JavascriptInterface
    public void androidDialog(String callback) {
       // "0" means no reward; any other value is taken as a coin amount, which starts the 1.5 s
       // countdown to the animation.
       switch (callback) {
           case "0":
               break;

               default:
                   setGoldBum(callback);
                   timeCount.start();
                   break;
       }

    }
    /**
     * Page buttons switch the X5 video player between its own fullscreen mode and standard
     * fullscreen.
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
        // getX5WebViewExtension returns null when the X5 core is not in use, and both toggles then
        // do nothing.
        if (web.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放
            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    private void disableX5FullscreenFunc() {
        if (web.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);//true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放

            web.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Other instances overwrite this static value, so it is restored each time this screen
        // comes back.
        PublisUtils.text=titles;
        if (Jpush != null  ) {
            if (!Jpush.equals("")) {
                // A push link takes over as the share link; ShareNet's response may arrive later
                // and overwrite both values, and the last write wins.
                PublisUtils.shaperurl=Jpush;
                shreurl=Jpush;
                if (PublisUtils.UserType.equals("2")) {
                    // UserType "2" asks for the push-read coins for this item, and a non-zero
                    // answer starts the reward countdown.
                    HashMap<String, String> map = Apputils.GetHashmap();
                    map.put("code", "read_push");
                    map.put("content", itemld);
                    Networks.Postutils(HttpUtils.add_coin, map, new InterfaceBrek() {
                        @Override
                        public void Resp(String s) {
                            Webcollbeans2 collbeans2= Apputils.gson.fromJson(s,Webcollbeans2.class);
                            if (!collbeans2.getResult().getCoins().equals("0")){
                                setGoldBum(collbeans2.getResult().getCoins()+"");
                            timeCount.start();
                            }
                        }
                        @Override
                        public void Error() {

                        }
                    });
                }
            }
        }
        // Restarts the reading timer, which resumes from the current tick count instead of from
        // zero.
        insTimer();
    }
    private void setGoldBum(String num) {
        if (goldRewardDialog !=null){

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Turning off touch focus for UserType 1 and 3 makes a tap reach the click handler, which
        // opens WeixingActivity, instead of raising the keyboard.
        if (PublisUtils.UserType.equals("1") || PublisUtils.UserType.equals("3")) {
      sendedtxt.setFocusableInTouchMode(false);}
        else {sendedtxt.setFocusableInTouchMode(true);}
        // Reading time is measured from the latest resume, and Networksdate subtracts this start
        // value.
        starttim = Apputils.time();
       web.loadUrl("javascript:getUserId(\""+ PublisUtils.userId+"\")");
        // Refreshes the user's coin total into PublisUtils.Mycoin; errors are ignored.
        Networks.Postutils(HttpUtils.Summary, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                MyMoneyBean moneyBean= Apputils.getGson().fromJson(s, MyMoneyBean.class);
                PublisUtils.Mycoin=moneyBean.getResult().getCoin();
            }

            @Override
            public void Error() {

            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
       // An exception in any step skips the remaining steps and is only logged.
       try {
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
       } catch (Exception e) {
           Log.i("error","webview关闭失败");
       }

    }
    @Override
    public void onPause() {
        super.onPause();
        // Tells the top page to stop its video, then clears Glide's memory cache and ignores any
        // failure.
        webtop.loadUrl("javascript:videoDestory()");
        try {
            Glide.get(this).clearMemory();
        } catch (Exception e) {
            //Ignore
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs in every branch, so the screen always closes; when opened from
        // a push, MainActivity is started first so back leads to the main screen.
        if (Jpush != null ) {
            if (!Jpush.equals("")){
                Apputils.Startactivity(context,MainActivity.class);

            }else {finish();
            }
        }else {finish();
        }
        super.onBackPressed();
    }

    /**
     * One-shot countdown whose finish starts the coin flight animation.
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
        public void onTick(long millisUntilFinished) {//计时过程显示
        }
    }
    /**
     * The interval is (stop - start) * 1000 truncated to int. With start "100.5" and stop "112.75"
     * that is 12.25 * 1000 = 12250. It is posted with the item id, and a non-zero coin result
     * starts the reward countdown.
     */
    public void Networksdate(){
       stoptime=Apputils.time();
        HashMap<String,String> map=Apputils.GetHashmap();
        map.put("itemId",itemld);
        int shi=(int)((Double.parseDouble(stoptime)-Double.parseDouble(starttim))*1000);
        map.put("interval",shi+"");
        Networks.Postutils(HttpUtils.reading, context, map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                Webcollbeans2 webcollbeans= Apputils.gson.fromJson(s,Webcollbeans2.class);
                if (!webcollbeans.getResult().getCoins().equals("0")){
                    setGoldBum(webcollbeans.getResult().getCoins()+"");
                    timeCount.start();
                }
            }

            @Override
            public void Error() {

            }
        });

    }
    /**
     * Uses a process-wide map keyed by item id: the first load of an item keeps webdialog visible
     * for 3 seconds and marks the item, and later loads hide it at once.
     */
    public void OneStarts() {
        if (PublisUtils.getHashmaps().get("" + itemld) == null  ) {
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            webdialog.setVisibility(View.GONE);
                        }
                    }, 3000);
            PublisUtils.getHashmaps().put(itemld, "1");
        }else {              webdialog.setVisibility(View.GONE);
        }
    }
    /**
     * Dismisses the directions dialog if it is showing before the reward dialog is shown under its
     * tag.
     */
    public void showGoldAnima() {
        if (goldRewardDialog != null) {
            if (goldDirectionsDialog.isVisible()) {
                goldDirectionsDialog.dismiss();
            }
            goldRewardDialog.show(getSupportFragmentManager(), "dialog-gold_reward");
        }
    }
    @BindView(R.id.imas)
    RelativeLayout imas;
    @BindView(R.id.imats)
    RelativeLayout imats;
    //移动距离x轴
    float x = 0;
    //移动距离y轴
    float y = 0;

    /**
     * On the first run x and y are 0, so the evaluator captures imats' current position as the
     * start; later runs put imats back at that stored start first. Only one object value is given,
     * so the evaluator ignores its start and end and computes x + 1.8·x·f and y + 2.25·y·f². For
     * x=100 and y=400, the end point at f=1 is (280, 1300).
     */
    public void parabola() {
        imats.setVisibility(View.VISIBLE);
        imas.setVisibility(View.GONE);
        if (x!=0&&y!=0) {
            imats.setX(x);
            imats.setY(y);
        }
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(500);
        valueAnimator.setObjectValues(new PointF(0, 0));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                if (x == 0 || y == 0) {
                    x = imats.getX();
                    y = imats.getY();
                }
                PointF point = new PointF();
                point.x = 0.6f*x*fraction*3 +x;
                point.y = 0.5f*(y*0.5f)*(fraction*3)*(fraction*3) + y;
                return point;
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

    @JavascriptInterface
    public void androidReply(String textid) {
        PublisUtils.text=titles;
        PublisUtils.shaperurl=shreurl;
        Apputils.StartoneActvity(context, WebcontentItemActivity.class,textid);
    }

    /**
     * Bridge object for the top page; it shares this activity's fields, such as the related-item
     * list and the scroll offset.
     */
    public class androidtop {

        @JavascriptInterface
        public void getListParmars(String s) {
            // Replaces, rather than appends to, the related-item list that androidList indexes.
            webbeanList.clear();
            ListBean listBeans=Apputils.getGson().fromJson(s,ListBean.class);
            webbeanList.addAll(listBeans.getResult().getContents());

        }
        @JavascriptInterface
        public void androidReport(String s){
            Apputils.StartoneActvity(context, ReportActivity.class,itemld,type);
        }
        @JavascriptInterface
        public void androidList(String index) {
            String urlst = "";
            String typess = "";
            String ArticleAllType =webbeanList.get(Integer.parseInt(index)).getContentType(); ;
            switch (ArticleAllType) {
                case "ARTICLE":
                    typess = "1";
                    urlst = HttpUtils.detaill_v200 + "itemId=" + webbeanList.get(Integer.parseInt(index)).getItemId()+ "&userid=" + PublisUtils.userId;
                    break;
                case "VIDEO":
                    typess = "2";
                    urlst = HttpUtils.video + "itemId=" + webbeanList.get(Integer.parseInt(index)).getItemId()+ "&userid=" + PublisUtils.userId;
                    break;
            }
            Apputils.LocalRecords(webbeanList.get(Integer.parseInt(index)));
            Apputils.StartoneActvity(context,Web2ContentActivity.class,urlst,webbeanList.get(Integer.parseInt(index)).getItemId(),typess,webbeanList.get(Integer.parseInt(index)).getTitle()+"");
        }
        @JavascriptInterface
        public void getOffsetAndSize(String s){
            Gson gson=new Gson();
            Float yofsl=Float.valueOf(ys);
            final String strjson =gson.toJson(new WebLocationBean("0", Apputils.px2dip(Web2ContentActivity.this, yofsl)+"", Apputils.px2dip(Web2ContentActivity.this, scllo.getWidth())+"", Apputils.px2dip(Web2ContentActivity.this, scllo.getHeight())+"")).toString();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webtop.loadUrl("javascript:nativeScrollViewSizeAndOffset('" + strjson + "')");
                }
            });
        }

    }
    /**
     * Moves imats to the centre of tx in 500 ms; the y axis uses AnticipateInterpolator with
     * tension 3, so it first pulls back and then moves.
     */
    private void ImgAnim() {
        imats.setVisibility(View.VISIBLE);
        PointF point = getViewPointF(tx);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(imats, "x", point.x);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imats, "y", point.y);
        animator2.setInterpolator(new AnticipateInterpolator(3f));
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.playTogether(animator1,animator2);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
    }

    private ImageView getClickDot(View beginItem, int size) {
        ImageView dot = new ImageView(this);
        dot.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // size / 2 is integer division before the conversion to float, so size 25 gives a half of
        // 12 and the dot sits half a pixel off centre.
        float half = size / 2;
        dot.setX((beginItem.getX() + beginItem.getWidth() / 2) - half);
        dot.setY((beginItem.getY() + beginItem.getHeight() / 2) - half);
        return dot;
    }

    private PointF getViewPointF(View v) {
        PointF point = new PointF();
        // Centre in the parent's coordinates; width / 2 is integer division, so a 101 px wide view
        // at x 0 gives 50.
        point.x = v.getX() + v.getWidth() / 2;
        point.y = v.getY() + v.getHeight() / 2;
        return point;
    }
private void insTimer(){
    // Any earlier timer is cancelled so two timers never count at once.
    if (timer != null) {
        timer.cancel();
    }
    if (i >= 10) {
        return;
    }
    timer = new Timer();
    // Handler() binds to the calling thread's looper, and TimerTask runs on the Timer's own
    // thread, so each tick is sent as a message and counted where the handler runs.
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                i++;
                // On the tenth tick, roughly ten seconds of visible time counted across onStart
                // calls, reading is reported once for UserType "2" and the timer stops.
                if (i == 10) {
                    if(PublisUtils.UserType.equals("2")) {
                        Networksdate();
                    }
                    timer.cancel();
                }
            }
            super.handleMessage(msg);
        }
    };
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);
        }
    };
    // The first tick comes after 1 s, then one tick each second.
    timer.schedule(task, 1000, 1000);
}
}
