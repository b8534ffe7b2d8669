/*
 * Extends the imported WebView to report scroll changes to one optional callback. Each change
 * first reports the x and y deltas, then is classified as reaching the content bottom, sitting at
 * the top, or an ordinary move. When no callback is set, only the superclass handles scrolling.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class ScrollableWebView extends WebView {


    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);
        void onScrollChanged(int l, int t, int oldl, int oldt);
        void onPageEnd(int l,int t,int oldl,int oldt);
        void onPageTop(int l,int t,int oldl,int oldt);
    }

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ScrollableWebView(Context context) {
        super(context);
    }

    public ScrollableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            // Fires on every scroll change, before one of the three position callbacks; scrolling
            // y from 100 to 130 gives dy 30.
            mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
            // content bottom reached
            if(Math.abs(getContentHeight()*getScale() - (getHeight() + getScrollY()))<1)
            {
                // Bottom means the scaled content height and the view height plus scrollY differ
                // by under one pixel. For example, content 2000 at scale 1.0, height 800 and
                // scrollY 1200 differ by 0.
                mOnScrollChangedCallback.onPageEnd(l,t,oldl,oldt);
            }else if(getScrollY()==0){
                // Bottom is tested first, so onPageTop fires only when scrollY is 0 and the bottom
                // test failed.
                mOnScrollChangedCallback.onPageTop(l,t,oldl,oldt);
            }else{
                mOnScrollChangedCallback.onScrollChanged(l,t,oldl,oldt);
            }
        }
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(
            final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }
}
