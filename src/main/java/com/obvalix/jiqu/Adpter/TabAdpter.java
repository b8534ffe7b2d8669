/*
 * Pager adapter with one page per title in list, each page a GRecycleView. instantiateItem
 * attaches that view to the container and then hands it with its position to the
 * GetAdpterRecycleview callback to fill. recyclerView always points at the most recently
 * instantiated page. mainAdpter and channelId are held for callers through getters.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.obvalix.jiqu.Utils.GRecycleView;
import com.obvalix.jiqu.Utils.GetAdpterRecycleview;

import java.util.ArrayList;
import java.util.List;

public class TabAdpter extends PagerAdapter {
    List<String> list;
    Context context;
    MainAdpter mainAdpter;
    GRecycleView recyclerView;
    GetAdpterRecycleview getAdpterRecycleview;
    List<GRecycleView> recyclerViewList;
    String channelId;

    public TabAdpter(List<String> list, Context context, GetAdpterRecycleview getAdpterRecycleview) {
        this.list = list;
        this.context = context;
        this.getAdpterRecycleview=getAdpterRecycleview;
        recyclerViewList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new GRecycleView is made when recyclerViewList is empty or holds null at this
        // position; otherwise the stored one is reused. The get call needs the list to have more
        // than position entries.
        if(recyclerViewList.size()==0||recyclerViewList.get(position)==null){
            setRecyclerView(new GRecycleView(context));
        } else {
            recyclerView=recyclerViewList.get(position);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The page fills the whole pager.
        container.addView(recyclerView, params);
        // Called after the view is attached, so the callback receives a view already in the
        // container.
        getAdpterRecycleview.Getrecyclerviews(recyclerView,position);
        return recyclerView;
    }

    public List<GRecycleView> getRecyclerViewList() {
        return recyclerViewList;
    }

    public void setMainAdpter(MainAdpter mainAdpter) {
        this.mainAdpter = mainAdpter;
    }

    public MainAdpter getMainAdpter() {
        return mainAdpter;
    }


    public GRecycleView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(GRecycleView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; any reference kept in recyclerViewList stays.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so identity comparison
        // matches them.
        return view == object;
    }
}
