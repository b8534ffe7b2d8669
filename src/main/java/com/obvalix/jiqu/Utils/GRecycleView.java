/*
 * Wraps a RecyclerView with swipe-to-refresh and load-more at the bottom, but builds its child
 * views only when a Therefresh callback is passed to one of the setTherefresh overloads. Init
 * inflates grecycleview_layout and gives the list a linear (type 1) or grid (type 2) layout
 * manager. It then routes the swipe gesture to Onthepull and a drag at the list's end to
 * Thedropdown. The public isSlidingToLast flag blocks repeat load-more requests until the caller
 * invokes Stop, which also ends the swipe spinner. NoDate and YesDate show or hide the zw
 * placeholder.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalix.jiqu.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * RecycleView 下拉刷新 + 加载
 */

public class GRecycleView extends LinearLayout {
    /**
     * Grid column count; only read when LayotType is 2, so it must be set before Init runs, as the
     * three-argument setTherefresh does.
     */
    int layoutindex = 3;

    private Context context;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView zw;

    /**
     * 1 selects a LinearLayoutManager, 2 a GridLayoutManager with layoutindex columns.
     */
    private int LayotType = 1; //LayoutManager布局
    private ProgressWheel progressWheel;

    private Therefresh therefresh;

    /**
     * True from the moment Thedropdown is fired until Stop is called.
     */
    public boolean isSlidingToLast;


    /**
     * 设置回调
     *
     * @param therefresh
     */
    public void setTherefresh(Therefresh therefresh) {
        // Init runs on every call, so recyclerView, zw, progressWheel and swipeRefreshLayout stay
        // null until one of these overloads has been called.
        this.therefresh = therefresh;
        Init();
    }

    public void setTherefresh(Therefresh therefresh, int LayotTypes) {
        this.therefresh = therefresh;
        LayotType=LayotTypes;
        Init();
    }

    public void setTherefresh(Therefresh therefresh, int LayotTypes, int indexs) {
        this.therefresh = therefresh;
        this.LayotType=LayotTypes;
        layoutindex=indexs;
        Init();
    }

    public GRecycleView(Context context) {
        this(context, null);
    }

    public GRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public GRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the context is kept here; no child views exist until setTherefresh triggers Init.
        this.context = context;
    }

    private void Init() {
        //引入布局
        View view = LayoutInflater.from(context).inflate(R.layout.grecycleview_layout, null, false);
        // -1 is MATCH_PARENT, so the inflated layout fills this LinearLayout in both directions.
        view.setLayoutParams(new LayoutParams(-1, -1));
        addView(view);

        //初始化控件
        recyclerView = view.findViewById(R.id.recy);
        recyclerView.setItemAnimator(new DefaultltemAnimatorUtils());
        zw = view.findViewById(R.id.zw);
        switch (LayotType) {
            case 1:
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                break;
            case 2:
                recyclerView.setLayoutManager(new GridLayoutManager(context, layoutindex));

                break;
        }
        progressWheel = view.findViewById(R.id.progress_wheel);
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);
        swipeRefreshLayout = view.findViewById(R.id.swip);

        // With a null callback the list is still shown, but neither the swipe nor the bottom drag
        // is wired to anything.
        if (therefresh != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    therefresh.Onthepull();
                }
            });
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The cast holds for both layout types, since GridLayoutManager extends
                    // LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int totalItemCount = layoutManager.getItemCount();
                    // The placeholder is hidden as soon as the adapter reports any item, on any
                    // scroll state change.
                    if (totalItemCount != 0) {
                        zw.setVisibility(GONE);
                    }
                    // Load-more fires only when a drag starts while the list is at its bottom and no
                    // load is running (isSlidingToLast, cleared by Stop). An offset above 0 rules out
                    // a list sitting at the top. With range 2000 and extent 800, it takes an offset of
                    // 1200 or more.
                    if (!isSlidingToLast && newState == RecyclerView.SCROLL_STATE_DRAGGING && recyclerView.computeVerticalScrollOffset() > 0 && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                        progressWheel.setVisibility(View.VISIBLE);
                        progressWheel.spin();
                        isSlidingToLast = true;
                        therefresh.Thedropdown();
                    }
                }
            });

        }


    }


    /**
     * Must be called when an Onthepull or Thedropdown load completes; clearing isSlidingToLast is
     * what lets the next bottom drag trigger another load.
     */
    public void Stop() {
        swipeRefreshLayout.setRefreshing(false);
        progressWheel.setVisibility(View.GONE);
        progressWheel.stopSpinning();
        isSlidingToLast = false;

    }

    /**
     * zw serves as the empty-data placeholder over the list.
     */
    public void NoDate() {
        zw.setVisibility(VISIBLE);
    }

    public void YesDate() {
        zw.setVisibility(GONE);
    }

}
