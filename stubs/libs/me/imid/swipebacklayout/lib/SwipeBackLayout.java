// Stand-in for the SwipeBackLayout library's SwipeBackLayout: holds the activity's content; a drag
// from the tracked edge slides it along, and one let go past a third of the width (or flung)
// finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the library's layout, this draws no edge shadow or scrim, has no EDGE_BOTTOM or EDGE_ALL,
 * no swipe listeners and no settable threshold, so only a release past a third of the width or an
 * outward fling finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;

    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;
    private int mEdgeFlag = EDGE_LEFT;
    private boolean mEnable = true;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                if (mEnable && mContentView != null) {
                    Utils.convertActivityToTranslucent(mActivity);
                    mDragHelper.captureChildView(mContentView, pointerId);
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                if (mEdgeFlag == EDGE_RIGHT) {
                    return Math.max(-getWidth(), Math.min(left, 0));
                }
                return Math.min(getWidth(), Math.max(left, 0));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                int left = child.getLeft();
                int target = 0;
                if (left > 0 && (xvel > 0 || left > getWidth() / 3)) {
                    target = getWidth();
                } else if (left < 0 && (xvel < 0 || -left > getWidth() / 3)) {
                    target = -getWidth();
                }
                mDragHelper.settleCapturedViewAt(target, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                if (left != 0 && Math.abs(left) >= getWidth() && !mActivity.isFinishing()) {
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                }
            }
        });
        mDragHelper.setEdgeTrackingEnabled(mEdgeFlag);
    }

    /**
     * EDGE_LEFT (1) or EDGE_RIGHT (2): the edge a drag must start from.
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        // Only EDGE_LEFT and EDGE_RIGHT are told apart, and any other flag is clamped as a
        // left-edge drag.
        mEdgeFlag = edgeFlags;
        mDragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * Slides the content off the screen, then finishes the activity.
     */
    public void scrollToFinishActivity() {
        int left = mEdgeFlag == EDGE_RIGHT ? -getWidth() : getWidth();
        if (mContentView != null && mDragHelper.smoothSlideViewTo(mContentView, left, 0)) {
            invalidate();
        } else {
            mActivity.finish();
        }
    }

    /**
     * Moves the decor view's child (the whole window content) into this layout, giving it the
     * theme's window background.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mEnable && mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
