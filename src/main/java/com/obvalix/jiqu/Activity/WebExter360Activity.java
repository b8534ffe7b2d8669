/*
 * Shows an external page in a web view under the app's toolbar with a share icon, and hides the
 * bottom bar. Init configures the web view, exposes the activity to page scripts and loads a
 * redirect endpoint carrying the target URL from the intent extra "t1". The isPageOk flag is reset
 * in onPageStarted and set in onPageFinished, and it splits navigation into two phases. While a
 * page is still loading, redirects stay in this web view and the script bridge is rebound; once it
 * has finished, any link opens a new instance of this activity.
 */
package com.obvalix.jiqu.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class WebExter360Activity extends Baseactivity  {


    String weburls;
    private String tarUrl;
    private String urlSource;
    String url = "";
    String currentTime = "";
    String text;
    private String rediecturl;
    private String redsurl;
    private String typenew;
    private String itemld = "";
    String titles;
    String times;
    List<String> urllist;
    List<ListBean.ResultBean.ContentsBean> webbeanList;

    String starttim = "";
    String stoptime = "";
    String imgurl;
    private String type = "1";
    int numsize = 0;
    int botm = 0;
    String Jpush = "";
    String urlst = "";
    private int i = 1;
    private int scllodown = 1;


    /**
     * Each of these ids must exist in the layout, or the generated view binding fails.
     */
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.likeimg)
    ImageView likeimg;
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
    @BindView(R.id.toolbar_content)
    LinearLayout mToolbarContent;
    @BindView(R.id.botmtest)
    LinearLayout botmtest;
    @BindView(R.id.linead)
    LinearLayout linead;
    @BindView(R.id.test2)
    View test2;
    private String Url2="";
    @Override
    protected int Layout() {
        // Layout resource whose views are bound into the fields above.
        return R.layout.weblist_ayout_main;
    }
    public WebExter360Activity() {
    }

    @Override
    protected void Init() {
        webbeanList=new ArrayList<>();
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        right.setBackgroundResource(R.mipmap.share);
        setStatusbarColor("");
        right.setVisibility(View.VISIBLE);
        setOneToolBar("", true);
        urllist=new ArrayList<>();
        mBottom.setVisibility(View.GONE);

        //配置权限
        WebSettings settings = this.web.getSettings();
        // JavaScript must be on for the "android" interface added below to be reachable from the
        // page. Text zoom is fixed at 100 percent.
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        settings.setTextZoom(100);
        // Exposes this activity to page scripts under the name "android", the same name that is
        // passed to Apputils.bindBridge.
        web.addJavascriptInterface(this,"android");
        Intent intent = getIntent();
        // t1 is the page to open; if the extra is missing, it is null and is passed to
        // Apputils.Urlencodes as is.
        String t1=intent.getStringExtra("t1");



        web.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                System.out.println("WebExternalActivity.shouldOverrideUrlLoading");
                // once the page has finished loading, further links open in a new page
                if (isPageOk) {
                    //跳转
                    Apputils.StartoneActvity(WebExter360Activity.this, WebExter360Activity.class, url);
                    // Returning true stops this web view from loading the link itself, leaving it
                    // to the new activity.
                    return true;
                } else {
                    // Before the first page finishes, a navigation is treated as part of the
                    // redirect chain: the bridge is rebound for the new URL, and false lets the
                    // web view keep loading it.
                    bindBridgeFor(webView, url);
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                System.out.println("WebExternalActivity.onPageFinished");
                // Ends the redirect phase; from now on, navigations leave this screen.
                isPageOk = true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Binds the bridge for each page that starts; isPageOk is cleared afterwards, so
                // every new load in this view restarts the redirect phase.
                bindBridgeFor(webView, url);
                super.onPageStarted(webView, url, bitmap);
                isPageOk = false;

            }

        });


        // Sends the target as the tarUrl query parameter of the redirect endpoint, together with
        // urlSource and type=new; the endpoint's redirect then runs through the redirect phase
        // above.
        web.loadUrl(HttpUtils.url_redirct + "?tarUrl=" + Apputils.Urlencodes(t1) + "&urlSource=" + urlSource + "&type=new");







    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void bindBridgeFor(WebView webView, String pageUrl) {
        // Passes the same "android" name used with addJavascriptInterface, plus the URL now
        // loading.
        Apputils.bindBridge(webView, this, "android", pageUrl);
    }


    /**
     * Shared by the web view callbacks: false until onPageFinished, and back to false at each
     * onPageStarted.
     */
    boolean isPageOk = false;
    boolean isRedirect = false;
}
