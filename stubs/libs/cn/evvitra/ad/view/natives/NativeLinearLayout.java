// Stand-in for the evvitra ad SDK's NativeLinearLayout: the layout a feeds ad is drawn in; init
// reports the ad as seen and makes a tap open it through NativeManager.
package cn.evvitra.ad.view.natives;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.evvitra.ad.moudle.natives.NativeAdStatusChangeListener;
import cn.evvitra.ad.moudle.natives.NativeManager;
import cn.evvitra.ad.moudle.natives.model.NativeFeedsData;

public class NativeLinearLayout extends LinearLayout {

    public NativeLinearLayout(Context context) {
        super(context);
    }

    public NativeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(final NativeFeedsData data, final NativeAdStatusChangeListener listener) {
        NativeManager.getInstance().onExposure(data);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeManager.getInstance().onClick(getContext(), data, null, listener);
            }
        });
    }
}
