/*
 * Abstract base screen that, on creation, warns about the network, inflates the subclass layout
 * from Layout(), binds views with ButterKnife, writes device identifiers and screen size into
 * static PublisUtils fields, registers itself with AppManager and finally calls the subclass hook
 * Init(). Subclasses call setOneToolBar and setStatusbarColor once the layout is set, because both
 * look up views by id in it. showDialog and dismissDialog share one loading dialog that is built
 * when first needed, and onResume and onPause report the screen to MobclickAgent.
 */
package com.obvalix.jiqu.Activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.AppManager;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.LoadingDialog;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotifyClickActivity;

public abstract class BaseTestActivity extends UmengNotifyClickActivity {
    /**
     * Stays null until the first showDialog call, which builds it and reuses it afterwards;
     * dismissDialog checks for null so it can be called before any dialog exists.
     */
    LoadingDialog LoadingDialog;
    TextView toolbar_title;
    ImageView brek;
    View toolcolors;
    @Override
    @SuppressLint("MissingPermission")
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Apputils.getAPNType(this)==-1)
        {
            // A -1 from Apputils.getAPNType shows a long toast asking the user to check the
            // network connection, but startup still continues.
            Toast.makeText(this,"请检查你的网络连接",Toast.LENGTH_LONG).show();
        }
        // The layout must be set before ButterKnife.bind and before Init, otherwise bound fields
        // and later findViewById calls find nothing.
        setContentView(Layout());
        ButterKnife.bind(this);
        //设备udid
        PublisUtils.udid = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        //获取手机imei imsi
        TelephonyManager telephonyManager=(TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        // Either telephony call can throw, for example when phone permission is missing; the empty
        // catch lets startup go on, and any field not reached keeps its earlier value.
        try
        {
            PublisUtils.imei=telephonyManager.getDeviceId();
            PublisUtils.imsi=telephonyManager.getSubscriberId();

        }catch (Exception e){}
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width and height in pixels joined by a colon, so a 1080 by 1920 display gives
        // "1080:1920".
        PublisUtils.screenSize = dm.widthPixels+":"+dm.heightPixels;
        // Concatenating with "" stores the text "null" instead of a null reference when getMac
        // returns null.
        PublisUtils.mac=Apputils.getMac()+"";
        AppManager.addActiviity(this);
        MobclickAgent.setCatchUncaughtExceptions(true);
        // Init runs last, so subclass code can rely on bound views and filled device fields.
        Init();
    }

    protected abstract int Layout();

    protected abstract void Init();

    /**
     * The layout must contain toolbar_title and brek. With value false the back icon is INVISIBLE
     * and still takes its space; with true it is shown and a tap runs onBackPressed.
     */
    public void setOneToolBar(final String Abc, boolean value) {
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        brek = (ImageView) this.findViewById(R.id.brek);
        toolbar_title.setText(Abc);
        if (value != true) {
            brek.setVisibility(View.INVISIBLE);

        } else {
            brek.setVisibility(View.VISIBLE);
            brek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseTestActivity.this.onBackPressed();
                }
            });

        }
    }
    /**
     * The layout must contain a toolcolors view with LinearLayout params, or the cast fails. On
     * KITKAT and later that view is sized to full width and Apputils.getStatusBar() plus 10 in
     * height; an empty string paints it white, and any other value goes to Color.parseColor, which
     * throws for text it cannot parse.
     */
    public  void setStatusbarColor(String Color)
    {
        StatusBarUtil.darkMode(this);
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            toolcolors= findViewById(R.id.toolcolors);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) toolcolors.getLayoutParams();
            layoutParams.width=LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height= Apputils.getStatusBar()+10;
            toolcolors.setVisibility(View.VISIBLE);
            toolcolors.setLayoutParams(layoutParams);
            if("".equals(Color)){
                toolcolors.setBackgroundColor(android.graphics.Color.parseColor("#ffffff"));
            }else {
                toolcolors.setBackgroundColor(android.graphics.Color.parseColor(Color));
            }
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * Builds the dialog once, with the message "加载中...", cancelable false and cancel-outside true,
     * then shows that same instance on every call.
     */
    public void showDialog(){
        if(LoadingDialog==null){
            LoadingDialog = new LoadingDialog.Builder(this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(true)
                    .create();
        }
        LoadingDialog.show();
    }
    public void dismissDialog(){
        if( LoadingDialog!=null){
            LoadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so each visible period of the screen is
        // reported.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
