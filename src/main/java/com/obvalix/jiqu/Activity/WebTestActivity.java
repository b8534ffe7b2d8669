/*
 * Loads two pages in com.tencent.smtt WebViews with JavaScript and DOM storage enabled, each
 * exposing this activity to page scripts under the name "android". Each link either page tries to
 * follow is intercepted. The bridge is bound again for the new URL through Apputils.bindBridge,
 * and the URL is loaded in the same view.
 */
package com.obvalix.jiqu.Activity;

import butterknife.BindView;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebTestActivity extends Baseactivity {
    @BindView(R.id.webstr)
    WebView webstr;

    @BindView(R.id.webstr2)
    WebView webstr2;

    @Override
    protected void Init() {
        webstr.getSettings().setDefaultTextEncodingName("utf-8");
        webstr.getSettings().setJavaScriptEnabled(true);
        webstr.getSettings().setDomStorageEnabled(true);
        webstr.getSettings().setBlockNetworkImage(false);
        webstr.getSettings().setCacheMode(2);
        webstr.addJavascriptInterface(WebTestActivity.this, "android");
        // The query string is appended directly onto HttpUtils.detaill, so that prefix must
        // already end where parameters may begin.
        webstr.loadUrl(HttpUtils.detaill + "itemId=a8aac85615d7b8c24aeb7b9af0c985b4&userid=735&osType=ANDROID");
        webstr.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                Apputils.bindBridge(webView, WebTestActivity.this, "android", s);
                webView.loadUrl(s);
                // Returning true tells the WebView the app handled the navigation, which is why
                // the URL has to be loaded explicitly on the line before.
                return true;
            }
        });

        webstr2.getSettings().setDefaultTextEncodingName("utf-8");
        webstr2.getSettings().setJavaScriptEnabled(true);
        webstr2.getSettings().setDomStorageEnabled(true);
        webstr2.getSettings().setBlockNetworkImage(false);
        webstr2.getSettings().setCacheMode(2);
        webstr2.addJavascriptInterface(WebTestActivity.this, "android");
        webstr2.loadUrl("https://www.baidu.com");
        // Same handling as the first view: bind the bridge for the new URL, then load it in place.
        webstr2.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                Apputils.bindBridge(webView, WebTestActivity.this, "android", s);
                webView.loadUrl(s);
                return true;
            }
        });
    }

    @Override
    protected int Layout() {
        return R.layout.test_web_layout;
    }


}
