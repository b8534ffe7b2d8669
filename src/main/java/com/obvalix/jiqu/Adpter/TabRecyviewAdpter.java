/*
 * Supplies ViewPager pages, one RecyclerView per title, and labels each tab with the matching
 * string. Each page is taken from the reuse list or built as a vertical list with nested scrolling
 * off. The page is handed to the callback before it is added full size to the container, so the
 * callback can set an adapter first. The last page built stays in a field, and Update asks the
 * pager to refresh its count and pages.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvalix.jiqu.Interface.OnTabRecyviewClike;

import java.util.ArrayList;
import java.util.List;

public class TabRecyviewAdpter extends PagerAdapter {
    List<String> list;
    Context context;
    /*
  * viewpager可以缓存 页面的，如果创建了多个 recylveiw 那么会 缓存相同的到 viewpager里面
  * 所以 当创建了多个 recycleview 可以收集起来 下次用的时候直接取出来 整个过程 recycleview 如果 有 保存数据 滑动 可以保存上一次的数据
  * */
    List<RecyclerView> recyclerViewList;

    /**
     * Holds the page most recently instantiated, which may be a preloaded neighbour rather than
     * the page on screen.
     */
    RecyclerView recyclerView;
    public TabRecyviewAdpter(List<String> list, Context context, OnTabRecyviewClike getAdpterRecycleview){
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
    OnTabRecyviewClike getAdpterRecycleview;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (recyclerViewList.size() != 0) {
            // Once the reuse list has any entry, it must have an entry (null allowed) at every
            // requested position, because get(position) has no bounds check.
            if (recyclerViewList.get(position) != null) {
                recyclerView = recyclerViewList.get(position);
            } else {
                // This block-local variable shadows the field. setRecyclerView copies it into the
                // field, and the lines after the if/else read the field.
                RecyclerView	recyclerView = new RecyclerView(context);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // With nested scrolling off, the list does not pass its scrolling to a scrolling
                // parent.
                recyclerView.setNestedScrollingEnabled(false);
                setRecyclerView(recyclerView);
            }
        } else {
            RecyclerView	recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setNestedScrollingEnabled(false);
            setRecyclerView(recyclerView);
        }
        ViewGroup.LayoutParams viewParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Here the callback runs before the view is attached, the reverse of TabAdters, so it can
        // set up the list before it is added to the container.
        getAdpterRecycleview.Getrecyclerviews(recyclerView,position);
        container.addView(recyclerView, viewParam);
        return recyclerView;
    }

    public void Update(){
        // Makes the pager recheck its count and its pages.
        notifyDataSetChanged();
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the page; it is not stored back into the reuse list.
        container.removeView((View) object);
    }

    public List<RecyclerView> getRecyclerViewList() {
        return recyclerViewList;
    }
    MainAdpter mainAdpter;
    public void setMainAdpter(MainAdpter mainAdpter) {
        this.mainAdpter = mainAdpter;
    }

    public MainAdpter getMainAdpter() {
        return mainAdpter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

}
