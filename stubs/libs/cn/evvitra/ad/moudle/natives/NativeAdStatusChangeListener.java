// Stand-in for the evvitra ad SDK's NativeAdStatusChangeListener: told what a tapped ad did.
package cn.evvitra.ad.moudle.natives;

import cn.evvitra.ad.moudle.natives.model.NativeAdStateData;

public interface NativeAdStatusChangeListener {

    void onAdStatusChange(NativeAdStateData data);
}
