// Stand-in for the GDT ad SDK's NativeExpressADView: the view of a native ad; none is ever filled,
// so there is nothing to render.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }
}
