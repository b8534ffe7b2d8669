/*
 * Hosts a WebView page with a text input whose panel follows the soft keyboard. Init sets up the
 * WebView and exposes this activity to page scripts, then wires a keyboard listener and the
 * panel-switch helper around panelRoot and sendedtxt. dispatchKeyEvent reads panelRoot's
 * visibility to decide whether Back closes the panel or falls through to default handling. Strings
 * sent from the page and messages reaching onMessage are only printed to standard output.
 */
package com.obvalix.jiqu.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.obvalix.jiqu.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class TestActvity extends BaseTestActivity {


    @BindView(R.id.toolcolors)
    View toolcolors;
    @BindView(R.id.brek)
    ImageView brek;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.topimg)
    ImageView topimg;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.xs)
    ImageView xs;
    @BindView(R.id.toole)
    RelativeLayout toole;
    @BindView(R.id.toolbar_content)
    LinearLayout toolbarContent;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.webdialog)
    ImageView webdialog;
    @BindView(R.id.sendetexts)
    EditText sendetexts;
    @BindView(R.id.botmtest)
    LinearLayout botmtest;
    @BindView(R.id.sendedtxt)
    EditText sendedtxt;
    @BindView(R.id.likeimg)
    ImageView likeimg;
    @BindView(R.id.textnum)
    TextView textnum;
    @BindView(R.id.shapeimg)
    ImageView shapeimg;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.test2)
    View test2;
    @BindView(R.id.panel_root)
    KPSwitchPanelLinearLayout panelRoot;
    @BindView(R.id.line4)
    LinearLayout line4;


    @SuppressLint("JavascriptInterface")
    @Override
    protected void Init() {
        web.getSettings().setDefaultTextEncodingName("utf-8");
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Registers this object under the script name "android", so page scripts can call the
        // methods marked @JavascriptInterface, which here is only parmar.
        web.addJavascriptInterface(this, "android");

        KeyboardUtil.attach(this, panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                // Keeps the panel's visibility in step with the keyboard: shown while the keyboard
                // is up, gone once it hides; dispatchKeyEvent relies on this state.
                if (isShowing) {
                    panelRoot.setVisibility(View.VISIBLE);

                } else {
                    panelRoot.setVisibility(View.GONE);
                }
            }
        });
        // Links panelRoot with sendedtxt, which is passed for both view arguments.
        KPSwitchConflictUtil.attach(panelRoot, sendedtxt, sendedtxt);

    }

    /**
     * Called from page scripts; prints the given string with a marker appended.
     */
    @JavascriptInterface
    public void parmar(String pstring) {
        System.out.println(pstring + "========");
    }


    @Override
    protected int Layout() {
        return R.layout.test_layout;
    }

    @Override
    public void onPause() {

        super.onPause();


    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {


        // Only the release of Back is examined, because default activity handling performs the
        // back action on key-up. Consuming that release while the panel is visible closes the
        // panel and keyboard instead of leaving the screen.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    if (panelRoot.getVisibility() == View.VISIBLE) {
                        KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
                        return true;
                    }
                    return super.dispatchKeyEvent(event);
            }

        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onMessage(Intent intent){
        super.onMessage(intent);
        // A missing "body" extra gives null, which the concatenation prints as "null".
        String body = intent.getStringExtra("body");
        System.out.println("2333333333"+body);
    }
}
