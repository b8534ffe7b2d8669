/*
 * Routes ads from three SDKs through UpdateADinteface callbacks. For GDT and InMobi a private
 * loader (loadQq, loadInMobi) makes the request and passes each loaded ad to a callback, and the
 * public overloads differ only in that callback: append to a caller-owned cache list, swap the ad
 * into a container, or show it and then forward it to the caller's own callback. The evvitra
 * request forwards raw feed data without touching any view. The banner path has its own listener
 * and only fills its container. Failures from every SDK are logged under one tag and go no
 * further.
 */
package com.obvalix.jiqu.Utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.obvalix.jiqu.Interface.UpdateADinteface;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import cn.evvitra.ad.moudle.natives.NativeListener;
import cn.evvitra.ad.moudle.natives.NativeManager;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;

/**
 * Asks the ad SDKs (GDT, InMobi, evvitra) for ads. When no ad comes nothing is added and no
 * callback is called: the page goes on without it.
 */
public class AdUtiles {
    private static final String TAG = "AdUtiles";
    private static final String GDT_APP_ID = "YOUR_GDT_APP_ID";

    /**
     * Fills the GDT cache up to three ads, for the position PublisUtils.qqmoid.
     */
    public static void QqAd(Context context, final List<NativeExpressADView> list) {
        // Requests only the shortfall: with two ads cached it asks for 3 - 2 = 1. Each loaded view
        // is appended as it arrives, and nothing here checks the list's size again.
        loadQq(context, PublisUtils.qqmoid, 3 - list.size(), new UpdateADinteface() {
            @Override
            public void upDate(Object data) {
                list.add((NativeExpressADView) data);
            }
        });
    }

    /**
     * Puts a GDT native ad into the container, in place of what it held.
     */
    public static void QqAd(Activity activity, final ViewGroup container, String posId) {
        // Asks for a single ad; when it arrives it replaces whatever the container held.
        loadQq(activity, posId, 1, new UpdateADinteface() {
            @Override
            public void upDate(Object data) {
                show(container, (NativeExpressADView) data);
            }
        });
    }

    /**
     * As above, then hands the ad view to update, which may keep it for reuse.
     */
    public static void QqAd(Context context, final FrameLayout container, final UpdateADinteface update, String posId) {
        // The ad is shown before update sees it, so update receives a view already attached to
        // container.
        loadQq(context, posId, 1, new UpdateADinteface() {
            @Override
            public void upDate(Object data) {
                show(container, (NativeExpressADView) data);
                update.upDate(data);
            }
        });
    }

    /**
     * Clearing first leaves this ad as the only child; render runs after addView, so the view is
     * attached when it draws.
     */
    private static void show(ViewGroup container, NativeExpressADView adView) {
        container.removeAllViews();
        container.addView(adView);
        adView.render();
    }

    /**
     * Each ad loaded is handed to loaded.
     */
    private static void loadQq(Context context, String posId, int count, final UpdateADinteface loaded) {
        // Full width, with the height chosen by the ad. Only onNoAD and onADLoaded act; the other
        // listener methods are empty, so render failures, exposures, clicks and closes cause
        // nothing here. loadAD(count) asks for count ads, and every view in the loaded list
        // reaches loaded, one call per view.
        new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), GDT_APP_ID, posId,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        Log.i(TAG, "GDT: " + error.getErrorMsg());
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> views) {
                        for (NativeExpressADView view : views) {
                            loaded.upDate(view);
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView view) {
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {
                    }

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView view) {
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView view) {
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView view) {
                    }
                }).loadAD(count);
    }

    /**
     * A GDT banner in the container once one comes.
     */
    public static void bAnnerGdt(Activity activity, final ViewGroup container, String posId) {
        final BannerView banner = new BannerView(activity, com.qq.e.ads.banner.ADSize.BANNER, GDT_APP_ID, posId);
        // The container is filled only on receipt, so with no ad it keeps its old content.
        banner.setRefresh(30);
        banner.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                Log.i(TAG, "GDT banner: " + error.getErrorMsg());
            }

            @Override
            public void onADReceiv() {
                // Clearing before adding matters when onADReceiv fires again for the same banner,
                // such as after a refresh: adding a view that already has a parent throws
                // IllegalStateException.
                container.removeAllViews();
                container.addView(banner);
            }
        });
        banner.loadAD();
    }

    /**
     * Loads one InMobi ad into the cache, for the placement PublisUtils.inmoid.
     */
    public static void ImnobiAd(Context context, final List<InMobiNative> list) {
        // No count and no size check here: every ad the request reports is appended, so the caller
        // limits the list.
        loadInMobi(context, PublisUtils.inmoid, new UpdateADinteface() {
            @Override
            public void upDate(Object data) {
                list.add((InMobiNative) data);
            }
        });
    }

    /**
     * Puts an InMobi ad into the container, then hands it to update.
     */
    public static void ImnobiAd(final Context context, final FrameLayout container, final UpdateADinteface update, String placementId) {
        loadInMobi(context, placementId, new UpdateADinteface() {
            @Override
            public void upDate(Object data) {
                InMobiNative ad = (InMobiNative) data;
                container.removeAllViews();
                // Sized to the container's current width, which is 0 if the container has not been
                // laid out yet; null as the view to convert means a new view is built, with
                // container as its parent for layout params.
                container.addView(ad.getPrimaryViewOfWidth(context, null, container, container.getWidth()));
                update.upDate(ad);
            }
        });
    }

    private static void loadInMobi(Context context, String placementId, final UpdateADinteface loaded) {
        // placementId must be a decimal long; any other text, null included, makes Long.parseLong
        // throw NumberFormatException before any request is made.
        new InMobiNative(context, Long.parseLong(placementId), new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiNative ad) {
                loaded.upDate(ad);
            }

            @Override
            public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {
                Log.i(TAG, "InMobi: " + status.getMessage());
            }
        }).load();
    }

    /**
     * Asks evvitra for a feed ad and hands it to update; the caller shows it (in container).
     */
    public static void AdWiki(Context context, final UpdateADinteface update, String adUnitId, FrameLayout container) {
        // Success passes the whole NativeFeedsData unchanged to update; failure only logs the unit
        // id, code and message, so update is not told.
        NativeManager.getInstance().requestFeeds(context, adUnitId, new NativeListener<NativeFeedsData>() {
            @Override
            public void onRequestSuccess(NativeFeedsData data) {
                update.upDate(data);
            }

            @Override
            public void onRequestFailed(String adUnitId, int code, String msg) {
                Log.i(TAG, "evvitra " + adUnitId + ": " + code + " " + msg);
            }
        });
    }
}
