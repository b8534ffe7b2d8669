/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout: a horizontal row with a 20dp progress
 * spinner, a 20dp blank gap and a status label. The refresh layout drives it through the
 * RefreshHeader callbacks. onStateChanged switches the label text and the spinner's visibility as
 * the user pulls, onStartAnimator starts the spinner when refreshing begins, and onFinish stops it
 * and shows a success or failure message.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 经典刷新头
 */

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private TextView mHeaderText;
    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;

    /**
     * Exposes the status label to callers; any text set through it is overwritten on the next
     * state change or finish.
     */
    public TextView getmHeaderText() {
        return mHeaderText;
    }

    public ClassicsHeader(Context context) {
        super(context);
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors; adds the children in the order spinner, blank spacer view,
     * label, and gives the header a 60dp minimum height.
     */
    private void initView(Context context) {

        setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        mHeaderText.setText("刷新中");
        mProgressDrawable = new ProgressDrawable();
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);
        addView(mProgressView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        addView(new View(context), DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        addView(mHeaderText, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        setMinimumHeight(DensityUtil.dp2px(60));
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height,int extendHeight) {
        mProgressDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mProgressDrawable.stop();
         if(success){
            mHeaderText.setText("刷新完成");
        }else{
            mHeaderText.setText("刷新失败");
        }
        return 1000;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout,RefreshState oldState, RefreshState newState) {
        // ReleaseToRefresh only swaps the text, so the spinner keeps the hidden state it got while
        // pulling; states not listed here leave the view unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText("下拉开始刷新");
                mProgressView.setVisibility(GONE);
                break;
            case Refreshing:
                mHeaderText.setText("正在为您刷新");
                mProgressView.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("释放立即刷新");
                break;
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Empty, so theme colors passed in by the refresh layout are ignored.
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }
}
