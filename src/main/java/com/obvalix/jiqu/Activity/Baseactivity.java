/*
 * Abstract AppCompat base screen with swipe-to-go-back support. onCreate makes sp text scale like
 * dp, creates a SwipeBackActivityHelper and then runs the shared startup: network warning, layout
 * from Layout(), ButterKnife binding, device fields written into PublisUtils, AppManager
 * registration and finally Init(). The helper is reached through onPostCreate, findViewById and
 * the SwipeBackActivityBase methods, so it must be created before any of them runs. Toolbar setup,
 * status bar colouring and the single loading dialog work much as in BaseTestActivity, but here
 * setStatusbarColor catches its exceptions.
 */
package com.obvalix.jiqu.Activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public abstract class Baseactivity extends AppCompatActivity implements SwipeBackActivityBase {
    LoadingDialog LoadingDialog;
    TextView toolbar_title;
    ImageView brek;
    View toolcolors;
    /**
     * Set in onCreate before the layout is inflated; onPostCreate and getSwipeBackLayout use it
     * directly, while findViewById checks it for null.
     */
    private SwipeBackActivityHelper mHelper;
    @Override
    @SuppressLint("MissingPermission")
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // scaledDensity normally equals density times the user's font scale; with density 3.0 and
        // font scale 1.3 it would be 3.9, and here it is reset to 3.0, so sp sizes ignore the
        // system font-size setting.
        dm.scaledDensity=dm.density;
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        if(Apputils.getAPNType(this)==-1)
        {
            Toast.makeText(this,"请检查你的网络连接",Toast.LENGTH_LONG).show();
        }
        setContentView(Layout());
        ButterKnife.bind(this);
        // Only ANDROID_ID is stored in this try block; PublisUtils.imei and imsi are not written
        // by this class, and a failure here skips just the udid.
        try {
            //设备udid
            PublisUtils.udid = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            TelephonyManager telephonyManager=(TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        }catch (Exception e){

        }

        DisplayMetrics dm2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm2);
        // Pixel width and height joined by a colon, for example "720:1280".
        PublisUtils.screenSize = dm2.widthPixels+":"+dm2.heightPixels;
        // Adding "" stores the text "null" rather than a null reference when getMac returns null.
        PublisUtils.mac=Apputils.getMac()+"";
        AppManager.addActiviity(this);
        MobclickAgent.setCatchUncaughtExceptions(true);
        Init();
    }

    protected abstract int Layout();

    protected abstract void Init();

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
                    Baseactivity.this.onBackPressed();
                }
            });

        }
    }
    /**
     * Does the same sizing and painting of the toolcolors strip: an empty string means white, and
     * otherwise the value is parsed as a colour. Any exception, such as a missing view, a
     * non-LinearLayout parent or text that cannot be parsed, ends the call silently. Steps already
     * done, such as darkMode, stay applied.
     */
    public  void setStatusbarColor(String Color)
    {
        try {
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
        } catch (Exception e) {

        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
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
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }



    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Lets the helper finish its setup once the activity's own post-create step has run.
        mHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        // Asks the helper only when the normal lookup returns null and the helper exists;
        // otherwise the result of super.findViewById is returned as is.
        View v = super.findViewById(id);
        if (v == null && mHelper != null)
            return mHelper.findViewById(id);
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // Switches the swipe gesture on or off for this screen through the helper's layout.
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // Makes the window translucent first, then lets the swipe layout scroll this screen away
        // and finish it.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the onCreate scaledDensity adjustment every time the screen returns from the
        // stopped state.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dm.scaledDensity=dm.density;
    }

}
