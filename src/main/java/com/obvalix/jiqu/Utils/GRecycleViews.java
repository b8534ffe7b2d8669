/*
 * Provides a pull-to-refresh list on SmartRefreshLayout. Once a Therefresh callback is set via
 * setTherefresh, Init inflates grecycleviews_layout and picks a linear or grid layout manager. It
 * then routes the layout's refresh and load-more events to Onthepull and Thedropdown, and Stop
 * finishes both states. It also drives two hint views: tbotvib, shown by dixian and hidden by any
 * scroll, and topvib. Anim fills topvib with an update count and shows it; after 930 ms a handler
 * message slides it up and returns it to the saved position ys. zw is an empty-data placeholder
 * toggled by NoDate and YesDate.
 */
package com.obvalix.jiqu.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * RecycleView 下拉刷新 + 加载
 */

public class GRecycleViews extends LinearLayout {
    /**
     * Grid column count, read only when LayotType is 2; the three-argument setTherefresh sets it
     * before Init.
     */
    int layoutindex = 3;

    private Context context;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView zw, tbotvib;
    private TextView topvib;

    /**
     * 1 selects a LinearLayoutManager, 2 a GridLayoutManager with layoutindex columns.
     */
    private int LayotType = 1; //LayoutManager布局
    private ProgressWheel progressWheel;

    private Therefresh therefresh;

    public boolean isSlidingToLast;

    /**
     * Assigned only for layout type 1, so it stays null when the grid layout is chosen.
     */
    public LinearLayoutManager linearLayoutManager;

    public SmartRefreshLayout refreshLayout;
    public ClassicsHeader classicsHeaderl;

    /**
     * 设置回调
     *
     * @param therefresh
     */
    public void setTherefresh(Therefresh therefresh) {
        // Each overload ends in Init, so the views and listeners exist only after one of them has
        // been called.
        this.therefresh = therefresh;
        Init();
    }

    public void setTherefresh(Therefresh therefresh, int LayotTypes) {
        this.therefresh = therefresh;
        LayotType = LayotTypes;
        Init();
    }

    public void setTherefresh(Therefresh therefresh, int LayotTypes, int indexs) {
        this.therefresh = therefresh;
        this.LayotType = LayotTypes;
        layoutindex = indexs;
        Init();
    }

    public GRecycleViews(Context context) {
        this(context, null);
    }

    public GRecycleViews(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public GRecycleViews(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the context is stored; child views are created later in Init.
        this.context = context;
    }

    private void Init() {
        //引入布局
        View view = LayoutInflater.from(context).inflate(R.layout.grecycleviews_layout, null, false);
        // -1 is MATCH_PARENT, so the inflated layout fills this view in both directions.
        view.setLayoutParams(new LayoutParams(-1, -1));
        addView(view);

        //初始化控件
        recyclerView = view.findViewById(R.id.recy);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        tbotvib = view.findViewById(R.id.tbotvib);
        topvib = view.findViewById(R.id.topvib);
        zw = view.findViewById(R.id.zw);
        recyclerView.setItemAnimator(new DefaultltemAnimatorUtils());

        switch (LayotType) {
            case 1:
                linearLayoutManager = new LinearLayoutManager(context);

                recyclerView.setLayoutManager(linearLayoutManager);
                break;
            case 2:
                recyclerView.setLayoutManager(new GridLayoutManager(context, layoutindex));

                break;
        }
        // Records topvib's Y right after inflation; GoneAnim and TopYs move the view back to this
        // value.
        ys = topvib.getY();
        refreshLayout.setDisableContentWhenLoading(false);//关闭内容的Loading操作（默认会开启）
        refreshLayout.setDisableContentWhenRefresh(false);//关闭内容的刷新操作（默认会开启）
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // The callback is read when the event fires, so setTherefresh must have
                    // supplied a non-null one.
                    therefresh.Onthepull();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    therefresh.Thedropdown();

                }

            });

        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll callback hides the bottom hint, so a hint shown by dixian lasts only
                // until the list moves.
                nodixian();


            }
        });


    }

    public void dixian() {
        tbotvib.setVisibility(VISIBLE);
    }

    public void nodixian() {
        tbotvib.setVisibility(GONE);
    }

    /**
     * Ends both the refresh and the load-more state, whichever one is active, so one call serves
     * both callbacks.
     */
    public void Stop() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    public void NoDate() {
        zw.setVisibility(VISIBLE);
    }

    public void YesDate() {
        zw.setVisibility(GONE);
    }


    /**
     * Message 1 is handled by the handler below after 930 ms, starting GoneAnim; the hint is thus
     * fully visible for about 0.93 s before its 300 ms slide.
     */
    public void VisbingAnim() {
        topvib.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(1, 930);
    }

    float ys;

    /**
     * Slides topvib from its current translationY to -50 over 300 ms. When the slide ends,
     * setY(ys) rewrites the translation so the view sits at its recorded position again, then
     * hides it. The next VisbingAnim therefore starts from the rest position rather than 50 px up.
     */
    public void GoneAnim() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(topvib, "translationY", topvib.getTranslationY(), -50f);
        objectAnimator.setDuration(300);

        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                topvib.setY(ys);
                topvib.setVisibility(View.GONE);


            }
        });
    }

    /**
     * Resets and hides the top hint at once, without the slide.
     */
    public void TopYs() {
        topvib.setY(ys);
        topvib.setVisibility(View.GONE);
    }

    @SuppressLint("RestrictedApi")
    public void refus() {
    }

    /**
     * For example, Anim("5") puts 5 between the two fixed text parts, then shows the hint and
     * schedules its exit.
     */
    public void Anim(String number) {
        topvib.setText("已为你更新" + number + "条数据");
        VisbingAnim();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread constructing this view, so
     * GoneAnim runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                GoneAnim();
            }
        }
    };


    /**
     * Smooth-scrolls the list back to its first item.
     */
    public void TopItem() {
        recyclerView.smoothScrollToPosition(0);
    }


}
