/*
 * Static, process-wide cache of native ads from three SDKs, each kept in its own lazily created
 * list. The add methods top up a list by passing it to AdUtiles. The Set/Naget getters hand out
 * the head of a list and remove it unless it is the only entry left, so a non-empty cache keeps
 * returning its final ad. The Rmo/Shirui methods empty a list. All state is static and
 * unsynchronized.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;

import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;

import com.inmobi.ads.InMobiNative;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

public class ADThePool {
    private static String TAG = "ADThePool";
    private static List<NativeFeedsData> ruishi;
    private static List<InMobiNative> inMobiNatives;
    private static List<NativeExpressADView> Qdnative;

    public static List<NativeExpressADView> getQdnative() {
        return Qdnative;
    }

    public static List<InMobiNative> getInMobiNatives() {
        return inMobiNatives;
    }

    public static void addInMobi(Context context) {
        if (inMobiNatives == null) {
            inMobiNatives = new ArrayList<>();
        }
        // The size is read once at the start of the loop, so the loop makes 3 minus size calls:
        // with one ad cached, it calls ImnobiAd twice.
        if (inMobiNatives.size() < 3) {
            /*只缓存 3个*/
            for (int i = inMobiNatives.size(); i < 3; i++) {
                AdUtiles.ImnobiAd(context, inMobiNatives);
            }

        }

    }

    /**
     * The list must already exist, which means addInMobi must have run first, because there is no
     * null check here.
     */
    public static void Rmoinmobi() {
        inMobiNatives.clear();
    }

    public static void addQQmob(Context context) {
        if (Qdnative == null) {
            Qdnative = new ArrayList<>();
        }
        // Unlike addInMobi, this issues at most one QqAd call per invocation, however many of the
        // three slots are empty.
        if (Qdnative.size() < 3) {
            AdUtiles.QqAd(context, Qdnative);
        }
    }

    /**
     * The list must already exist, which means addQQmob must have run first, because there is no
     * null check here.
     */
    public static void RmoqdMObi() {
        Qdnative.clear();
    }

    public static void addRshimob(Context context) {

    }

    /**
     * This is the only clear method that guards against a list that was never created.
     */
    public static void ShiruiMobi() {
        if (ruishi != null) {
            ruishi.clear();
        }
    }

    /**
     * Returns null when there is nothing cached; otherwise it returns the head, following the same
     * keep-the-last rule as the other getters.
     */
    public static NativeFeedsData NagetRuishi(Context context) {
        if (ruishi == null || ruishi.size() == 0) {
            return null;
        }
        NativeFeedsData nativeFeedsData = ruishi.get(0);
        // the last cached ad is kept for reuse
        if (ruishi.size() != 1) {
            ruishi.remove(0);
        }
        return nativeFeedsData;
    }


    /**
     * Returns null if the list is missing or empty. Example: with [a, b] it returns a and leaves
     * [b]; the next calls keep returning b and leave [b] in place.
     */
    public static InMobiNative Setimobi(Context context) {
        if (inMobiNatives == null || inMobiNatives.size() == 0) {
            return null;
        }
        InMobiNative inMobiNative = inMobiNatives.get(0);
        if (inMobiNatives.size() != 1) {
            inMobiNatives.remove(0);
        }
        return inMobiNative;

    }

    /**
     * Same take-head rule for QQ views: a single cached view is handed out on every call until
     * RmoqdMObi clears the list.
     */
    public static NativeExpressADView SetQQmob(Context context) {
        if (Qdnative == null || Qdnative.size() == 0) {
            return null;
        }
        NativeExpressADView expressADView = Qdnative.get(0);
        if (Qdnative.size() != 1) {
            Qdnative.remove(0);
        }
        return expressADView;

    }


}
