/*
 * Fetches and handles native ads through one shared NativeManager. Five request methods, one per
 * native ad model, reject an empty unit id through the listener and otherwise hand the unit id,
 * type code 3, the expected data class and a callback built by getCallBack to b.a. A click runs
 * onClick, which sends click-tracking URLs and picks a link, then adClick, which tries a deeplink
 * for NativeFeeds ads, then notDeeplink, which opens a web page, fires an intent or starts a
 * download depending on the interact type. Click outcomes reach NativeAdStatusChangeListener as
 * NativeAdStateData with code 8193, 8194 or 8195, and onExposure sends impression-tracking URLs.
 */
package cn.evvitra.ad.moudle.natives;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.evvitra.ad.core.ADManager;
import cn.evvitra.ad.data.network.model.BaseData;
import cn.evvitra.ad.data.network.model.DownloadAdData;
import cn.evvitra.ad.data.network.util.a;
import cn.evvitra.ad.data.network.util.b;
import cn.evvitra.ad.moudle.natives.model.NativeAdStateData;
import cn.evvitra.ad.moudle.natives.model.NativeAppWall;
import cn.evvitra.ad.moudle.natives.model.NativeAppWallData;
import cn.evvitra.ad.moudle.natives.model.NativeCarousel;
import cn.evvitra.ad.moudle.natives.model.NativeCarouselData;
import cn.evvitra.ad.moudle.natives.model.NativeFeeds;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;
import cn.evvitra.ad.moudle.natives.model.NativeNews;
import cn.evvitra.ad.moudle.natives.model.NativeNewsData;
import cn.evvitra.ad.moudle.natives.model.NativeWaterfall;
import cn.evvitra.ad.moudle.natives.model.NativeWaterfallData;
import cn.evvitra.ad.utils.a.c;
import cn.evvitra.ad.utils.g;
import cn.evvitra.ad.utils.i;
import cn.evvitra.ad.view.webview.EvviTraWebViewActivity;

import java.util.List;
import java.util.Random;

public class NativeManager {

    private static NativeManager nativeManager;
    private static final String TAG = "NativeManager";

    /**
     * Creates the instance lazily on first call; synchronized so two threads cannot create two
     * instances. A missing app info only logs an error, and the instance is still returned.
     */
    public static synchronized NativeManager getInstance() {
        if (ADManager.getAppInfo() == null) {
            Log.e(TAG, "SDK未初始化");
        }
        if (nativeManager == null) {
            nativeManager = new NativeManager();
        }
        return nativeManager;
    }

    /**
     * 应用墙广告获取
     *
     * @param context  上下文
     * @param adUnitId 广告位ID
     * @param listener 广告状态回调
     */
    public void requestAppWall(final Context context, final String adUnitId, final NativeListener<NativeAppWallData> listener) {
        // TextUtils.isEmpty is true for both null and "", so either one fails at once with code 10
        // and nothing is handed to b.a.
        if (TextUtils.isEmpty(adUnitId)) {
            if (listener != null) {
                listener.onRequestFailed(adUnitId, 10, "广告位ID无效");
            }
            return;
        }
        // The data class passed here must match the listener's type parameter, because getCallBack
        // ties the callback's type to the listener's.
        b.a(context, adUnitId, 3, NativeAppWallData.class, getCallBack(adUnitId, context, listener));
    }

    /**
     * 应用轮播广告获取
     *
     * @param context  上下文
     * @param adUnitId 广告位ID
     * @param listener 广告状态回调
     */
    public void requestCarousel(final Context context, final String adUnitId, final NativeListener<NativeCarouselData> listener) {
        if (TextUtils.isEmpty(adUnitId)) {
            if (listener != null) {
                listener.onRequestFailed(adUnitId, 10, "广告位ID无效");
            }
            return;
        }
        b.a(context, adUnitId, 3, NativeCarouselData.class, getCallBack(adUnitId, context, listener));
    }

    /**
     * 信息流广告获取
     *
     * @param context  上下文
     * @param adUnitId 广告位ID
     * @param listener 广告状态回调
     */
    public void requestFeeds(final Context context, final String adUnitId, final NativeListener<NativeFeedsData> listener) {
        if (TextUtils.isEmpty(adUnitId)) {
            if (listener != null) {
                listener.onRequestFailed(adUnitId, 10, "广告位ID无效");
            }
            return;
        }
        b.a(context, adUnitId, 3, NativeFeedsData.class, getCallBack(adUnitId, context, listener));
    }

    /**
     * 资讯广告获取
     *
     * @param context  上下文
     * @param adUnitId 广告位ID
     * @param listener 广告状态回调
     */
    public void requestNews(final Context context, final String adUnitId, final NativeListener<NativeNewsData> listener) {
        if (TextUtils.isEmpty(adUnitId)) {
            if (listener != null) {
                listener.onRequestFailed(adUnitId, 10, "广告位ID无效");
            }
            return;
        }
        b.a(context, adUnitId, 3, NativeNewsData.class, getCallBack(adUnitId, context, listener));
    }

    /**
     * 瀑布流广告获取
     *
     * @param context  上下文
     * @param adUnitId 广告位ID
     * @param listener 广告状态回调
     */
    public void requestWaterfall(final Context context, final String adUnitId, final NativeListener<NativeWaterfallData> listener) {
        if (TextUtils.isEmpty(adUnitId)) {
            if (listener != null) {
                listener.onRequestFailed(adUnitId, 10, "广告位ID无效");
            }
            return;
        }
        b.a(context, adUnitId, 3, NativeWaterfallData.class, getCallBack(adUnitId, context, listener));
    }

    /**
     * Builds the callback shared by all five request methods. The type T links the requested data
     * class to the listener, so onRequestSuccess receives exactly the type that was asked for.
     */
    private <T extends BaseData<D>, D> a<T> getCallBack(final String adUnitId, final Context context, final NativeListener<T> listener) {
        return new a<T>() {
            @Override
            public void a(T baseData) {
                // Both status 0 and status 101 count as success. A null result goes to i.a with
                // code 2 and the fixed message; any other status is passed as both code and text,
                // for example status 204 gives code 204 and message "204".
                if (baseData == null || (baseData.getStatus() != 0 && baseData.getStatus() != 101)) {
                    int code = 2;
                    String msg = "资源未加载";
                    if (baseData != null) {
                        code = baseData.getStatus();
                        msg = "" + baseData.getStatus();
                    }
                    i.a(adUnitId, code, msg + "", listener);
                } else {
                    // With no listener a successful result is simply dropped.
                    if (listener != null) {
                        listener.onRequestSuccess(baseData);
                    }
                }

            }

            @Override
            public void a(int code, String msg) {
                // The error code and message are passed through unchanged to onRequestFailed;
                // nothing is reported when the listener is null.
                if (listener != null) {
                    if (g.a(context)) {
                        listener.onRequestFailed(adUnitId, code, msg);
                    } else {
                        listener.onRequestFailed(adUnitId, code, msg);
                    }
                }
            }
        };
    }

    /**
     * 在广告点击的时候调用
     *
     * @param activity           请传入当前视图Activity上下文
     * @param adData             广告数据
     * @param adStatusChangeLis adStatusChangeListener 广告状态回调
     *                           <p>
     *                           返回值(flag) false，需要跳过广告回调,或者请检查URL是否有误
     */
    @Deprecated
    public boolean onClick(Context activity, BaseData adData, NativeAdStatusChangeListener adStatusChangeLis) {
        // Delegates with a null monitor, so tracking URLs and the link are used without being
        // rewritten.
        return onClick(activity, adData, null, adStatusChangeLis);
    }

    /**
     * 在广告点击的时候调用
     *
     * @param activity           请传入当前视图Activity上下文
     * @param adData             广告数据
     * @param monitor            vlion转链
     * @param adStatusChangeLis adStatusChangeListener 广告状态回调
     *                           <p>
     *                           返回值(flag) false，需要跳过广告回调,或者请检查URL是否有误
     */
    public boolean onClick(Context activity, BaseData adData, MonitorEvent monitor, NativeAdStatusChangeListener adStatusChangeLis) {
        // Returns false before any tracking when there is no data or no native model.
        if (adData == null || adData.getNativead() == null) {
            return false;
        }

        // Each click-tracking URL, rewritten by monitor.a when a monitor is given, is handed to
        // b.a before the link is chosen. Tracking therefore happens even when the method later
        // returns false for an empty link.
        if (adData.getClk_tracking() != null && adData.getClk_tracking().size() > 0) {
            for (int i = 0; i < adData.getClk_tracking().size(); i++) {
                String clk = (String) adData.getClk_tracking().get(i);
                if (monitor != null) {
                    clk = monitor.a(clk);
                }
                b.a(clk);
            }
        }
        String ldp = "";
        String appDownloadUrl = "";
        // Each of the five model types has its own getters. An unknown model type leaves both
        // strings empty, so the method returns false below.
        if (adData.getNativead() instanceof NativeFeeds) {
            ldp = ((NativeFeeds) adData.getNativead()).getLdp();
            appDownloadUrl = ((NativeFeeds) adData.getNativead()).getAppDownloadurl();
        } else if (adData.getNativead() instanceof NativeCarousel) {
            ldp = ((NativeCarousel) adData.getNativead()).getLdp();
            appDownloadUrl = ((NativeCarousel) adData.getNativead()).getAppDownloadurl();
        } else if (adData.getNativead() instanceof NativeAppWall) {
            ldp = ((NativeAppWall) adData.getNativead()).getLdp();
            appDownloadUrl = ((NativeAppWall) adData.getNativead()).getAppDownloadurl();
        } else if (adData.getNativead() instanceof NativeNews) {
            ldp = ((NativeNews) adData.getNativead()).getLdp();
            appDownloadUrl = ((NativeNews) adData.getNativead()).getAppDownloadurl();
        } else if (adData.getNativead() instanceof NativeWaterfall) {
            ldp = ((NativeWaterfall) adData.getNativead()).getLdp();
            appDownloadUrl = ((NativeWaterfall) adData.getNativead()).getAppDownloadurl();
        }

        // 优先使用落地页地址，没有则使用apk下载地址
        String link = TextUtils.isEmpty(ldp) ? appDownloadUrl : ldp;

        // 显示落地页或者下载apk
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        // The monitor rewrites only the final link, and only after it is known to be non-empty.
        if (monitor != null) link = monitor.a(link);
        return adClick(activity, link, adData, adStatusChangeLis);
    }

    /**
     * Only NativeFeeds can carry a deeplink; every other model goes straight to notDeeplink. An
     * empty but non-null deeplink is still checked with CanOpenDeeplink.
     */
    private boolean adClick(Context activity, String linkUrl, final BaseData<NativeFeeds> adData, final NativeAdStatusChangeListener adStatusChangeLis) {
        Object nativead = ((BaseData) adData).getNativead();
        String deeplink = nativead instanceof NativeFeeds ? ((NativeFeeds) nativead).getDeeplink() : null;
        if (deeplink == null) {
            return notDeeplink(activity, linkUrl, adData, adStatusChangeLis);
        } else {
            // If no activity can handle the deeplink, the landing or download link is used
            // instead.
            boolean flag = CanOpenDeeplink(activity, deeplink);
            if (flag) {
                try {
                    if (adData.getDp_tracking() != null && adData.getDp_tracking().size() > 0) {
                        for (int i = 0; i < adData.getDp_tracking().size(); i++) {
                            b.a((String) adData.getDp_tracking().get(i));
                        }
                    }
                    // URI_INTENT_SCHEME also accepts intent: URIs. Adding BROWSABLE and clearing
                    // the component and selector limits the launch to activities that accept
                    // browsable intents for this data, rather than any explicit target named in
                    // the URI.
                    Intent intent = Intent.parseUri(deeplink, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    activity .startActivity(intent);
                    if (adStatusChangeLis != null) {// 成功打开deeplink
                        adStatusChangeLis.onAdStatusChange(new NativeAdStateData(adData.getTagid(), 8194, 0, 0));
                    }
                    return true;
                } catch (Exception e) {
                    // A failure here returns false after the deeplink tracking has already been
                    // sent, with no fallback to linkUrl and no status change reported.
                    Log.e(TAG, "adClick Exception: " + e.getLocalizedMessage());
                }
            } else {
                return notDeeplink(activity, linkUrl, adData, adStatusChangeLis);
            }
            return false;
        }
    }

    /**
     * Interact type 0 opens the link, type 1 downloads it, and any other value returns false
     * without doing anything.
     */
    private boolean notDeeplink(Context activity, String linkUrl, final BaseData adData, final NativeAdStatusChangeListener adStatusChangeLis) {
        if (adData.getInteract_type() == 0) {
            // The prefix check is case-sensitive, and "http" already matches URLs that start with
            // https. A link starting "HTTP" or "market:" goes to the intent branch instead.
            if (linkUrl.startsWith("http") || linkUrl.startsWith("https") || linkUrl.startsWith("ftp")) {
                // The URL reaches the web view activity as the "ldp" extra, and the method then
                // returns true at the end of this branch.
                activity.startActivity(new Intent(activity, EvviTraWebViewActivity.class).putExtra("ldp", linkUrl));
                if (adStatusChangeLis != null) {
                    adStatusChangeLis.onAdStatusChange(new NativeAdStateData(adData.getTagid(), 8193, 0, 0));
                }
            } else {
                try {
                    Intent intent = Intent.parseUri(linkUrl, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    activity.startActivity(intent);
                    if (adStatusChangeLis != null) {
                        adStatusChangeLis.onAdStatusChange(new NativeAdStateData(adData.getTagid(), 8194, 0, 0));
                    }
                    return true;
                } catch (Exception e) {
                    Log.e(TAG, "adClick Exception: " + e.getLocalizedMessage());
                }
                return false;
            }
            return true;
        } else if (adData.getInteract_type() == 1) {
            // The download is started with data from setDownloadApkData. Each progress update
            // (state, total) is forwarded as code 8195, and true is returned at once, without
            // waiting for the download to finish.
            c.a(activity, setDownloadApkData(linkUrl, adData), new cn.evvitra.ad.utils.a.b() {
                @Override
                public void a(int state, int total) {
                    if (adStatusChangeLis != null) {
                        adStatusChangeLis.onAdStatusChange(new NativeAdStateData(adData.getTagid(), 8195, state, total));
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 判断能否跳转
     */
    public boolean CanOpenDeeplink(Context activity, String Deeplink) {

        // Parses with Uri.parse, not the intent-scheme parser used for launching, and returns true
        // when the package manager lists at least one matching activity.
        Intent tmpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Deeplink));
        tmpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> list = activity.getPackageManager()
                .queryIntentActivities(tmpIntent, 0);
        boolean ok = !list.isEmpty();

        return ok;
    }

    /**
     * 设置下载APK数据
     *
     * @param linkUrl  下载链接
     * @param adData   传入得对应的广告数据
     */
    private cn.evvitra.ad.utils.a.a setDownloadApkData(String linkUrl, BaseData<Object> adData) {
        // Sets the link through a and a generated file name through e. Conversion-tracking entries
        // are cast to DownloadAdData, and the types 6, 7 and 5 go to c, b and d; each matching
        // entry calls its setter again, in list order.
        cn.evvitra.ad.utils.a.a apkData = new cn.evvitra.ad.utils.a.a();
        apkData.a(linkUrl);
        apkData.e(getApkName());
        if (adData.getConv_tracking() != null) {
            for (int i = 0; i < adData.getConv_tracking().size(); i++) {
                if (((DownloadAdData) adData.getConv_tracking().get(i)).getTrack_type() == 6) {
                    apkData.c(((DownloadAdData) adData.getConv_tracking().get(i)).getUrl());
                }
                if (((DownloadAdData) adData.getConv_tracking().get(i)).getTrack_type() == 7) {
                    apkData.b(((DownloadAdData) adData.getConv_tracking().get(i)).getUrl());
                }
                if (((DownloadAdData) adData.getConv_tracking().get(i)).getTrack_type() == 5) {
                    apkData.d(((DownloadAdData) adData.getConv_tracking().get(i)).getUrl());
                }
            }
        }
        return apkData;
    }

    /**
     * 生成下载apk的文件名
     */
    private String getApkName() {
        // Appends a random number from 0 to 9999, unpadded, to the current time in milliseconds.
        // For example, 123456 ms and 42 give "12345642".
        Random random = new Random();
        return String.valueOf(System.currentTimeMillis()).concat(random.nextInt(10000) + "");
    }

    /**
     * adData must not be null. Each impression-tracking URL is handed to b.a, and nothing happens
     * when the list is null or empty.
     */
    public void onExposure(BaseData adData) {
        if (adData.getImp_tracking() != null && adData.getImp_tracking().size() > 0) {
            for (int i = 0; i < adData.getImp_tracking().size(); i++) {
                b.a((String) adData.getImp_tracking().get(i));
            }
        }
    }
}
