/*
 * Shows a splash ad through one shared SplashManager. Callers first set a target activity class, a
 * container and optional auto-jump, scaling and layout settings, then call showSplash, which
 * checks them and hands the unit id, type code 2 and a callback to b.a. On success the callback
 * builds a SplashView from the stored settings, adds it to the container and reports the ad size.
 * On a failed status or an error it can open the target activity and finish the current one.
 * onResume, onPause and onDestroy forward to the current SplashView.
 */
package cn.evvitra.ad.moudle.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import cn.evvitra.ad.core.ADManager;
import cn.evvitra.ad.data.network.model.BaseData;
import cn.evvitra.ad.data.network.util.a;
import cn.evvitra.ad.utils.i;

/**
 * 开屏广告
 */
public class SplashManager {

    private Class<?> targetClass;// 跳转的目标页面
    /**
     * Defaults to true, so a failed request jumps to targetClass unless turned off.
     */
    private boolean autoJump = true;// 展示广告失败是否自动跳转
    private SplashView splashView;// 广告展示的view
    private ViewGroup splashViewContainer;// 广告展示的view容器
    private ViewGroup.LayoutParams splashViewLayoutParams;// 广告展示的view的layout 布局
    /**
     * Defaults to 0 and is copied into each new SplashView when a response arrives.
     */
    private int adScalingModel = 0;
    /**
     * Stays 0 unless setImageErrorId is called.
     */
    private int imgErrorId;
    private static SplashManager splashManager;

    private static final String TAG = "SplashManager";

    public static synchronized SplashManager getInstance() {
        if (ADManager.getAppInfo() == null) {
            Log.e(TAG, "SDK未初始化");
        }
        if (splashManager == null) {
            splashManager = new SplashManager();
        }
        return splashManager;
    }

    /**
     * 此方法传入的是跳转的页面，在开屏广告请求失败时，若 {@link SplashManager#setAutoJumpToTargetWhenShowFailed(boolean)} 为true，SDK会自动跳转到该页面
     *
     * @param targetClass 跳转的目标页面，一般是程序首页
     */
    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * 此方法用来确定是否在开屏广告请求失败后跳转到targetClass指定的页面
     *
     * @param autoJump true：请求失败后自动跳转 false：不自动跳转
     */
    public void setAutoJumpToTargetWhenShowFailed(boolean autoJump) {
        this.autoJump = autoJump;
    }

    public void setSplashViewContainer(ViewGroup splashViewContainer) {
        setSplashViewContainer(splashViewContainer, null);
    }

    /**
     * A null layoutParams makes showSplash add the view with the container's default layout.
     */
    public void setSplashViewContainer(ViewGroup splashViewContainer, ViewGroup.LayoutParams layoutParams) {
        this.splashViewContainer = splashViewContainer;
        this.splashViewLayoutParams = layoutParams;
    }

    public void setAdScalingModel(int type) {
        this.adScalingModel = type;
    }

    private void setImageErrorId(int imageErrorId) {
        this.imgErrorId = imageErrorId;
    }

    /**
     * 展示开屏
     */
    public void showSplash(final Context context, final String adUnitId, final SplashViewListener listener) {

        // The checks run in order (unit id code 10, container 11, target class 12), and the first
        // failure is reported with no request made.
        if (TextUtils.isEmpty(adUnitId)) {
            if (listener != null) {
                listener.onShowFailed(adUnitId, 10, "广告位ID无效");
            }
            return;
        }
        if (splashViewContainer == null) {
            if (listener != null) {
                listener.onShowFailed(adUnitId, 11, "广告未添加布局容器");
            }
            return;
        }
        if (targetClass == null) {
            if (listener != null) {
                listener.onShowFailed(adUnitId, 12, "广告未添加目标跳转页面类");
            }
            return;
        }
        // Drops the reference to any earlier view so that onResume and onPause do nothing while
        // the request is pending.
        splashView=null;
        cn.evvitra.ad.data.network.util.b.a(context, adUnitId, 2, BaseData.class, new a<BaseData>() {
            @Override
            public void a(BaseData baseData) {
                // Uses the same success rule as the native ads, statuses 0 and 101. The jump to
                // the target happens before the listener is told of the failure.
                if (baseData == null || (baseData.getStatus() != 0 && baseData.getStatus() != 101)) {
                    if (autoJump) {
                        jumpTargetClass(context);
                    }
                    int code = 2;
                    String msg = "资源未加载";
                    if (baseData != null) {
                        code = baseData.getStatus();
                        msg = "" + baseData.getStatus();
                    }
                    i.a(adUnitId, code, msg + "", listener);
                } else {
                    // The settings are read when the response arrives, so changes made after
                    // showSplash still apply.
                    splashView = new SplashView(context);
                    splashView.setSplashListener(listener);
                    splashView.setTargetClass(targetClass);
                    splashView.setLayoutContainer(splashViewContainer);
                    splashView.setAutoJumpToTargetWhenShowFailed(autoJump);
                    splashView.setAdScalingType(adScalingModel);
                    splashView.setImageErrorId(imgErrorId);
                    splashView.setAdData(baseData);
                    if (splashViewLayoutParams != null)
                        splashViewContainer.addView(splashView, splashViewLayoutParams);
                    else
                        splashViewContainer.addView(splashView);
                    // Called only after the view has been added, passing the width and height from
                    // the response.
                    if (listener != null) {
                        listener.onRequestSuccess(adUnitId, baseData.getW(), baseData.getH());
                    }
                }

            }

            @Override
            public void a(int code, String msg) {
                // On a request error, auto-jump runs first and then i.a receives the code and
                // message unchanged.
                if (autoJump) {
                    jumpTargetClass(context);
                }
                i.a(adUnitId, code, msg, listener);
            }
        });
    }

    public void onResume() {
        if (splashView != null) {
            splashView.a();
        }
    }

    public void onPause() {
        if (splashView != null) {
            splashView.b();
        }
    }

    /**
     * 在 activity.onDestroy方法中调用，若activity为开屏页面 则 在finish() 方法前调用
     */
    public void onDestroy() {
        // Calls c() and then clears both references. The next showSplash fails with code 11 until
        // setSplashViewContainer is called again.
        if (splashView != null) {
            splashView.c();
            splashView = null;
        }
        if (splashViewContainer != null) {
            splashViewContainer = null;
        }
    }

    /**
     * 跳转页面
     */
    private void jumpTargetClass(Context context) {
        // The context must be an Activity. Any other context throws ClassCastException after the
        // target has already been started.
        context.startActivity(new Intent(context, targetClass));
        ((Activity) context).finish();
    }
}
