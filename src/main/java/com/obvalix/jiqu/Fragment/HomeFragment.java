/*
 * Shows a tabbed home feed of channels and a countdown treasure box. NetwoekDate builds the tab
 * titles and channel ids from the cached "tab" channel JSON, or fetches it first through TextDate,
 * which calls NetwoekDate again once the JSON is stored. The callback handed to TabAdters receives
 * each page's list view and position, gives it a new EssayAdpter, fills it from cache or network,
 * and routes pull-to-refresh and load-more through Networksing. Per-page state lives in maps keyed
 * by page position: adapters, list views, paging cursors in stoptime and pinned-item counts in
 * intlistsize. BoxTime or a box click starts a TimeCount, whose ticks advance the progress bar and
 * label until onFinish marks the box ready to claim, while lifecycle callbacks use shared
 * PublisUtils flags to decide when reward dialogs appear.
 */
package com.obvalix.jiqu.Fragment;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Activity.ChannelActivity;
import com.obvalix.jiqu.Activity.SearchActivity;
import com.obvalix.jiqu.Activity.WeixingActivity;
import com.obvalix.jiqu.Adpter.EssayAdpter;
import com.obvalix.jiqu.Adpter.TabAdters;
import com.obvalix.jiqu.Bean.BaoxiangBean;
import com.obvalix.jiqu.Bean.BoxTiemBean;
import com.obvalix.jiqu.Bean.ChannelBean;
import com.obvalix.jiqu.Bean.CreateRedBagsBean;
import com.obvalix.jiqu.Bean.ExchangeInfoBean;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.Bean.RedBagsCount;
import com.obvalix.jiqu.Interface.GetAdpterRecycleviews;
import com.obvalix.jiqu.Interface.OnErrrorOnclike;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.ADThePool;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.CountDownTimer;
import com.obvalix.jiqu.Utils.GRecycleViews;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.MyTabLayout;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.ProgessbaseView;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.SwingAnimation;
import com.obvalix.jiqu.Utils.Therefresh;
import com.obvalix.jiqu.dialog.MoneyDialog;
import com.obvalix.jiqu.dialog.SigninShareDialog;
import com.obvalix.jiqu.dialog.SpicyPotDailog;
import com.obvalix.jiqu.dialog.Thecoupleredddialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFrament implements OnErrrorOnclike {
    private static final String TAG = "qqinfos";
    /**
     * Holds the list view most recently passed to the page callback; each new page overwrites it.
     */
    GRecycleViews grecys;
    /**
     * Tab titles, parallel to idlist: the same index is the same channel, static channels first
     * and chosen channels after them.
     */
    List<String> titlelist;
    /**
     * Adapters keyed by page position, filled in the page callback; Networksing looks up the shown
     * page's adapter here.
     */
    HashMap<Integer, EssayAdpter> hashMaps;
    /**
     * Channel ids in the same order as titlelist; a page position indexes both lists and is the
     * key of every per-page map.
     */
    List<String> idlist;
    TabAdters tabAdpter;
    /**
     * Set together with indextm: 1 when the box can be claimed, 2 while its countdown runs.
     */
    public int index = 1;
    private AnimatorSet set;

    String tiltlststr = "";
    SwingAnimation swingAnimation;
    int indextm = 2; //1 领取  2进行中
    /**
     * List views keyed by page position, used to reach the shown page for auto refresh, TopItem
     * and exposure checks.
     */
    HashMap<Integer, GRecycleViews> gRecycleViewsHashMap;
    /**
     * The running box countdown; it is cancelled before a new one replaces it, when the fragment
     * is hidden and when its view is destroyed.
     */
    private TimeCount time;
    /**
     * Taken from the last item's hotIndex whenever page 1 loads in the page callback, and sent
     * back on page 1 requests from Networksing unless it holds the text "null".
     */
    String hotIndex = "";
    /**
     * Removing a position's entry makes the next Networksing call for that page a refresh instead
     * of a page fetch.
     */
    HashMap<Integer, String> stoptime = new HashMap<>(); // each channel page's paging cursor
    /**
     * Set to the current time before Networksing requests and cleared each time a page's list view
     * is set up.
     */
    String indextime = "";
    String indexstoptime = "";
    String indexstopstime = "";
    int stime;

    ImageView topimg;
    /**
     * Finds the views, creates the per-page maps and starts the tab load; the maps must exist
     * before NetwoekDate because the page callbacks and responses write into them.
     */
    @Override
    @SuppressLint("WrongViewCast")
    protected void Init() {
        setStatusbarColor("#FD4844");
        // Page positions that have already been shown once, checked in the page callback so only a
        // first visit triggers an automatic refresh.
        listdate = new ArrayList<>();
        setToolBarColor(R.color.toolbar);
        titlelist = new ArrayList<>();
        hashMaps = new HashMap<>();
        gRecycleViewsHashMap = new HashMap<>();
        idlist = new ArrayList<>();
        tabLayout = view.findViewById(R.id.tablayout);

        xs = view.findViewById(R.id.xs);
        xs.setVisibility(View.GONE);

        viewPager = view.findViewById(R.id.homeviewpage);
        baoxiang = view.findViewById(R.id.baoxiang);
        topimg = view.findViewById(R.id.topimg);
        boaxiangtx = view.findViewById(R.id.boaxiangtx);
        baoxianglayout = view.findViewById(R.id.baoxianglayout);
        rightimg = view.findViewById(R.id.right);
        pg_view = view.findViewById(R.id.pg_view);
        topimg.setVisibility(View.VISIBLE);
        rightimg.setVisibility(View.VISIBLE);

        ivAdd = view.findViewById(R.id.iv_add);
        ivSearch = view.findViewById(R.id.right);
        baoxiang.setVisibility(View.VISIBLE);
        baoxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                GRecycleViews grecy = gRecycleViewsHashMap.get(viewPager.getCurrentItem());
                if (grecy == null) return;//避免空指针
                if (grecy.getRecyclerView() == null) return;
                RecyclerView recycler_view = grecy.getRecyclerView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Opens the channel editor with request code 666; onActivityResult then looks for result
        // code 666 to learn that the channels changed.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ChannelActivity.class);
                startActivityForResult(intent, 666);
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Apputils.Startactivity(getActivity(), SearchActivity.class);
            }
        });

        // Created before NetwoekDate because list responses record pinned-item counts into it.
        intlistsize = new HashMap<>();
        NetwoekDate();
    }

    /**
     * Set when the channel editor returns result 666; onResume then reloads the tabs once and
     * clears it, and onStop clears it as well.
     */
    private boolean mIsChannelBack = false;

    public void mengceng() {
        PublisUtils.mainActivity.MengCeng();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, so any activity started from this fragment that
        // returns 666 sets the flag.
        if (resultCode == 666) {
            mIsChannelBack = true;
        }
    }

    /**
     * Loads one page for the channel at pos. No stoptime for pos means a refresh: the old top items
     * are replaced and new items are added after a 1 s delay. A stoptime for pos means paging
     * and appends to the adapter. pos must index idlist.
     */
    public void Networksing(final GRecycleViews grecyclerView, final int pos, final EssayAdpter adpter) {
        String hhd = "" + viewPager.getCurrentItem();
        //获取当前时间
        indextime = Apputils.time();
        // The adapter updated below belongs to the page the ViewPager currently shows; pos only
        // chooses the channel id, the cursor and the cache key.
        final EssayAdpter essayAdpter = hashMaps.get(viewPager.getCurrentItem());
        //获取列表请求广告
        ADThePool.addRshimob(getActivity());
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        // Page 1 also sends hotIndex, a second cursor taken from the last item that page loaded.
        if (pos == 1 && !hotIndex.equals("null")) hashMap.put("hotIndex", hotIndex);
        // Whether a cursor exists decides the mode: no entry means refresh, an entry means paging,
        // and the response handler tests the same request map again to pick its branch.
        if (stoptime.containsKey(pos)) {
            hashMap.put("lastJanesiTime", stoptime.get(pos));
        }
        hashMap.put("channelId", idlist.get(pos));
        System.out.println(idlist.get(pos) + ":::sssssssss:::" + titlelist.get(pos));
        Networks.Postutils(HttpUtils.list_V200, getActivity(), hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                // Builds one list with pinned items first, each given the top label, followed by
                // the regular contents; the order matters because RmodTop later removes pinned
                // items by count.
                ListBean listBean = Apputils.gson.fromJson(s, ListBean.class);
                List<ListBean.ResultBean.ContentsBean> listdate = new ArrayList<>();
                if (listBean.getResult().getTop() != null && listBean.getResult().getTop().size() != 0) {
                    for (int i = 0; i < listBean.getResult().getTop().size(); i++) {
                        ListBean.ResultBean.TopBean topBean = listBean.getResult().getTop().get(i);
                        topBean.setToptext("置顶");
                        listdate.add(topBean);
                    }
                }
                listdate.addAll(listBean.getResult().getContents());
                indexstopstime = Apputils.time();
                if (!hashMap.containsKey("lastJanesiTime")) {
                    if (pos == -1) {
                        essayAdpter.UPdate(listdate);
                        grecyclerView.Stop();
                    } else {
                        // The raw response is cached under the channel id only when it has items
                        // and the server's cache flag is "true"; the page callback reads this
                        // cache the next time the page is set up.
                        if (listdate.size() != 0) {
                            if (listBean.getResult().getCache().equals("true"))
                                ShapreUtils.Showshare(idlist.get(pos), s);
                        }

                        Apputils.Glides(listBean, new ImageView(getActivity()));
                        // The delayed task runs after this response's pinned count has been stored
                        // in intlistsize, so RmodTop receives that count for the shown page; any
                        // exception it throws is ignored so the new list is still added.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    essayAdpter.RmodTop(intlistsize.get(viewPager.getCurrentItem()));
                                } catch (Exception e) {

                                }
                                essayAdpter.UpdateAddlisy(listdate);
                                grecyclerView.Anim("" + listdate.size());
                                grecyclerView.Stop();
                            }
                        }, 1000);

                    }
                    // Records this load's pinned count for pos, 0 when the response has no top
                    // list.
                    intlistsize.put(pos, listBean.getResult().getTop() == null ? 0 : listBean.getResult().getTop().size());
                } else {
                    // Paging only appends; pinned items are neither removed nor added again.
                    essayAdpter.Adddate(listdate);
                    grecyclerView.Stop();
                }
                // While paging, an empty result shows the end-of-list footer. Otherwise the last
                // item's janesiTime becomes this page's cursor for its next request, even right
                // after a refresh.
                if (hashMap.containsKey("lastJanesiTime") && listdate.size() == 0) {//如果列表没数据，提示用户"已经到底啦" 滑动直到无数据后
                    grecyclerView.dixian();
                } else if (listdate.size() != 0) {
                    stoptime.put(pos, listdate.get(listdate.size() - 1).getJanesiTime() + "");
                }

            }

            @Override
            public void Error() {
                // On a failed request only Stop is called on the list view; cursors and adapter
                // contents are left as they were, so a retry sends the same request.
                grecyclerView.Stop();
            }
        });
    }

    /**
     * Reloads the tabs once after the user returns from the channel editor, then clears the flag
     * so later resumes do not reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mIsChannelBack) {
            System.out.println("onResume:从频道页面返回 自动请求一次数据");
            NetwoekDate();
            mIsChannelBack = false;
        }
        if (PublisUtils.UserType.equals("2")) {

        }
        // isHidden is kept up to date by onHiddenChanged, so the page is reported as exposed only
        // while this fragment is the one shown.
        if (isHidden == false) updateExposure(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateExposure(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 当 fragment 是否曝光 发生 改变的时候 回调此方法
     *
     * @param visible true:此 fragment 见光 false:此 fragment 不见光
     */
    private void updateExposure(boolean visible) {
        GRecycleViews grecy = gRecycleViewsHashMap.get(viewPager.getCurrentItem());
        if (grecy == null) return;//避免空指针
        RecyclerView recycler_view = grecy.getRecyclerView();
    }

    /**
     * Starts false and changes only in onHiddenChanged.
     */
    boolean isHidden = false;

    /**
     * Hiding cancels the box countdown, and nothing here restarts it when the fragment is shown
     * again; BoxTime has to run for the label to move. Showing it offers the red-packet flow only
     * while PublisUtils.HBdate is 1, and sets the flag to 2 so later shows skip it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("方法1");
        isHidden = hidden;
        updateExposure(!hidden);
        if (hidden) {
            System.out.println("方法2");
            if (time != null) {
                time.cancel();
            }
        } else {
            System.out.println("方法3");
            if (PublisUtils.UserType.equals("2")) {
                if (PublisUtils.HBdate == 1) {
                    showRedPags();
                    PublisUtils.HBdate = 2;
                }
            } else {
                if (PublisUtils.HBdate == 1) {
                    showRedPags();
                    PublisUtils.HBdate = 2;
                }
            }
        }
    }

    /**
     * Starts a refresh on the shown page's layout and calls its TopItem; if that page has no
     * registered list view yet, the map lookup returns null and this throws NullPointerException.
     */
    public void Networkspull() {
        gRecycleViewsHashMap.get(viewPager.getCurrentItem()).refreshLayout.autoRefresh(100, 400, 1);
        gRecycleViewsHashMap.get(viewPager.getCurrentItem()).TopItem();

    }

    /**
     * With no cached "tab" JSON, TextDate fetches it and calls back here once it is stored, so the
     * second pass takes the else branch. With a cache, the cached channels build the tabs at once
     * while TextDates refreshes the cache in the background; that refresh only changes what the
     * next call sees.
     */
    public void NetwoekDate() {
        //先在缓存里面找tab项 如果没有再请求
        String tabItem = ShapreUtils.getShare("tab");
        if (tabItem == null) TextDate();
        else {
            TextDates();
            channelBean = Apputils.getGson().fromJson(tabItem, ChannelBean.class);
            int statsize = channelBean.getResult().getStaticChannels().size();
            int choosesize = channelBean.getResult().getChoosedChannels().size();
            // Both lists are cleared before rebuilding so that repeated calls, after channel
            // editing or Update, do not append duplicate tabs.
            titlelist.clear();
            idlist.clear();
            for (int i = 0; i < statsize; i++) {
                titlelist.add("" + channelBean.getResult().getStaticChannels().get(i).getChannelName());
                idlist.add("" + channelBean.getResult().getStaticChannels().get(i).getChannelId());
            }
            for (int i = 0; i < choosesize; i++) {
                titlelist.add("" + channelBean.getResult().getChoosedChannels().get(i).getChannelName());
                idlist.add("" + channelBean.getResult().getChoosedChannels().get(i).getChannelId());
            }

            // Called for each page with its list view and position; it wires adapter, refresh
            // handlers and the first load for that page.
            tabAdpter = new TabAdters(titlelist, getActivity(), new GetAdpterRecycleviews() {
                @Override
                public void Getrecyclerviews(final GRecycleViews grecyclerView, final int pos) {
                    grecys = grecyclerView;
                    HashMap<String, String> hashMap = Apputils.GetHashmap();
                    hashMap.put("channelId", idlist.get(pos));
                    // The first load sends the stored cursor as janesiTime, or an empty value when
                    // the page has none; Networksing uses the lastJanesiTime key instead.
                    hashMap.put("janesiTime", stoptime.containsKey(pos) ? stoptime.get(pos) : "");
                    indextime = "";
                    // A new, empty adapter replaces any earlier one for this position, so items
                    // shown before for that position are not carried over.
                    final EssayAdpter essayAdpter = new EssayAdpter(new ArrayList<>(), getActivity(), pos);
                    hashMaps.put(pos, essayAdpter);
                    // Points the shared adapter at the shown page, looked up by current item
                    // rather than pos; onStart uses it to apply ad updates.
                    PublisUtils.essayAdpter = hashMaps.get(viewPager.getCurrentItem());
                    gRecycleViewsHashMap.put(pos, grecyclerView);
                    //请求刷新
                    grecyclerView.setTherefresh(new Therefresh() {
                        @Override
                        public void Onthepull() {
                            try {
                                stoptime.remove(pos);
                                gRecycleViewsHashMap.get(viewPager.getCurrentItem()).TopItem();
                                if (!indextime.equals("") && stime < 5) {
                                    indextime = Apputils.time();
                                    Networksing(grecyclerView, pos, essayAdpter);
                                } else {
                                    indextime = Apputils.time();
                                    Networksing(grecyclerView, pos, essayAdpter);
                                }
                            } catch (Exception e) {
                                indextime = Apputils.time();
                                Networksing(grecyclerView, pos, essayAdpter);
                            }
                        }

                        @Override
                        public void Thedropdown() {
                            Networksing(grecyclerView, pos, essayAdpter);
                        }
                    });
                    grecyclerView.getRecyclerView().setAdapter(essayAdpter);
                    if (!isInit) {
                        isInit = true;
                        RecyclerView recyclerView = gRecycleViewsHashMap.get(viewPager.getCurrentItem()).getRecyclerView();
                    }
                    // Without a cached list the page waits for the network; with one, the cached
                    // contents are shown at once and a fresh request follows.
                    if (ShapreUtils.getShare(idlist.get(pos)) == null) {
                        Networks.Postutils(HttpUtils.list_V200, getActivity(), hashMap, new InterfaceBrek() {
                            @Override
                            public void Resp(String s) {
                                //添加缓存
                                ShapreUtils.Showshare(idlist.get(pos), s);
                                ListBean listBean = Apputils.gson.fromJson(s, ListBean.class);
                                List<ListBean.ResultBean.ContentsBean> listdate = new ArrayList<>();
                                // Stored before the items are added so a later refresh knows how
                                // many pinned items to remove from the top.
                                intlistsize.put(pos, listBean.getResult().getTop() == null ? 0 : listBean.getResult().getTop().size());
                                if (listBean.getResult().getTop() != null && listBean.getResult().getTop().size() != 0) {
                                    for (int i = 0; i < listBean.getResult().getTop().size(); i++) {
                                        ListBean.ResultBean.TopBean topBean = listBean.getResult().getTop().get(i);
                                        topBean.setToptext("置顶");
                                        listdate.add(topBean);
                                    }
                                }
                                listdate.addAll(listBean.getResult().getContents());
                                essayAdpter.UpdateAddlisy(listdate);
                                // An empty first load switches the list view to its no-data state;
                                // otherwise the last item sets the paging cursor.
                                if (listdate.size() == 0) {
                                    grecyclerView.NoDate();
                                } else {
                                    stoptime.put(pos, listdate.get(listdate.size() - 1).getJanesiTime() + "");
                                    // Only page 1 tracks hotIndex, and it is read from the last
                                    // item of the loaded list.
                                    if (pos == 1)
                                        hotIndex = listdate.get(listdate.size() - 1).getHotIndex() + "";
                                    ShapreUtils.Showshare(idlist.get(pos), s);
                                    grecyclerView.YesDate();
                                }


                            }

                            @Override
                            public void Error() {

                            }
                        });
                    } else {
                        String data = ShapreUtils.getShare(idlist.get(pos));//取本地缓存数据
                        //翻译数据获得对应item集合对象
                        ListBean listBean = Apputils.gson.fromJson(data, ListBean.class);
                        List<ListBean.ResultBean.ContentsBean> listdate = new ArrayList<>();

                        // Only the cached regular contents are shown; the pinned items stored in
                        // the cache are skipped here.
                        listdate.addAll(listBean.getResult().getContents());
                        essayAdpter.Adddate(listdate);
                        if (listdate.size() == 0) {
                            grecyclerView.NoDate();
                        }
                        Networks.Postutils(HttpUtils.list_V200, getActivity(), hashMap, new InterfaceBrek() {
                            @Override
                            public void Resp(String s) {
                                ListBean listBean = Apputils.gson.fromJson(s, ListBean.class);

                                intlistsize.put(pos, listBean.getResult().getTop() == null ? 0 : listBean.getResult().getTop().size());

                                List<ListBean.ResultBean.ContentsBean> listdate = new ArrayList<>();
                                if (listBean.getResult().getTop() != null && listBean.getResult().getTop().size() != 0) {
                                    for (int i = 0; i < listBean.getResult().getTop().size(); i++) {
                                        ListBean.ResultBean.TopBean topBean = listBean.getResult().getTop().get(i);
                                        topBean.setToptext("置顶");
                                        listdate.add(topBean);
                                    }
                                }
                                listdate.addAll(listBean.getResult().getContents());
                                essayAdpter.UpdateAddlisy(listdate);
                                if (listdate.size() != 0) {
                                    grecyclerView.YesDate();
                                    stoptime.put(pos, listdate.get(listdate.size() - 1).getJanesiTime() + "");
                                    if (pos == 1)
                                        hotIndex = listdate.get(listdate.size() - 1).getHotIndex() + "";
                                    // After the fresh load the cache is rewritten only when the
                                    // server sets its cache flag to "true".
                                    if (listBean.getResult().getCache().equals("true"))
                                        ShapreUtils.Showshare(idlist.get(pos), s);
                                }

                            }

                            @Override
                            public void Error() {

                            }
                        });
                    }
                    //当前viewpager是否第一次被选中，第一次选中才会下拉刷新
                    islist = 0;
                    if (listdate.size() == 0) {
                        listdate.add(viewPager.getCurrentItem());
                    } else {
                        for (int i = 0; i < listdate.size(); i++) {
                            if (viewPager.getCurrentItem() == listdate.get(i)) islist = 1;
                        }
                        listdate.add(viewPager.getCurrentItem());
                    }
                    //1 == 有请求 0 == 没有
                    if (islist == 0) {
                        // A first visit starts a refresh on the shown page's layout without
                        // waiting for the user to pull.
                        gRecycleViewsHashMap.get(viewPager.getCurrentItem()).refreshLayout.autoRefresh(100, 400, 1);
                    }

                }

            });
            // The adapter is set only after titlelist and idlist are filled, because the page
            // callbacks index both lists by position.
            viewPager.setAdapter(tabAdpter);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabData(titlelist, viewPager);
        }
    }

    /**
     * Pinned-item count per page position, written on each full load and read before a refresh
     * adds new items.
     */
    HashMap<Integer, Integer> intlistsize;
    /**
     * Progress percent per elapsed second, 100 divided by the box's total seconds; a total of 3600
     * gives about 0.0278, so after 1800 ticks the bar shows 50.
     */
    float boxpro;

    /**
     * Saves the shown page and an update flag in PublisUtils for use outside this fragment, and
     * drops a pending channel reload.
     */
    @Override
    public void onStop() {
        super.onStop();
        PublisUtils.viewpagenum = viewPager.getCurrentItem();
        PublisUtils.Updatetype = 2;
        mIsChannelBack = false;
    }

    private boolean isInit = false;
    ChannelBean channelBean;

    /**
     * A refresh request from outside rebuilds the tabs through the same path as the first load.
     */
    @Override
    public void Update() {
        super.Update();
        NetwoekDate();
    }

    /**
     * Asks the server to create red packets. Status "0" shows the amount dialog for user type "2"
     * after a second request for the amount, and the other dialog for any other type. Any other
     * status leads to ShowSign only for type "2" users who have the "mc1" entry stored and whose
     * signin flag is false.
     */
    public void showRedPags() {
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        Networks.Postutils(HttpUtils.createRedBags, hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                CreateRedBagsBean bean = Apputils.getGson().fromJson(s, CreateRedBagsBean.class);
                if ("0".equals(bean.getResult().getStatus())) {
                    if (PublisUtils.UserType.equals("2")) {
                        Networks.Postutils(HttpUtils.getRedBagsCount, Apputils.GetHashmap(), new InterfaceBrek() {
                            @Override
                            public void Resp(String s) {
                                RedBagsCount bean = Apputils.getGson().fromJson(s, RedBagsCount.class);
                                String money = bean.getResult();
                                MoneyDialog dialog = new MoneyDialog(money, HomeFragment.this);
                                dialog.show(getFragmentManager(), "linqu_dialog");
                            }

                            @Override
                            public void Error() {

                            }
                        });
                    } else {
                        new Thecoupleredddialog(HomeFragment.this).show(getFragmentManager(), "xinren_dialog");
                    }
                } else {
                    if (ShapreUtils.getShare("mc1") != null) {
                        if (!PublisUtils.signin) {
                            if (PublisUtils.UserType.equals("2")) {
                                ShowSign();
                            }
                        }
                    }
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Requests every channel with loadAll set to 1; the result is cached and the tabs are built
     * only when it contains chosen channels, and no further attempt is made here otherwise.
     */
    private void TextDate() {
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        hashMap.put("loadAll", "1");
        Networks.Postutils(HttpUtils.select_v200, getActivity(), hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                System.out.println("频道===================" + s);
                ChannelBean channelBean = Apputils.getGson().fromJson(s, ChannelBean.class);
                if (channelBean.getResult().getChoosedChannels().size() != 0) {
                    ShapreUtils.Showshare("tab", s);
                    NetwoekDate();
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Sends the same request as TextDate but only rewrites the "tab" cache, leaving the current
     * tabs as they are.
     */
    private void TextDates() {

        HashMap<String, String> hashMap = Apputils.GetHashmap();
        hashMap.put("loadAll", "1");
        Networks.Postutils(HttpUtils.select_v200, getActivity(), hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                ChannelBean channelBean = Apputils.getGson().fromJson(s, ChannelBean.class);
                if (channelBean.getResult().getChoosedChannels().size() != 0) {
                    ShapreUtils.Showshare("tab", s);
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Shows the box and replaces its click action by user type: types "1" and "3" open
     * WeixingActivity, type "2" opens the box on the server, restarts the countdown and shows the
     * coin dialog, and any other type does nothing.
     */
    public void BaoxiangNetworls() {
        baoxianglayout.setVisibility(View.VISIBLE);
        baoxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (PublisUtils.UserType) {
                    case "1":
                        Apputils.Startactivity(getActivity(), WeixingActivity.class);
                        break;
                    case "2":
                        HashMap<String, String> hashMap = Apputils.GetHashmap();
                        Networks.Postutils(HttpUtils.Treasure_box, hashMap, new InterfaceBrek() {
                            @Override
                            public void Resp(String s) {
                                if (swingAnimation != null) {
                                    swingAnimation.cancel();
                                }
                                // Progress restarts near empty; here boxpro comes from the
                                // returned countdown, so the bar fills over exactly that many
                                // seconds.
                                rotei = 1;
                                final BaoxiangBean baoxiangBean = Apputils.gson.fromJson(s, BaoxiangBean.class);
                                int a = Integer.parseInt(baoxiangBean.getResult().getCountDown());
                                indextm = 2;//宝箱正在进行中
                                index = 2;
                                String minTime = "";
                                int hours = 0;
                                // Hours and whole minutes are shown. For example, 125 s gives
                                // "0:02" and 3700 s gives "1:01". At 60 s or less the minutes
                                // come out as "00" or "01".
                                hours = ((a / 60) / 60);
                                minTime = ((a - (hours * 60 * 60)) / 60) + "";
                                baoxianglayout.setVisibility(View.VISIBLE);
                                if (minTime.length() == 1) {
                                    minTime = "0" + minTime;
                                }

                                // For a countdown of 3600 s each tick adds about 0.0278 percent;
                                // the countdown must be numeric or parsing throws.
                                boxpro = 100f / Float.parseFloat(baoxiangBean.getResult().getCountDown());
                                boaxiangtx.setText(hours + ":" + minTime);
                                if (time == null) {
                                    // The countdown is given in milliseconds with one tick per
                                    // second; an existing timer is cancelled first so that two
                                    // timers never drive the label at once.
                                    time = new TimeCount(Integer.valueOf(baoxiangBean.getResult().getCountDown()) * 1000, 1000);
                                    time.start();
                                } else {
                                    time.cancel();
                                    time = new TimeCount(Integer.valueOf(baoxiangBean.getResult().getCountDown()) * 1000, 1000);
                                    time.start();
                                }
                                SigninShareDialog dialog;
                                dialog = new SigninShareDialog(baoxiangBean.getResult().getCoin());
                                dialog.show(getFragmentManager(), "sign_share_dialog");
                            }

                            @Override
                            public void Error() {

                            }
                        });
                        break;
                    case "3":
                        Apputils.Startactivity(getActivity(), WeixingActivity.class);
                        break;
                }

            }
        });
    }

    /**
     * Fetches the box state from the server. A countdown of "0" means the box can be claimed now:
     * it swings, shows the claim label and full progress. Otherwise the countdown resumes where
     * the server says it stands.
     */
    public void BoxTime() {
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        Networks.Postutils(HttpUtils.Box_time, hashMap, new InterfaceBrek() {
            @Override
            public void Resp(final String s) {
                if (time != null) {
                    // The manual zero tick also bumps rotei and sets index and indextm to 2; both
                    // branches below overwrite those values.
                    time.onTick(0);
                    time.cancel();
                }
                BoxTiemBean boxTiemBean = Apputils.gson.fromJson(s, BoxTiemBean.class);
                if (boxTiemBean.getResult().getCountDown().equals("0")) {
                    indextm = 1;
                    index = 1;
                    SetAnim();
                    boaxiangtx.setText("领取");
                    rotei = 1;
                    pg_view.setTheprogress(100);
                } else {
                    if (swingAnimation != null) {
                        swingAnimation.cancel();
                    }
                    // Elapsed seconds seed the progress. With a total of 3600 and a countdown of
                    // 1800, rotei is 1800 and boxpro about 0.0278, so the bar resumes near 50.
                    rotei = Integer.parseInt(boxTiemBean.getResult().getTotleTime()) - Integer.parseInt(boxTiemBean.getResult().getCountDown());
                    boxpro = 100f / Float.parseFloat(boxTiemBean.getResult().getTotleTime());
                    index = 2;
                    indextm = 2;
                    int a = Integer.parseInt(boxTiemBean.getResult().getCountDown());
                    int b = ((a / 60) / 60);
                    String minTime = ((a - (b * 60 * 60)) / 60) + "";
                    baoxianglayout.setVisibility(View.VISIBLE);
                    if (minTime.length() == 1) {
                        minTime = "0" + minTime;
                    }
                    boaxiangtx.setText(b + ":" + minTime);
                    // Seeds the seconds display from the remainder. A countdown of 125 s gives 5,
                    // while a multiple of 60 such as 120 gives 0, which becomes 60 so the first
                    // decrement shows 59.
                    miaos = a % 60;
                    if (miaos == 0) miaos = 60;
                    time = new TimeCount(Integer.valueOf(boxTiemBean.getResult().getCountDown()) * 1000, 1000);
                    time.start();
                }
            }

            @Override
            public void Error() {
            }
        });
    }

    TextView boaxiangtx;
    ImageView baoxiang;
    ImageView xs;
    int islist = 0;
    RelativeLayout baoxianglayout;
    ImageView rightimg;
    ProgessbaseView pg_view;

    /**
     * Starts a repeating swing on the box layout with a 1.5 s start offset, 300 ms per run and
     * 1000 repeats; a box click or BoxTime cancels it once a countdown starts.
     */
    public void SetAnim() {
        swingAnimation = new SwingAnimation(0, 18, -18, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        swingAnimation.setDuration(300);
        swingAnimation.setRepeatCount(1000);
        swingAnimation.setFillAfter(true);
        swingAnimation.setStartOffset(1500);
        baoxianglayout.startAnimation(swingAnimation);
    }

    /**
     * Seconds part shown by TimeCount; it persists between ticks and drops by one on each tick.
     */
    int miaos = 0;

    /**
     * For user type "2", a user whose signin flag is false and who has no "mc1" entry gets the
     * overlay from mengceng; otherwise the red-packet flow runs once while HBdate is 1. The shared
     * adapter then applies a pending ad position, where -1 means none, and refreshes its ads.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (PublisUtils.UserType.equals("2")) {
            if (!PublisUtils.signin) {
                if (ShapreUtils.getShare("mc1") == null) {
                    mengceng();
                } else {
                    if (PublisUtils.HBdate == 1) {
                        showRedPags();
                        PublisUtils.HBdate = 2;
                    }
                }
            } else {
                if (PublisUtils.HBdate == 1) {
                    showRedPags();
                    PublisUtils.HBdate = 2;
                }
            }
        }
        if (PublisUtils.aditem != -1) {
            if (PublisUtils.essayAdpter != null)
                PublisUtils.essayAdpter.UpdatePos(PublisUtils.aditem);
        }
        if (PublisUtils.essayAdpter != null) {
            PublisUtils.essayAdpter.Updatead();
        }
    }

    MyTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Signing flow goes straight to the overflow exchange check in spicyPot.
     */
    public void ShowSign() {
        spicyPot();
    }

    /**
     * Page positions already shown, appended on every page setup and so possibly repeated.
     */
    List<Integer> listdate;
    ImageView ivAdd;
    private ImageView ivSearch;

    /**
     * Returns null when the shown page has not registered a list view yet.
     */
    private RecyclerView getCurrentRV() {
        GRecycleViews grecy = gRecycleViewsHashMap.get(viewPager.getCurrentItem());
        if (grecy != null)
            return grecy.getRecyclerView();
        return null;
    }

    /**
     * 兑换溢出库存
     */
    public void spicyPot() {
        Networks.Postutils(HttpUtils.exchange_info, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                ExchangeInfoBean exchangeInfoBean = Apputils.gson.fromJson(s, ExchangeInfoBean.class);
                System.out.println(exchangeInfoBean.getResult().getOpen() + "open=====ssss");
                if (exchangeInfoBean.getResult().getOpen().equals("0")) {
                } else if (exchangeInfoBean.getResult().getOpen().equals("1")) { // open 1开启 0关闭
                    SpicyPotDailog spicyPotDailog = new SpicyPotDailog("" + exchangeInfoBean.getResult().getCoins(), "" + exchangeInfoBean.getResult().getMoney());
                    android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    spicyPotDailog.show(fragmentManager, "spicyPot");
                }

            }

            @Override
            public void Error() {

            }
        });

    }

    @Override
    protected int Layout() {
        return R.layout.home_layout_main;
    }

    /**
     * Elapsed-second counter behind the progress bar; it is set by BoxTime and box clicks and
     * incremented on every tick.
     */
    int rotei = 1;

    /**
     * Countdown that updates the box's progress bar, label and state flags on each tick and when
     * it ends.
     */
    class TimeCount extends CountDownTimer {
        int i = 0;

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔

        }

        /**
         * At the end the bar is full, the claim label is shown and both state fields become 1.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            pg_view.setTheprogress(100);
            boaxiangtx.setText("领取");
            indextm = 1;//宝箱等待领取
            index = 1;
        }

        /**
         * Progress is rotei times boxpro. The label shows minutes and seconds, with hours in front
         * only when at least one hour remains.
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            rotei++;
            pg_view.setTheprogress((int) (rotei * boxpro));
            // Whole seconds left; the long is parsed as an int, so more than Integer.MAX_VALUE
            // milliseconds would make parseInt throw.
            int a = Integer.parseInt(millisUntilFinished + "") / 1000;
            //首次进入倒计时 如果有时间没有到60秒 先走完
            if (a < 60) {
                miaos = a;
            } else {
                // Above 60 s the seconds counter runs on its own and wraps to 60 only after
                // reaching zero, so it does not follow the exact remainder of a.
                if (miaos <= 0) {
                    miaos = 60;
                }
            }
            int b = ((a / 60) / 60);
            String minTime = (a - (b * 60 * 60)) / 60 + "";
            // Decremented before formatting, so a value of 60 is shown as "59".
            miaos -= 1;
            String miao = miaos + "";
            if (miao.length() == 1) {
                miao = "0" + miao;
            }
            baoxianglayout.setVisibility(View.VISIBLE);
            if (minTime.length() == 1) {
                minTime = "0" + minTime;
            }
            // For example, a = 125 gives "02:" plus the seconds, and a = 3700 gives "01:01:" plus
            // the seconds.
            if (b == 0) {
                boaxiangtx.setText(minTime + ":" + miao);
            } else {
                boaxiangtx.setText("0" + b + ":" + minTime + ":" + miao);
            }

            // Every tick marks the box as counting, so both fields stay 2 until onFinish sets them
            // to 1.
            indextm = 2;
            index = 2;
        }
    }


}
