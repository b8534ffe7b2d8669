/*
 * Runs the app's main screen: four bottom tabs that swap fragments inside R.id.mainlayout, plus a
 * swinging banner ad, a swinging new-user red packet and a jiggling red dot on the money tab. A
 * tab click opens one FragmentTransaction, hides currentFragment, then adds or shows the target.
 * OnclkBackg then restyles the bar, records the tab in types and, for home and video, may fetch a
 * banner through Networkdate. homeindex and videoinex record whether home or video is already
 * selected, so a second tap refreshes that fragment instead of switching. PublisUtils.UserType
 * changes most behavior: "2" reaches the money and person tabs and sees banners, "1" sees the red
 * packet. Init builds mainfragmentManager and currentFragment, which every tab switch needs.
 */
package com.obvalix.jiqu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.inmobi.sdk.InMobiSdk;
import com.obvalix.jiqu.Activity.Baseactivity;
import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.WeixingActivity;
import com.obvalix.jiqu.Bean.AdBean;
import com.obvalix.jiqu.Bean.BannerBean;
import com.obvalix.jiqu.Bean.ShowloadBean;
import com.obvalix.jiqu.Fragment.H5MoneyFragemnt;
import com.obvalix.jiqu.Fragment.HomeFragment;
import com.obvalix.jiqu.Fragment.MoneyFragment;
import com.obvalix.jiqu.Fragment.PersionFragment;
import com.obvalix.jiqu.Fragment.VideoFragmentTwo;
import com.obvalix.jiqu.Interface.OnErrrorOnclike;
import com.obvalix.jiqu.Utils.AnimationUtils;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.DownloadAsyncTask;
import com.obvalix.jiqu.Utils.FrametErrorLayout;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.NetWorkUtils;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.SwingAnimation;
import com.obvalix.jiqu.Utils.UpdateUtils;
import com.obvalix.jiqu.dialog.FinshDialog;
import com.obvalix.jiqu.dialog.Thecoupleredddialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends Baseactivity {
    private static final String TAG = "MainActivity";

    /**
     * One transaction is opened per click and committed at the end, even for the banner and close
     * buttons, which add nothing to it. For home and video, a flag value of 1 means "switch to
     * this tab" and 2 means "already selected, refresh it".
     */
    @OnClick({R.id.home, R.id.video, R.id.ll_money, R.id.person, R.id.homebanner, R.id.im_close_o})
    public void onClick(View view) {
        FragmentTransaction transaction = mainfragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.home:
                // Example: from the video tab homeindex is 1, so a tap switches and sets it to 2.
                // A second tap finds 2, calls Networkspull and spins homeimg instead.
                if (homeindex == 1) {
                    hiddenAllFragment(transaction);
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                        transaction.add(R.id.mainlayout, homeFragment);
                    } else {
                        transaction.show(homeFragment);
                    }
                    currentFragment = homeFragment;
                    OnclkBackg(1);
                    homeindex = 2;
                    videoinex = 1;
                    //友盟统计
                    MobclickAgent.onEvent(MainActivity.this, "Thearticle");
                } else {
                    // homeFragment is non-null here because homeindex only becomes 2 after the
                    // branch above has assigned it.
                    homeFragment.Networkspull();
                    Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.roat);
                    //实现匀速，不加效果很明显
                    animation.setInterpolator(new LinearInterpolator());
                    if (animation != null) {
                        homeimg.startAnimation(animation);
                    }
                }
                break;
            case R.id.video:
                // Same two-state pattern as home. Selecting video resets homeindex, so the next
                // home tap switches again.
                if (videoinex == 1) {
                    hiddenAllFragment(transaction);
                    if (videoFragment == null) {
                        videoFragment = new VideoFragmentTwo();
                        transaction.add(R.id.mainlayout, videoFragment);
                    } else {
                        transaction.show(videoFragment);
                    }
                    currentFragment = videoFragment;
                    OnclkBackg(2);
                    videoinex = 2;
                    homeindex = 1;
                    MobclickAgent.onEvent(MainActivity.this, "video");
                } else {
                    videoFragment.Networkspull();
                    Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.roat);
                    //实现匀速，不加效果很明显
                    animation.setInterpolator(new LinearInterpolator());
                    if (animation != null) {
                        videoimg.startAnimation(animation);
                    }
                }
                break;
            case R.id.ll_money:
                // Only registered users ("2") reach this tab. Others get WeixingActivity, and the
                // bar, types and currentFragment stay as they were.
                if (PublisUtils.UserType.equals("2")) {
                    hiddenAllFragment(transaction);
                    if (h5MoneyFragemnt == null) {
                        h5MoneyFragemnt = new H5MoneyFragemnt();
                        transaction.add(R.id.mainlayout, h5MoneyFragemnt);
                    } else {
                        transaction.show(h5MoneyFragemnt);
                    }
                    currentFragment = h5MoneyFragemnt;
                    OnclkBackg(4);
                    // Leaving home or video resets both flags, so the next tap on either one
                    // switches rather than refreshes.
                    homeindex = 1;
                    videoinex = 1;
                    MobclickAgent.onEvent(MainActivity.this, "money");
                } else {
                    Apputils.Startactivity(MainActivity.this, WeixingActivity.class);
                }
                break;
            case R.id.person:
                if (PublisUtils.UserType.equals("2")) {
                    hiddenAllFragment(transaction);
                    if (persionFragment == null) {
                        persionFragment = new PersionFragment();
                        transaction.add(R.id.mainlayout, persionFragment);
                    } else {
                        transaction.show(persionFragment);
                    }
                    currentFragment = persionFragment;
                    OnclkBackg(3);
                    homeindex = 1;
                    videoinex = 1;
                    MobclickAgent.onEvent(MainActivity.this, "personal");
                } else {
                    Apputils.Startactivity(MainActivity.this, WeixingActivity.class);
                }

                break;
            case R.id.homebanner:
                // types is set by OnclkBackg: 1 for home, 2 for video. Only those two log an ad
                // event. urls holds the link of the last banner Networkdate accepted, or "" if
                // none was accepted.
                if (types == 1) {
                    MobclickAgent.onEvent(MainActivity.this, "Thearticleadvertising");
                } else if (types == 2) {
                    MobclickAgent.onEvent(MainActivity.this, "Videoadvertising");
                }
                Apputils.StartoneActvity(MainActivity.this, WebActivity.class, urls, "");
                break;
            case R.id.im_close_o:
                // Closing the banner hides it for 60000 ms. adFlag keeps Networkdate from showing
                // it again during that time. Afterwards it reappears with a swing of 500 ms
                // repeated 1000 times, about 1001 × 0.5 s ≈ 500 s, if the home or video tab is
                // showing then.
                adFlag = true;
                advertising.clearAnimation();
                advertising.setVisibility(View.GONE);
                // The Handler is created on the main thread, so the delayed runnable runs there
                // and may touch views.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        adFlag = false;
                        // adFlag is cleared before this check, so a later Networkdate can show the
                        // banner again even when this runnable returns early.
                        if (types != 1 && types != 2) {
                            return;
                        }
                        //模拟摇晃的动画
                        SwingAnimation swingAnimation = new SwingAnimation(0, 10, -15, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        //绘制动画的时间,时间越大，摇晃一次花费的时间越多
                        swingAnimation.setDuration(500);
                        //重复播放次数
                        swingAnimation.setRepeatCount(1000);
                        //播放完成后是否回到初试状态,false为回到初始状态，true为停留在动画结束状态
                        swingAnimation.setFillAfter(true);
                        advertising.setVisibility(View.VISIBLE);
                        advertising.startAnimation(swingAnimation);
                    }
                }, 60000);
                break;
        }
        // Committed for every branch. For the banner and close buttons this is an empty
        // transaction.
        transaction.commit();
    }


    @BindView(R.id.mainlayout)
    FrameLayout mainlayout;
    @BindView(R.id.xrh)
    ImageView xrh;
    @BindView(R.id.homebanner)
    ImageView homebanner;
    @BindView(R.id.xrhongbao)
    RelativeLayout xrhongbao;
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.homeimg)
    ImageView homeimg;
    @BindView(R.id.hometx)
    TextView hometx;
    @BindView(R.id.video)
    LinearLayout video;
    @BindView(R.id.videoimg)
    ImageView videoimg;
    @BindView(R.id.videotx)
    TextView videotx;
    @BindView(R.id.iv_money)
    ImageView mIvMoney;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.person)
    LinearLayout person;
    @BindView(R.id.personimg)
    ImageView personimg;
    @BindView(R.id.persontx)
    TextView persontx;
    @BindView(R.id.advertising)
    RelativeLayout advertising;
    @BindView(R.id.im_close)
    ImageView im_close;
    @BindView(R.id.error)
    FrametErrorLayout error;
    @BindView(R.id.ll_haha)
    LinearLayout llhaha;

    @BindView(R.id.iv_red_point)
    ImageView mIvRedPoint;
    @BindView(R.id.ll_money)
    RelativeLayout mLlMoney;

    /**
     * Tab fragments are created lazily on first selection and then kept, hidden, for the
     * activity's lifetime.
     */
    PersionFragment persionFragment;
    private H5MoneyFragemnt h5MoneyFragemnt;
    private MoneyFragment mMoneyFragment;

    HomeFragment homeFragment;
    FragmentManager mainfragmentManager;
    /**
     * The fragment that hiddenAllFragment hides. It must be non-null before any tab switch, and
     * each switch in onClick moves it to the newly shown fragment.
     */
    Fragment currentFragment;
    List<Fragment> fragmentList;
    VideoFragmentTwo videoFragment;
    /**
     * 1 means a home tap switches to home, 2 means home is showing and a tap refreshes. onResume,
     * Sethomeinde and the other tab branches reset it to 1.
     */
    int homeindex = 1;
    int videoinex = 1;
    /**
     * 0 before any tab is styled, then 1 home, 2 video, 3 person, 4 money, as set by OnclkBackg.
     */
    int types = 0;
    SwingAnimation swingAnimation;
    /**
     * Filled with four "1" entries in Init. OnclkBackg reads entry 0 for the home banner and entry
     * 1 for the video banner, and a value other than "1" keeps that banner hidden.
     */
    List<String> list;
    String urls = "";
    List<String> bannrid;
    BannerBean bannerBean;
    /**
     * adFlag is true for the 60000 ms after the banner is closed. redFlag is the same for the red
     * packet. While set, Networkdate and isAD do not show the matching overlay.
     */
    public boolean adFlag, redFlag;
    private long exitTime = 0L;

    /**
     * Lets other code, through startoneframg, switch to the home tab. The click runs later from
     * the main-thread message queue instead of inside the caller.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            home.performClick();
        }
    };
    /**
     * Same as handler but clicks the video tab. It is driven by startTwoframg.
     */
    Handler mHandlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            video.performClick();
        }
    };


    /**
     * Setup order matters: the fragment manager and homeFragment are in place before
     * home.performClick, and performClick styles the bar and may load the banner. Failures during
     * InMobi setup or reading the version name are caught and ignored.
     */
    @Override
    protected void Init() {
        //InMobi 初始化
        try {
            InMobiSdk.init(this, "YOUR_INMOBI_ACCOUNT_ID");
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.ERROR);
            PublisUtils.version = Apputils.getVersionName(MainActivity.this);
        } catch (Exception e) {
        }

           //获取闪屏图和广告图
        NetWorkUtils.SplImage(MainActivity.this);
        // Static reference to this activity, so code outside this class can call its public
        // methods such as Sethomeinde or VibiingPOint.
        PublisUtils.mainActivity = this;
        UpdateUtils.getInstance().getAppVersion(MainActivity.this);
        bannrid = new ArrayList<>();
        list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        // Turns off the swipe-back gesture from the base activity on the main screen.
        getSwipeBackLayout().setEnableGesture(false);
        fragmentList = new ArrayList<>();
        homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);
        mainfragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mainfragmentManager.beginTransaction();
        // Adding homeFragment and setting currentFragment first gives the first hiddenAllFragment
        // a fragment to hide.
        transaction.add(R.id.mainlayout, fragmentList.get(0));
        currentFragment = homeFragment;
        transaction.commit();
        error.OnErroroncleke(new OnErrrorOnclike() {
            @Override
            public void Update() {

            }
        });
        // homeindex is 1 here, so this takes the switch path. In one transaction it hides and then
        // shows homeFragment, and it sets homeindex to 2.
        home.performClick();
        // Only registered users are signed in to the analytics profile, under their channel and
        // user id.
        if (PublisUtils.UserType.equals("2")) {
            MobclickAgent.onProfileSignIn(PublisUtils.channelFrom, PublisUtils.userId);
        }

        System.out.println(PublisUtils.userId + ":::useris");
        xrh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thecoupleredddialog().show(getSupportFragmentManager(), "xinren_dialog");
            }
        });
        // Closing the red packet hides it for 60000 ms. The runnable then hides the banner and
        // shows the red packet again, swinging 500 ms per cycle with 1000 repeats. It does this
        // whatever tab or user type is current at that moment.
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redFlag = true;
                xrhongbao.clearAnimation();
                xrhongbao.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        redFlag = false;
                        advertising.setVisibility(View.GONE);
                        xrhongbao.setVisibility(View.VISIBLE);
                        //模拟摇晃的动画
                        swingAnimation = new SwingAnimation(0, 10, -15, Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        //绘制动画的时间,时间越大，摇晃一次花费的时间越多
                        swingAnimation.setDuration(500);
                        //重复播放次数
                        swingAnimation.setRepeatCount(1000);
                        //播放完成后是否回到初试状态,false为回到初始状态，true为停留在动画结束状态
                        swingAnimation.setFillAfter(true);
                        xrhongbao.startAnimation(swingAnimation);
                    }
                }, 60000);
            }
        });
    }

    /**
     * Unlike onClick, this neither commits nor updates currentFragment or homeindex. The caller
     * owns the transaction and must commit it.
     */
    public void jumpHomeFragment(FragmentTransaction transaction) {
        hiddenAllFragment(transaction);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.mainlayout, homeFragment);
        } else {
            transaction.show(homeFragment);
        }
        OnclkBackg(1);
    }

    /**
     * Hiding only currentFragment is enough because each tab switch leaves exactly one tab
     * fragment visible, the one recorded there.
     */
    private void hiddenAllFragment(FragmentTransaction transaction) {
        transaction.hide(currentFragment);
    }

    /**
     * Index 1 is home, 2 video, 3 person, 4 money. Home and video call isAD and then decide about
     * a banner fetch. Person and money hide both overlays and fetch nothing.
     */
    public void OnclkBackg(int index) {
        switch (index) {
            case 1:
                isAD();
                homeimg.setImageResource(R.mipmap.homeline);
                hometx.setTextColor(Color.parseColor("#FD4844"));
                // The selected home tab shows the refresh label, matching the refresh a second tap
                // triggers.
                hometx.setText("刷新");
                videotx.setText("视频");
                videoimg.setImageResource(R.mipmap.videoline);
                videotx.setTextColor(Color.parseColor("#5e5e5e"));
                personimg.setImageResource(R.mipmap.personline);
                persontx.setTextColor(Color.parseColor("#5e5e5e"));
                mIvMoney.setImageResource(R.mipmap.ic_money_default);
                mTvMoney.setTextColor(Color.parseColor("#5e5e5e"));
                // types is set before the fetch so the banner click handler logs the event for
                // this tab.
                types = 1;
                try {
                    // The banner is fetched when no time is stored under "0". If a time is stored,
                    // it is fetched only when Apputils.time minus that value is at least 7200.
                    // Example: stored 1000, now 8300 gives 7300, so it fetches. Now 5000 gives
                    // 4000, so the banner is hidden.
                    if (ShapreUtils.getShare("0") == null) {
                        if (list.get(0).equals("1")) {
                            Networkdate(1);
                            String identifiers = ShapreUtils.getShare("0");
                            MobclickAgent.onEvent(MainActivity.this, "bannerone");
                        } else {
                            advertising.setVisibility(View.GONE);
                        }
                    } else {
                        String ss = ShapreUtils.getShare("0");
                        String tm = Apputils.time();
                        if (list.get(0).equals("1")) {
                            if (Float.parseFloat(tm) - Float.parseFloat(ss) >= 7200) {
                                String identifiers = ShapreUtils.getShare("0");
                                Networkdate(1);
                                MobclickAgent.onEvent(MainActivity.this, "bannerone");
                            } else {
                                advertising.setVisibility(View.GONE);
                            }
                        } else {
                            advertising.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as a stored value Float.parseFloat cannot read, falls
                    // back to fetching the banner.
                    Networkdate(1);
                }
                break;
            case 2:
                isAD();
                videoimg.setImageResource(R.mipmap.homeline);
                videotx.setTextColor(Color.parseColor("#FD4844"));
                homeimg.setImageResource(R.mipmap.homefill);
                hometx.setTextColor(Color.parseColor("#5e5e5e"));
                personimg.setImageResource(R.mipmap.personline);
                persontx.setTextColor(Color.parseColor("#5e5e5e"));
                mIvMoney.setImageResource(R.mipmap.ic_money_default);
                mTvMoney.setTextColor(Color.parseColor("#5e5e5e"));
                // Same gate as home, using entry 1 of list and the time stored under "bannertwo".
                types = 2;
                hometx.setText("即趣");
                videotx.setText("刷新");
                try {
                    if (ShapreUtils.getShare("bannertwo") == null) {
                        if (list.get(1).equals("1")) {
                            Networkdate(2);
                            MobclickAgent.onEvent(MainActivity.this, "tab2");
                            String identifiers = ShapreUtils.getShare("bannertwo");
                            MobclickAgent.onEvent(MainActivity.this, "bannertwo");
                        } else {
                            advertising.setVisibility(View.GONE);
                        }
                    } else {
                        String ss = ShapreUtils.getShare("bannertwo");
                        String tm = Apputils.time();
                        if (list.get(1).equals("1")) {
                            if (Float.parseFloat(tm) - Float.parseFloat(ss) >= 7200) {
                                Networkdate(2);
                                MobclickAgent.onEvent(MainActivity.this, "bannertwo");
                            } else {
                                advertising.setVisibility(View.GONE);
                            }
                        } else {
                            advertising.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Networkdate(2);
                }
                break;
            // Person and money both stop and hide the banner and red packet, and put the home and
            // video labels back to their default text.
            case 3:
                advertising.clearAnimation();
                advertising.setVisibility(View.GONE);
                xrhongbao.clearAnimation();
                xrhongbao.setVisibility(View.GONE);
                hometx.setText("即趣");
                videotx.setText("视频");
                personimg.setImageResource(R.mipmap.personfill);
                persontx.setTextColor(Color.parseColor("#FD4844"));
                videoimg.setImageResource(R.mipmap.videoline);
                videotx.setTextColor(Color.parseColor("#5e5e5e"));
                mIvMoney.setImageResource(R.mipmap.ic_money_default);
                mTvMoney.setTextColor(Color.parseColor("#5e5e5e"));
                homeimg.setImageResource(R.mipmap.homefill);
                hometx.setTextColor(Color.parseColor("#5e5e5e"));
                advertising.setVisibility(View.GONE);
                types = 3;
                break;
            case 4:
                advertising.clearAnimation();
                advertising.setVisibility(View.GONE);
                xrhongbao.clearAnimation();
                xrhongbao.setVisibility(View.GONE);
                hometx.setText("即趣");
                videotx.setText("视频");
                mIvMoney.setImageResource(R.mipmap.ic_monet_choose);
                mTvMoney.setTextColor(Color.parseColor("#FD4844"));
                personimg.setImageResource(R.mipmap.personline);
                persontx.setTextColor(Color.parseColor("#5e5e5e"));
                videoimg.setImageResource(R.mipmap.videoline);
                videotx.setTextColor(Color.parseColor("#5e5e5e"));
                homeimg.setImageResource(R.mipmap.homefill);
                hometx.setTextColor(Color.parseColor("#5e5e5e"));
                advertising.setVisibility(View.GONE);
                types = 4;
                break;
        }

    }

    /**
     * Time of the last back press seen by exit(). It starts at 0, so the first call always shows
     * the toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press opens FinshDialog and is consumed. Repeat events
        // from a held key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            new FinshDialog("1").show(getSupportFragmentManager(), "finshdialog");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出程序
     */
    public void exit() {
        // Example: a press at t shows the toast. A press at t+1500 finishes and ends the process.
        // A press at t+2500 shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出欧美同学会", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }


    /**
     * Built once on first use and reused for later requests to the unknown-sources settings
     * screen.
     */
    private Intent mPermissionIntent;

    /**
     * 判断是否允许安装未知来源APP
     */
    private void isHasInstalPermission() {
        // Below API 26 nothing happens. On 26+, if the app may install packages, the APK at the
        // download task's fullPath is installed. Otherwise a dialog sends the user to settings
        // with request code 1.
        if (Build.VERSION.SDK_INT >= 26) {
            //先获取是否有安装未知来源应用的权限
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                //有权限，开始安装应用程序
                DownloadAsyncTask task = UpdateUtils.getInstance().getDownloadTask();
                task.installApkFile(task.fullPath);
            } else {
                Apputils.show1BtnNoTitoDialog(MainActivity.this, getResources().getString(R.string.get_permission), "去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            if (mPermissionIntent == null) {
                                mPermissionIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            }
                            startActivityForResult(mPermissionIntent, 1);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings with code 1 re-runs the check whatever the resultCode. The
        // prompt therefore reappears until permission is granted or the user dismisses it.
        if (requestCode == 1) {
            isHasInstalPermission();
        }
    }

    /**
     * Maps the tab index to the server position: 1 to "1", 2 to "2", 3 to "4", 4 to "3". The
     * response fills the banner from its first ad.
     */
    public void Networkdate(int i) {
        HashMap<String, String> m = Apputils.GetHashmap();
        if (i == 4) {
            m.put("position", "3");
        } else if (i == 3) {
            m.put("position", "4");
        } else {
            m.put("position", i + "");
        }
        Networks.Postutils(HttpUtils.list_position, MainActivity.this, m, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                swingAnimation = new SwingAnimation(0, 10, -15, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                //绘制动画的时间,时间越大，摇晃一次花费的时间越多
                swingAnimation.setDuration(500);
                //重复播放次数
                swingAnimation.setRepeatCount(1000);
                //播放完成后是否回到初试状态,false为回到初始状态，true为停留在动画结束状态
                swingAnimation.setFillAfter(true);
                AdBean bean = Apputils.gson.fromJson(s, AdBean.class);
                // An empty ad list hides the banner and leaves urls and the image unchanged.
                if (bean.getResult().getAdInfos().size() == 0) {
                    advertising.clearAnimation();
                    advertising.setVisibility(View.GONE);
                } else {
                    if (PublisUtils.UserType.equals("2")) {
                        // This return leaves Resp entirely, so during the close window the image
                        // and urls are not updated either.
                        if (adFlag) {
                            return;
                        }
                        advertising.setVisibility(View.VISIBLE);
                        advertising.startAnimation(swingAnimation);
                    } else {
                        advertising.clearAnimation();
                        advertising.setVisibility(View.GONE);
                    }
                    GlideUtils.FanImgFlide(bean.getResult().getAdInfos().get(0).getImageUrl(), homebanner);
                    urls = bean.getResult().getAdInfos().get(0).getLinkUrl();
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * SHOW_ANIMATION is handled as a no-op. Only HINDE_ANIMATION triggers the jiggle.
     */
    private static final int SHOW_ANIMATION = 100;
    private static final int HINDE_ANIMATION = 200;

    /**
     * 红点动画
     */
    private boolean isShowAnimation = false;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_ANIMATION:
                    break;
                case HINDE_ANIMATION:
                    if (isShowAnimation) {
                        mIvRedPoint.setVisibility(View.VISIBLE);

                        // Shakes the dot from (0, 0.5dp) to (3dp, -0.5dp). A repeat count of 2
                        // gives three 100 ms runs, 300 ms in all, within each 2000 ms tick.
                        TranslateAnimation translateAnimation = new TranslateAnimation(
                                0,
                                Apputils.dip2px(MainActivity.this, 3),
                                Apputils.dip2px(MainActivity.this, 0.5f),
                                -Apputils.dip2px(MainActivity.this, 0.5f));
                        translateAnimation.setRepeatCount(2);
                        translateAnimation.setDuration(100);
                        mIvRedPoint.setAnimation(translateAnimation);
                        mIvRedPoint.startAnimation(translateAnimation);
                    }
                    break;
            }
        }
    };
    /**
     * The background loop that posts jiggle ticks. It is null when no loop is running.
     */
    Thread thread;

    /**
     * Asks the server whether the user has signed in today. "0" starts the dot jiggle and "1"
     * hides the dot and stops it. Other values do nothing. Parse failures, including a null isSign
     * in the switch, are caught and ignored.
     */
    private void initMakeMoneyRedPoint() {
        Networks.Postutils(HttpUtils.show_sign, Apputils.GetHashmap(),
                new InterfaceBrek() {
                    @Override
                    public void Resp(String s) {
                        try {
                            ShowloadBean bean = Apputils.getGson().fromJson(s,
                                    ShowloadBean.class);
                            switch (bean.getResult().getIsSign()) {
                                case "0":
                                    showAnimation();
                                    break;
                                case "1":
                                    StopCoinAnim();
                                    break;
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void Error() {

                    }
                });
    }

    /**
     * Switches to the UI thread, because it may be called from a network callback. When already on
     * the UI thread, Activity.runOnUiThread runs the work at once.
     */
    public void StopCoinAnim() {
        MainActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIvRedPoint.setVisibility(View.GONE);
                dismissAnimation();
            }
        });
    }

    /**
     * 红点动画展示，每两秒触发一次
     */
    private void showAnimation() {
        // Starts the jiggle loop only when no thread is running. A later call only sets
        // isShowAnimation again and reuses the running thread. Every 2000 ms
        // the thread posts HINDE_ANIMATION to the main-thread handler, and the handler does
        // nothing while isShowAnimation is false.
        isShowAnimation = true;
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(2000);
                            mHandler.sendEmptyMessage(HINDE_ANIMATION);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            });
            thread.start();
        }
    }


    /**
     * 隐藏
     */
    private void dismissAnimation() {
        // Interrupting ends the loop, and the thread field is cleared so a later showAnimation
        // starts a new one. isShowAnimation being false also stops the jiggle. Removing
        // pending messages drops a jiggle that is already queued. If no thread was ever started
        // there is nothing to stop.
        if (thread == null) {
            return;
        }
        isShowAnimation = false;
        mIvRedPoint.clearAnimation();
        thread.interrupt();
        thread = null;
        mHandler.removeMessages(HINDE_ANIMATION);
    }

    /**
     * Supplies the content layout the base activity inflates.
     */
    @Override
    protected int Layout() {
        return R.layout.activity_main;
    }


    /**
     * Runs each time the screen becomes visible. It clears two PublisUtils fields, refreshes the
     * token for everyone, refreshes coins for registered users, and restarts the home box timer
     * and red packet for other users.
     */
    @Override
    protected void onStart() {
        super.onStart();
        PublisUtils.LAiyuan = "";
        PublisUtils.OPid = "";
        System.out.println(PublisUtils.UserType+"::");
        if (!PublisUtils.UserType.equals("2")) {
            if (homeFragment != null) {
                homeFragment.index = 1;
                homeFragment.BoxTime();
            }
        }
        if (PublisUtils.UserType.equals("2")) {
            NetWorkUtils.Mycoin();
        }
         NetWorkUtils.UpdateToken();
        if (!PublisUtils.UserType.equals("2")) {
            isAD();
        }else{
            xrhongbao.clearAnimation();
            xrhongbao.setVisibility(View.GONE);
        }

        // Keeps the red packet hidden on return while its 60000 ms close window is still running.
        if (redFlag) {
            xrhongbao.clearAnimation();
            xrhongbao.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting homeindex makes the next home tap switch and re-run styling and the banner
        // check, rather than refresh. The red dot state is then queried again.
        homeindex = 1;
        initMakeMoneyRedPoint();
    }

    public void Sethomeinde() {
        homeindex = 1;
    }

    public void VibiingPOint() {
        initMakeMoneyRedPoint();
    }

    /**
     * The "t1" extra picks a tab: "1" home, "2" video, "3" money, "4" person. Null, empty or other
     * values do nothing. Home and video reset their flag first so the click switches instead of
     * refreshing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getStringExtra("t1") != null) {
            if (!intent.getStringExtra("t1").equals("")) {
                switch (intent.getStringExtra("t1")) {
                    case "1":
                        homeindex = 1;
                        home.performClick();
                        break;
                    case "2":
                        videoinex = 1;
                        video.performClick();
                        break;
                    case "3":
                        // Money and person still pass the UserType check in onClick, so users who
                        // are not registered are sent to WeixingActivity.
                        mLlMoney.performClick();
                        break;
                    case "4":
                        person.performClick();
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases all JZVideoPlayer playback whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * homeindex is not reset here. If home is already selected with homeindex 2, the queued click
     * refreshes it instead of switching.
     */
    public void startoneframg() {
        Message message = new Message();
        handler.sendMessage(message);
    }

    public void startTwoframg() {
        Message message = new Message();
        mHandlers.sendMessage(message);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the red-dot loop while the screen is not visible. onResume queries the server again
        // and may restart it.
        dismissAnimation();
    }

    private boolean ismengceng = false;

    /**
     * ismengceng limits the guide to one attempt per activity instance. It highlights llhaha with
     * a circle and padding 10, stores "mc1" as "1" once shown, and for registered users calls
     * homeFragment.ShowSign when removed.
     */
    public void MengCeng() {
        if (!ismengceng) {
            ismengceng = true;
            NewbieGuide.with(this)
                    .setLabel("mainhomes")
                    .alwaysShow(false)
                    .addGuidePage(
                            GuidePage.newInstance()
                                    .addHighLight(llhaha, HighLight.Shape.CIRCLE, 10)
                                    .setLayoutRes(R.layout.activity_mian_mengceng_layout))
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                            ShapreUtils.Showshare("mc1", "1");
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            if (PublisUtils.UserType.equals("2")) {
                                homeFragment.ShowSign();
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Picks the overlays by user type. "2" hides both, "1" swings the red packet unless its close
     * window is running and hides the banner, and any other value hides both.
     */
    public void isAD() {
        if (PublisUtils.UserType.equals("2")){
            //注册用户
            advertising.clearAnimation();
            advertising.setVisibility(View.GONE);
            xrhongbao.clearAnimation();
            xrhongbao.setVisibility(View.GONE);
        }else if (PublisUtils.UserType.equals("1")){
            //新人
            if(!redFlag){
                //模拟摇晃的动画
                swingAnimation = new SwingAnimation(0, 10, -15, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                //绘制动画的时间,时间越大，摇晃一次花费的时间越多
                swingAnimation.setDuration(500);
                //重复播放次数
                swingAnimation.setRepeatCount(1000);
                //播放完成后是否回到初试状态,false为回到初始状态，true为停留在动画结束状态
                swingAnimation.setFillAfter(true);
                // Recreated on each call, so the animation restarts from its first cycle every
                // time the tab is styled or the screen starts.
                xrhongbao.startAnimation(swingAnimation);
                xrhongbao.setVisibility(View.VISIBLE);
            }
            advertising.setVisibility(View.GONE);
        }else{
            //游客
            advertising.clearAnimation();
            advertising.setVisibility(View.GONE);
            xrhongbao.clearAnimation();
            xrhongbao.setVisibility(View.GONE);
        }
    }
}
