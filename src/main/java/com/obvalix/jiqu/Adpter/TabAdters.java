/*
 * Supplies ViewPager pages, one custom recycler view per title, and labels each tab with the
 * string at the same index. When the pager asks for a page, the adapter takes a view from its
 * reuse list or builds a new one. It adds the view to the container at full size, then hands it
 * and its position to the callback so the caller can fill it. The last page built is kept in a
 * field for callers to fetch.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.obvalix.jiqu.Interface.GetAdpterRecycleviews;
import com.obvalix.jiqu.Utils.GRecycleViews;

import java.util.ArrayList;
import java.util.List;

public class TabAdters extends PagerAdapter {
    /**
     * Tab titles: the size is the page count and each entry is the title for the page at the same
     * index.
     */
    List<String> list;
    Context context;
    /*
  * viewpager可以缓存 页面的，如果创建了多个 recylveiw 那么会 缓存相同的到 viewpager里面
  * 所以 当创建了多个 recycleview 可以收集起来 下次用的时候直接取出来 整个过程 recycleview 如果 有 保存数据 滑动 可以保存上一次的数据
  * */
    List<GRecycleViews> recyclerViewList;

    /**
     * Holds the page most recently instantiated, which may be a preloaded neighbour rather than
     * the page on screen.
     */
    GRecycleViews recyclerView;
    public TabAdters(List<String> list, Context context, GetAdpterRecycleviews getAdpterRecycleview){
        this.list = list;
        this.context =  context;
        this.getAdpterRecycleview = getAdpterRecycleview;
        recyclerViewList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);
    }
    String channelId;

    public String getChannelId() {
        return channelId;
    }
    GetAdpterRecycleviews getAdpterRecycleview;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Nothing in this class fills the reuse list; callers may fill it through
        // getRecyclerViewList. Once the list has any entry, it must have an entry (null allowed)
        // at every position the pager requests, because get(position) is called without a bounds
        // check.
        if (recyclerViewList.size() != 0) {
            if (recyclerViewList.get(position) != null) {
                recyclerView = recyclerViewList.get(position);
            } else {
                setRecyclerView(new GRecycleViews(context));
            }
        } else {
            setRecyclerView(new GRecycleViews(context));
        }
        ViewGroup.LayoutParams viewParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The view is attached before the callback runs, so the callback gets a view that already
        // has a parent.
        container.addView(recyclerView, viewParam);
        getAdpterRecycleview.Getrecyclerviews(recyclerView,position);
        return recyclerView;
    }


    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the page; it is not put back into the reuse list.
        container.removeView((View) object);
    }

    public List<GRecycleViews> getRecyclerViewList() {
        return recyclerViewList;
    }
    MainAdpter mainAdpter;
    public void setMainAdpter(MainAdpter mainAdpter) {
        this.mainAdpter = mainAdpter;
    }

    public MainAdpter getMainAdpter() {
        return mainAdpter;
    }

    public GRecycleViews getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(GRecycleViews recyclerView) {
        this.recyclerView = recyclerView;
    }
}
