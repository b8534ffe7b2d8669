/*
 * Shows the launch screen, registers the device with the server and then opens the main screen.
 * Init picks a splash from the saved "source" value. "MY" shows a locally cached image with a
 * three-second TimeCount countdown, any other non-null value requests a GDT SplashAD into
 * viewGroup, and null shows neither. Meanwhile doInit posts device details to HttpUtils.auto,
 * directly below API 23 and otherwise after the permission request and Initad. The field is gates
 * goNextPage; the login response, the countdown end, the ad callbacks and the tap handlers between
 * them open MainActivity, plus InterestActivity when no "interest" preference is saved, and
 * finish.
 */
package com.obvalix.jiqu.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalix.jiqu.Bean.ChannelBean;
import com.obvalix.jiqu.Bean.UserBean;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.NetWorkUtils;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.widget.login.LoginContext;
import com.obvalix.jiqu.widget.login.LoginedState;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.HashMap;
import java.util.List;

public class SplashActivity extends Baseactivity {
    /**
     * Navigation gate: goNextPage acts only while this is 2. The tap handlers set it back to 1
     * before navigating themselves, so a later countdown finish or login response does not start
     * MainActivity a second time.
     */
    int is = 1;
    ViewGroup viewGroup;
    View splview;
    ImageView splimg;
    ImageView botimgs;
    TextView txt;
    /**
     * Created only on the "MY" path and null otherwise, which is why the login response checks it
     * before cancelling.
     */
    TimeCount timeCount;
    /**
     * Set when the ad request starts; onNoAD subtracts it from the current time to learn how long
     * the splash has already been shown.
     */
    private long fetchSplashADTime = 0;
    /**
     * Main-thread handler that carries the delayed navigation after a failed ad load; onDestroy
     * drops its pending posts.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Skip label for the ad, filled in onADTick with the whole seconds left.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";
    /**
     * Minimum time in milliseconds that the splash stays up when no ad arrives.
     */
    private int minSplashTimeWhenNoAD = 2000;
    private String mUrl;

    @Override
    protected int Layout() {
        // When the launch intent only brought an existing task to the front, the splash closes at
        // once and 0 is returned instead of its layout. Any exception here is ignored and the
        // normal layout is used.
        try {
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return 0;
            }
        } catch (Exception e) {
        }

        return R.layout.splash_layout_main;
    }

    @Override
    protected void Init() {
        // Swipe-back is turned off so the splash cannot be dismissed by gesture.
        getSwipeBackLayout().setEnableGesture(false);
        try {
            // The version name goes into the shared static PublisUtils.version; if the lookup
            // fails, the field keeps its previous value.
            PublisUtils.version = Apputils.getVersionName(SplashActivity.this);
        } catch (Exception e) {
        }
        viewGroup=(ViewGroup)findViewById(R.id.viewround);
        splview=findViewById(R.id.splview);

        // Umeng event counted on every launch that reaches Init.
        MobclickAgent.onEvent(this, "Openapp");
        splimg=(ImageView)findViewById(R.id.splimg);
        botimgs=(ImageView)findViewById(R.id.botimgs);
        txt=(TextView)findViewById(R.id.spltext);
        // With no saved "source", neither image nor ad is set up; is stays 1 here, and the login
        // response sets it to 2 and navigates.
        if (ShapreUtils.getShare("source")!=null){
            System.out.println(ShapreUtils.getShare("source")+"====================source");
            if (ShapreUtils.getShare("source").equals("MY")) {
                viewGroup.setVisibility(View.GONE);
                // Runs 3000 ms in 1000 ms steps; onFinish hands over to goNextPage.
                timeCount = new TimeCount(3000, 1000);
                try {
                    NetWorkUtils.getImgBtmp(SplashActivity.this, splimg, txt, timeCount, botimgs);
                } catch (Exception e) {
                }
                is = 2;
                // The countdown starts and the image and skip text become tappable only when
                // cached splash data exists. Otherwise the value 2 already set in is lets the
                // login response navigate straight away.
                if (NetWorkUtils.isExistsLocalSplashData()) {
                    timeCount.start();
                    // Tapping the image opens MainActivity, then InterestActivity if no interest
                    // is saved, and finally the saved "splonl" link in WebActivity when one
                    // exists.
                    splimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            is = 1;
                            try {
                                // The link counts as absent when the preference is null, empty or
                                // the literal text "null".
                                if (ShapreUtils.getShare("splonl")!=null&&!ShapreUtils.getShare("splonl").equals("")&&!ShapreUtils.getShare("splonl").equals("null")){
                                    Intent intent=new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    if (ShapreUtils.getShare("interest")==null){
                                        Intent intents=new Intent(SplashActivity.this, InterestActivity.class);
                                        startActivity(intents);
                                    }
                                    // Started after MainActivity so that the link page opens above
                                    // it.
                                    Apputils.StartoneActvity(SplashActivity.this, WebActivity.class,ShapreUtils.getShare("splonl"),"");
                                    finish();
                                }else {
                                    Intent intent1=new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(intent1);
                                    if (ShapreUtils.getShare("interest")==null){
                                        Intent intents=new Intent(SplashActivity.this, InterestActivity.class);
                                        startActivity(intents);
                                    }
                                    overridePendingTransition(R.anim.alpha_enter, R.anim.alpha_out);
                                    finish();
                                }
                            } catch (Exception e) {

                            }

                        }
                    });
                    txt.setVisibility(View.VISIBLE);
                    // The skip text behaves like the image tap but never opens the saved link.
                    txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            is = 1;
                            Intent intent1=new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent1);
                            if (ShapreUtils.getShare("interest")==null){
                                Intent intents=new Intent(SplashActivity.this, InterestActivity.class);
                                startActivity(intents);
                            }
                            overridePendingTransition(R.anim.alpha_enter, R.anim.alpha_out);
                            finish();
                        }
                    });
                } else {
                    is = 2;
                }
            }else {
                // Any other source value hides the cached image and leaves viewGroup to the
                // network ad.
                splimg.setVisibility(View.GONE);
                gdtSpl();
            }
        }
        // Below API 23, permissions are granted at install, so doInit runs at once and Initad is
        // skipped; Initad is the only place here that reads IMEI and IMSI.
        if (Build.VERSION.SDK_INT < 23) {
            doInit();
        } else {
            checkAndRequest();
        }
        PublisUtils.HBdate = 1;
    }

    /**
     * Builds the registration request from the base map and the device values held in PublisUtils.
     * The imei, imsi and mac values are added only when non-empty, so the single space that Initad
     * stores for a missing value is still sent. The response decides the user type and whether the
     * splash leaves now.
     */
    private void doInit() {
        try {
            PublisUtils.channelFrom = AnalyticsConfig.getChannel(this);
        } catch (Exception e) {

        }
        HashMap<String, String> map = Apputils.GetHashmap();
        if (!(PublisUtils.imei == null || PublisUtils.imei.isEmpty())) {
            map.put("imei", PublisUtils.imei);
        }
        if (!(PublisUtils.imsi == null || PublisUtils.imsi.isEmpty())) {
            map.put("imsi", PublisUtils.imsi);
        }
        map.put("deviceType",PublisUtils.deviceType);
        map.put("osVesion",PublisUtils.osVesion);
        map.put("vendor",PublisUtils.vendor);
        map.put("model",PublisUtils.model);
        map.put("screenSize",PublisUtils.screenSize);
        if (!(PublisUtils.mac == null || PublisUtils.mac.isEmpty())) {
            map.put("mac", PublisUtils.mac);

        }

        Networks.Postutils(HttpUtils.auto, SplashActivity.this, map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                UserBean lists = Apputils.getGson().fromJson(s, UserBean.class);
                PublisUtils.userId = lists.getResult().getUserId();
                // Server type "0" is stored locally as "1" together with visitorid; any other
                // value becomes "2" and switches the login context to LoginedState.
                if (lists.getResult().getType().equals("0")) {
                    ShapreUtils.Showshare("type", "1");
                    PublisUtils.UserType = "1";
                    ShapreUtils.Showshare("visitorid", lists.getResult().getUserId() + "");
                } else {
                    ShapreUtils.Showshare("type", "2");
                    PublisUtils.UserType = "2";
                    LoginContext.getLoginContext().setState(new LoginedState());
                }
                ShapreUtils.Showshare("userid", lists.getResult().getUserId() + "");
                ShapreUtils.Showshare("App", "1");
                PublisUtils.userId = lists.getResult().getUserId() + "";
                // No source means no splash is showing, so it navigates now. Otherwise, when is is
                // 2 (the "MY" path, not yet tapped), the countdown is cancelled and navigation
                // happens early. When is is 1 (the ad path, or after a tap), goNextPage does
                // nothing and the ad callbacks or the tap handler stay in charge.
                if(ShapreUtils.getShare("source") == null) {
                    is = 2;
                    goNextPage();
                }else {
                    if (is == 2 && timeCount != null) {
                        timeCount.cancel();
                    }
                    goNextPage();
                }
            }

            @Override
            public void Error() {
                is = 2;
                goNextPage();
            }
        });
        PublisUtils.getHashmaps().clear();
    }

    /**
     * Starts MainActivity, then InterestActivity on top when no "interest" preference exists,
     * applies the fade transition and finishes. It does nothing while is is not 2.
     */
    private void goNextPage() {
        if (is == 2) {
            startActivity(new Intent(this, MainActivity.class));
            if (ShapreUtils.getShare("interest") == null) {
                startActivity(new Intent(this, InterestActivity.class));
            }
            overridePendingTransition(R.anim.alpha_enter, R.anim.alpha_out);
            finish();
        }
    }

    /**
     * Caches the raw Selectvideo response under "videotab", then calls goNextPage unless cached
     * splash data exists. On error it calls goNextPage anyway, which still depends on is.
     */
    private void Videodate() {
        Networks.Postutils(HttpUtils.Selectvideo, SplashActivity.this, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                ShapreUtils.Showshare("videotab", s);
                if (!NetWorkUtils.isExistsLocalSplashData()) {
                    goNextPage();
                }
            }

            @Override
            public void Error() {
                goNextPage();
            }
        });
    }

    /**
     * Requests the channel list with loadAll set to 1 and saves the raw response under "tab" only
     * when its chosen channels are non-empty, then chains to Videodate. On error nothing else
     * happens, so Videodate is not reached.
     */
    private void TextDate() {
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("loadAll", "1");
        Networks.Postutils(HttpUtils.select_v200, SplashActivity.this, map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                ChannelBean channelBean = Apputils.getGson().fromJson(s, ChannelBean.class);
                if (channelBean.getResult().getChoosedChannels().size() != 0) {
                    ShapreUtils.Showshare("tab", s);
                }
                Videodate();
            }

            @Override
            public void Error() {

            }
        });
    }

    private void checkAndRequest() {
        // Grant and denial both continue to Initad, so startup never waits on which groups the
        // user allows.
        AndPermission.with(this)
                .permission(Permission.Group.STORAGE, Permission.Group.LOCATION, Permission.Group.CALENDAR, Permission.Group.PHONE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Initad();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Initad();
                    }
                }).start();
    }

    /**
     * Reads IMEI and IMSI from TelephonyManager and stores a single space when either is null or
     * empty, then always calls doInit. If a read throws, for example without phone permission, the
     * remaining assignments are skipped and the earlier values stay.
     */
    private void Initad() {
        try {
            PublisUtils.channelFrom = AnalyticsConfig.getChannel(this);
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            String imsi = tm.getSubscriberId();
            if (!(imei == null || imei.equals(""))) {
                PublisUtils.imei = imei;
            } else {
                PublisUtils.imei=" ";
            }
            if (!(imsi == null || imsi.equals(""))) {
                PublisUtils.imsi = imsi;
            } else {
                PublisUtils.imsi = " ";
            }
        } catch (Exception e) {

        }

        doInit();
    }

    // 拉取开屏广告，广告位ID取自本地保存的GDTSPL
    private void gdtSpl() {

        String Agdt_id = ShapreUtils.getShare("GDTSPL");

        // Start time for the minimum-duration calculation in onNoAD.
        fetchSplashADTime = System.currentTimeMillis();
        // txt is handed to the SDK as the skip view, while onADTick updates its label.
        new SplashAD(this, viewGroup, txt, "YOUR_GDT_APP_ID", Agdt_id, new SplashADListener() {
            @Override
            public void onADDismissed() {
                // Dismissal navigates directly without consulting is.
                Intent intent=new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                if (ShapreUtils.getShare("interest")==null){
                    Intent intents=new Intent(SplashActivity.this, InterestActivity.class);
                    startActivity(intents);
                }
                overridePendingTransition(R.anim.alpha_enter, R.anim.alpha_out);
                finish();
            }


            @Override
            public void onNoAD(AdError error) {
                long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始到onNoAD已经消耗了多少时间
                long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelayMills;//保证SplashActivity至少存在minSplashTimeWhenNoAD毫秒
                // Example: onNoAD after 500 ms posts the navigation 1500 ms later; after 2500 ms
                // it posts with a delay of 0.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        if (ShapreUtils.getShare("interest")==null){
                            Intent intents=new Intent(SplashActivity.this, InterestActivity.class);
                            startActivity(intents);
                        }
                        finish();
                    }
                }, shouldDelayMills);
                System.out.println(error.getErrorMsg()+"============================");

            }

            @Override
            public void onADPresent() {
                System.out.println("成功===========================");
                // The skip label is shown only once an ad is on screen.
                txt.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Rounds to the nearest second: 2400 ms shows "点击跳过 2" and 2600 ms shows "点击跳过 3".
                txt.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
            }

            @Override
            public void onADExposure() {

            }
        }, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending no-ad navigation so it cannot start activities after the splash is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so these keys do not close the splash.
        if ((keyCode == KeyEvent.KEYCODE_BACK)||(keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 倒计时，(总时长,每次减少时间)
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try{
            // Integer division truncates: 2500 ms left gives "跳过 2 S", with the space from dltime
            // before the S.
            String dltime = millisUntilFinished / 1000 + " ";
            txt.setText("跳过 " + dltime.toString() + "S");
            }
            catch (Exception e){

            }

        }

        @Override
        public void onFinish() {
            // Navigates only if is is still 2, meaning the user has not tapped through.
            goNextPage();
        }
    }
}
