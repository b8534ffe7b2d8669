// Stand-in for the XMarqueeView library's XMarqueeView: shows the adapter's items one at a time,
// the next sliding up every 3 s while the view is attached.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

public class XMarqueeView extends ViewAnimator {
    private static final int INTERVAL = 3000;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, INTERVAL);
        }
    };

    public XMarqueeView(Context context) {
        this(context, null);
    }

    /**
     * The custom marquee attributes in attrs are not read here, so the 3 s interval and 500 ms
     * slide are fixed; the library takes such settings from XML.
     */
    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            LinearLayout container = new LinearLayout(getContext());
            container.setGravity(Gravity.CENTER_VERTICAL);
            container.addView(view);
            adapter.onBindView(container, view, i);
            addView(container);
        }
        startFlipping();
    }

    private void startFlipping() {
        removeCallbacks(flip);
        if (getChildCount() > 1) {
            postDelayed(flip, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startFlipping();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(flip);
    }
}
