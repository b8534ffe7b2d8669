/*
 * Shows the user's collected items in two swipeable tabs, one requesting itemType ARTICLE and one
 * VIDEO from the collection endpoint. The tab adapter hands each page's GRecycleView to
 * Netwroldates, which loads that tab's first page, installs its list adapter and wires pull and
 * drop-down callbacks. Those callbacks go through networksdate for refreshes and further pages.
 * Paging state is shared in fields: itemType and type follow the visible tab, and article and
 * video hold the janesiTime of the last loaded item per tab, with an empty string meaning start
 * from the first page.
 */
package com.obvalix.jiqu.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obvalix.jiqu.Adpter.EssayAdpters;
import com.obvalix.jiqu.Adpter.ShoucanAdpter;
import com.obvalix.jiqu.Adpter.TabAdpter;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GRecycleView;
import com.obvalix.jiqu.Utils.GetAdpterRecycleview;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.Therefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionActivity extends Baseactivity {

    @BindView(R.id.tablayouts)
    TabLayout tablayouts;
    @BindView(R.id.homeviewpage)
    ViewPager homeviewpage;
    /**
     * Tab titles in page order; index 0 is the article tab and index 1 the video tab, matching the
     * pos values handled in Netwroldates.
     */
    List<String> titlelist;
    TabAdpter tabAdpter;
    /**
     * Created only when the matching tab's first response arrives in Netwroldates, so these stay
     * null until then.
     */
    EssayAdpters essayAdpter;
    ShoucanAdpter videoAdter;
    List<GRecycleView> gRecycleViews;
    /**
     * Request value for the current tab, kept in step with type by the page listener.
     */
    String itemType="ARTICLE";
    /**
     * Paging cursor per tab; an empty string means nothing is loaded yet or a pull has reset it.
     */
    String article="";
    String video="";
    /**
     * 1 for the article tab and 2 for the video tab, one above the page index, so page 0 maps to
     * 1.
     */
    int type=1;
    @Override
    protected void Init() {
        // swipe back from the left edge
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        setStatusbarColor("");
        gRecycleViews=new ArrayList<>();
        setOneToolBar("我的收藏",true);
        titlelist=new ArrayList<>();
        titlelist.add("文章");
        titlelist.add("视频");
        // The adapter calls back with each page's list view and index, so a tab's first load
        // happens when the pager creates that page.
        tabAdpter=new TabAdpter(titlelist, this, new GetAdpterRecycleview() {
            @Override
            public void Getrecyclerviews(GRecycleView grecyclerView, int pos) {
                Netwroldates(grecyclerView,pos);
            }
        });
        homeviewpage.setAdapter(tabAdpter);
        tablayouts.setupWithViewPager(homeviewpage);
        // Tab state is set in onPageScrolled, whose position can change during a drag before a
        // selection settles, so type follows the page under the scroll position.
        homeviewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                switch (position)
                {
                    case 0:
                        itemType="ARTICLE";
                        type=1;
                        break;
                    case 1:
                        itemType="VIDEO";
                        type=2;
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Loads for the tab given by type: with an empty cursor it requests the first page and
     * replaces the list, otherwise it sends the cursor as lastJanesiTime and appends the results.
     */
    public void networksdate()
    {
        HashMap<String,String> map = Apputils.GetHashmap();
        map.put("itemType",itemType);
        // Captures type now so the response updates the tab that made the request, even if the
        // user has swiped away before it arrives.
        final int reqType=type;
        // Example: type 1 with article "1500" adds lastJanesiTime=1500; with article "" no cursor
        // is sent and the first page comes back.
        switch (type)
        {
            case 1:
                if(article.equals(""))
                    break;
                else
                {
                    map.put("lastJanesiTime",article);
                    break;
                }
            case 2:
                if(video.equals(""))
                    break;
                else {
                    map.put("lastJanesiTime",video);
                    break;
                }
        }
        Networks.Postutils(HttpUtils.collection, this, map, new InterfaceBrek() {
            @Override
            public void Resp(String josn) {
                ListBean listBean= Apputils.gson.fromJson(josn, ListBean.class);
                // Pinned top items come first, then regular contents; this combined order decides
                // which item supplies the next cursor.
                List<ListBean.ResultBean.ContentsBean> contentsBeans=new ArrayList<>();
                contentsBeans.addAll(listBean.getResult().getTop());
                contentsBeans.addAll(listBean.getResult().getContents());
                switch (reqType)
                {
                    case 1:
                        // The cursor is read again at response time to choose between replacing
                        // and appending the list.
                        if(article.equals(""))
                        {
                            essayAdpter.UPdate(contentsBeans);
                        }
                        else
                            essayAdpter.Adddate(contentsBeans);
                        // An empty page keeps the previous cursor, so the next drop-down asks for
                        // the same position again.
                        if(contentsBeans.size()==0)
                            break;
                        // The new cursor is the janesiTime of the last item received, turned into
                        // a string so networksdate can compare it with "".
                        article=""+contentsBeans.get(contentsBeans.size()-1).getJanesiTime();
                        break;
                    case 2:
                        if(video.equals(""))
                        {
                            videoAdter.setDate(contentsBeans);
                        }
                        else
                            videoAdter.AddList(contentsBeans);
                        if(contentsBeans.size()==0)
                            break;
                        video=""+contentsBeans.get(contentsBeans.size()-1).getJanesiTime();
                        break;
                }
            }

            @Override
            public void Error() {

            }
        });
    }
    /**
     * First load for one tab page: sets itemType from pos, fetches without a cursor, then creates
     * that tab's adapter, attaches refresh callbacks and records the cursor. Unlike networksdate
     * it neither reads nor changes type.
     */
    public void Netwroldates(final GRecycleView grecyclerView, final int pos) {
        HashMap<String,String> map = Apputils.GetHashmap();
        switch (pos)
        {
            case 0:
                itemType="ARTICLE";
                break;
            case 1:
                itemType="VIDEO";
                break;
        }
        map.put("itemType",itemType);
        Networks.Postutils(HttpUtils.collection, this, map, new InterfaceBrek() {
            @Override
            public void Resp(String josn) {
                 ListBean listBean= Apputils.gson.fromJson(josn, ListBean.class);
                 List<ListBean.ResultBean.ContentsBean> contentsBeans=new ArrayList<>();
                 contentsBeans.addAll(listBean.getResult().getTop());
                 contentsBeans.addAll(listBean.getResult().getContents());
                 switch (pos)
                 {
                     case 0:
                         essayAdpter=new EssayAdpters(contentsBeans,CollectionActivity.this,pos);
                         grecyclerView.setTherefresh(new Therefresh() {
                             @Override
                             public void Onthepull() {
                                // Clearing the cursor makes networksdate reload from the first
                                // page and replace the list.
                                article="";
                                networksdate();
                                grecyclerView.Stop();
                             }

                             @Override
                             public void Thedropdown() {
                                // The cursor is kept, so networksdate appends the page after the
                                // last loaded item; it uses the current type, not this page's
                                // index.
                                networksdate();
                                grecyclerView.Stop();
                             }
                         });
                         grecyclerView.getRecyclerView().setAdapter(essayAdpter);
                         // An empty first page shows the empty state and leaves article at "", so
                         // later drop-downs also request the first page.
                         if(contentsBeans.size()==0)
                             grecyclerView.NoDate();
                         else
                            article=""+contentsBeans.get(contentsBeans.size()-1).getJanesiTime();
                         break;
                     case 1:
                         // The video adapter starts empty and is filled through setDate after it
                         // is attached.
                         videoAdter=new ShoucanAdpter(CollectionActivity.this);
                         grecyclerView.setTherefresh(new Therefresh() {
                             @Override
                             public void Onthepull() {
                                 // Clearing the cursor makes networksdate reload the video list
                                 // from its first page.
                                 video="";
                                 networksdate();
                                 grecyclerView.Stop();
                             }

                             @Override
                             public void Thedropdown() {
                                networksdate();
                                grecyclerView.Stop();
                             }
                         });
                         grecyclerView.getRecyclerView().setAdapter(videoAdter);
                         videoAdter.setDate(contentsBeans);
                         if(contentsBeans.size()==0)
                             grecyclerView.NoDate();
                         else
                         video=""+contentsBeans.get(contentsBeans.size()-1).getJanesiTime();
                         break;
                 }
                 if(gRecycleViews.size()<3)
                 gRecycleViews.add(grecyclerView);
            }

            @Override
            public void Error() {

            }
        });

    }
    @Override
    protected int Layout() {
        return R.layout.coller_layout_main;
    }
}
