/*
 * Shows an article page from the t1 intent extra in a com.tencent.smtt WebView, with a bottom bar
 * for liking, sharing and writing a reply. Page and activity call each other. The activity is
 * registered as the "android" JavaScript object, so the page can call androidReport, androidReply
 * and androidShare. The activity calls like() and reply(...) in the page through javascript: URLs.
 * A global layout listener watches the visible window frame and switches the bottom bar between
 * comment mode and like/share mode as the soft keyboard opens and closes. PublisUtils.UserType "1"
 * or "3" is handled as logged out.
 */
package com.obvalix.jiqu.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.obvalix.jiqu.Bean.ShareBeans;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.PopwinUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

public class WebcontentItemActivity extends Baseactivity {
   @BindView(R.id.web)
    WebView web;
    @BindView(R.id.right)
    ImageView right;
    /**点赞*/
    @BindView(R.id.likeimg)
    ImageView likeimg;
    /**分享*/
    @BindView(R.id.shapeimg)
    ImageView shapeimg;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.textnum)
    TextView textnum;
    @BindView(R.id.sendedtxt)
    EditText sendedtxt;
    @BindView(R.id.sendetexts)
    EditText sendetexts;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.webdialog)
    ImageView webdialog;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.botmtest)
    LinearLayout botmtest;
    /**
     * Filled from the t1 extra in Init and then suffixed with "&osType=ANDROID", so the extra must
     * already contain a query string.
     */
    String url ="";
    //文章id
    private String itemld="";
    /**
     * Set to the current time from Apputils.time when Init begins.
     */
    String starttim  = "";
    String stoptime = "";
    //文章类型
    private String type="";
    int numsize = 0;
    /**
     * Like toggle state: 1 matches the black icon set in Init, 0 the liked icon; each tap flips
     * it.
     */
    int typnum =1;
    int numpage;

    String titles;
    String text;
    String urls;
    String weburls;
    /**
     * Overwritten with mBottom's Y position on every global layout pass.
     */
    int botm = 0;

    String imgurl;


    @Override
    @JavascriptInterface
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    protected void Init() {
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        textnum.setVisibility(View.GONE);
        starttim = Apputils.time();
        right.setBackgroundResource(R.mipmap.share);
        likeimg.setImageResource(R.mipmap.detailpagelikeblack);
     setStatusbarColor("");
        right.setVisibility(View.VISIBLE);
        setOneToolBar("",true    );
        // A missing t1 extra gives null, and the concatenation below then produces the text
        // "null&osType=ANDROID".
        url=getIntent().getStringExtra("t1");
        System.out.println(url+"==sss==");
        // Picks the loading overlay image for type "1" or "2"; any other value, including the
        // empty default, keeps the image from the layout.
        switch (type)
        {
            case "1":
                webdialog.setImageResource(R.mipmap.wzdialog);
                break;
            case "2":
                webdialog.setImageResource(R.mipmap.vddialog);
                break;
        }
        web.getSettings().setDefaultTextEncodingName("utf-8");
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        // Exposes this activity, so its @JavascriptInterface methods below can be called by page
        // scripts as android.methodName.
        web.addJavascriptInterface(this, "android");
        url=url+"&osType=ANDROID";
        web.loadUrl(url);
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true makes the app handle each navigation: the bridge is bound for the
                // new URL first, then the URL is loaded in this same view.
                Apputils.bindBridge(webView, WebcontentItemActivity.this, "android", s);
                webView.loadUrl(s);
                return true;
            }
        });
        /**判斷是否登录*/

        if (PublisUtils.UserType.equals("1")||PublisUtils.UserType.equals("3"))
        {
            sendedtxt.setFocusable(false);
        }
        else {
            sendedtxt.setFocusable(true);
        }
        line4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // r receives the part of the window left visible, so screenHeight - r.bottom is
                // the height covered below it, such as by the keyboard.
                Rect r = new Rect();
                line4.getWindowVisibleDisplayFrame(r);
                final int screenHeight = line4.getRootView().getHeight();
                botm=(int) mBottom.getY();

                // a height difference above 200px means the soft keyboard is showing
                int heightDifference = screenHeight - r.bottom;
                // Example: a root height of 1920 with r.top 60 and r.bottom 1100 gives 820. The
                // bar then shows send and moves to r.height()-r.top = 1040-60 = 980, just above
                // the keyboard. With r.bottom 1920 the difference is 0 and like/share mode
                // returns.
                if (heightDifference > 200) {
                    likeimg.setVisibility(View.GONE);
                    shapeimg.setVisibility(View.GONE);
                    send.setVisibility(View.VISIBLE);
                    mBottom.setY(r.height()-r.top);

                } else {
                    likeimg.setVisibility(View.VISIBLE);
                    shapeimg.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                    // Closing the keyboard discards any unsent draft and hides botmtest. The bar
                    // is then placed at the screen height from Apputils.getAndroiodScreenProperty
                    // minus its own height.
                    sendedtxt.setText("");
                    botmtest.setVisibility(View.GONE);
                    mBottom.setY(Apputils.getAndroiodScreenProperty(WebcontentItemActivity.this)-mBottom.getHeight());
                }
            }
        });
        likeimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon flips locally, and the page's like() is called on every tap whichever
                // way the icon flipped.
                switch (typnum)
                {
                    case 0:
                        likeimg.setImageResource(R.mipmap.detailpagelikeblack);
                        typnum =1;
                        break;
                    case 1:
                        likeimg.setImageResource(R.mipmap.likes);
                        typnum =0;
                        break;
                }
                web.loadUrl("javascript: like()");

            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The overlay stays visible while progress is below 100 and hides once loading
                // reports 100.
                if (i==100)
                {
                    webdialog.setVisibility(View.GONE);
                }
                else
                {
                    webdialog.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 方法js调用
     * */
    private class AndroidJs{
        /**
         * 评论数量
         * */
        @JavascriptInterface
        public void remarkCount(String cout) {
            Apputils.ShowToasts(""+cout);
        }
        /***
         * 回复
         * **/
        public void androidReply(String content) {
            Apputils.ShowToasts(""+content);
        }
    }

   @OnClick({R.id.sendedtxt, R.id.shapeimg , R.id.send,R.id.right})
    public void onClick(View view) {
        // Reached through @OnClick for four ids; the toolbar button and the bottom share icon both
        // open the same share popup.
        switch (view.getId())
        {
            case R.id.right:
                SharePres();
                break;
            case R.id.shapeimg:
                SharePres();
                break;
            case R.id.sendedtxt:
                if (PublisUtils.UserType.equals("1")||PublisUtils.UserType.equals("3"))

                {
                    Apputils.Startactivity(this, LoginActivity.class);
                }
                break;
            case R.id.send:
                String str = sendedtxt.getText().toString();
                // A logged-out user only gets a toast. Otherwise empty text is rejected with a
                // toast. After either the rejection or the send, the bar returns to like/share
                // mode and the keyboard is hidden.
                if (PublisUtils.UserType.equals("1")||PublisUtils.UserType.equals("3"))

                {
                    Apputils.ShowToasts("请登录");
                }
                else {
                    if (str.equals(""))
                    {
                        Apputils.ShowToasts("输入不能为空");
                    }
                    else {
                        // pass the text as a quoted JS string literal
                        web.loadUrl("javascript:reply("+JSONObject.quote(str)+")");
                    }
                    likeimg.setVisibility(View.VISIBLE);
                    shapeimg.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden through the focused view's window token, so nothing
                    // happens when no view has focus or the service is unavailable.
                    if (imm != null && imm.isActive() && getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                }


                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @JavascriptInterface
        public void androidReport(String str) {
            // Opens ReportActivity with the itemld and type fields; the string the page passes in
            // is not used.
            Apputils.StartoneActvity(this, ReportActivity.class , itemld, type);
        }


        @JavascriptInterface
        public void androidReply(String str) {
            Apputils.ShowToasts(str);
        }

    /**分享*/
    @JavascriptInterface
        public void androidShare(String str) {
        // str must be JSON that Gson maps onto ShareBeans; its title, content, thumbnail and jump
        // URL fill the share popup anchored at shapeimg.
        ShareBeans sj = Apputils.getGson().fromJson(str,ShareBeans.class);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(sj.getTitle());
        sp.setText(sj.getContent());
        sp.setImageUrl(sj.getThumbnailImg());
        sp.setShareType(4);
        PopwinUtils.SharePop(WebcontentItemActivity.this, shapeimg, sp, sj.getJumpUrl());
        }




    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected int Layout() {
        return R.layout.weblist_ayout_main;
    }

    /**分享*/
    public void SharePres()
    {
        // Records itemld in PublisUtils.shareItem before building the popup; the +"" turns a null
        // PublisUtils.text into the text "null".
        PublisUtils.shareItem = itemld;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(PublisUtils.titles);
        sp.setText(PublisUtils.text+"");
        sp.setImageUrl("http://cdn.example/android/logo.jpg");
        sp.setShareType(4);
        PopwinUtils.SharePop(WebcontentItemActivity.this, shapeimg, sp, PublisUtils.shaperurl);
    }
}
