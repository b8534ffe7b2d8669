// Stand-in for the evvitra ad SDK's SplashView: the view a filled splash ad is shown in. No ad is
// ever filled here, so it is never made; it shows nothing and leaves its container when destroyed.
package cn.evvitra.ad.moudle.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.evvitra.ad.data.network.model.BaseData;

public class SplashView extends FrameLayout {
    private ViewGroup container;

    public SplashView(Context context) {
        super(context);
    }

    public void setSplashListener(SplashViewListener listener) {
    }

    public void setTargetClass(Class<?> targetClass) {
    }

    public void setLayoutContainer(ViewGroup container) {
        this.container = container;
    }

    public void setAutoJumpToTargetWhenShowFailed(boolean autoJump) {
    }

    public void setAdScalingType(int type) {
    }

    public void setImageErrorId(int imageErrorId) {
    }

    public void setAdData(BaseData data) {
    }

    /**
     * onResume.
     */
    public void a() {
    }

    /**
     * onPause.
     */
    public void b() {
    }

    /**
     * onDestroy.
     */
    public void c() {
        if (container != null) {
            container.removeView(this);
        }
    }
}
