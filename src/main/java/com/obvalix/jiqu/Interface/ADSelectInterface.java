/*
 * Declares three callbacks, each receiving one native ad object from a different SDK: a QQ express
 * view, an InMobi native or a feeds data object.
 */
package com.obvalix.jiqu.Interface;

import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;

import com.inmobi.ads.InMobiNative;
import com.qq.e.ads.nativ.NativeExpressADView;

public interface ADSelectInterface {
   public void QQAD(NativeExpressADView adView);
    public void ImnobiAD(InMobiNative inMobiNative);
    public void RSAD(NativeFeedsData feedsData);
}
