/*
 * Shows video channels as tabs over a ViewPager, each page with its own refreshable list and
 * VideoAdter. Init finds the views, creates the shared lists and maps, and calls Initdate, which
 * builds tabs from the channel list cached under "videotab"; when none is cached, Videodate
 * fetches it, caches it and calls Initdate again. As TabAdters hands over each page, the page is
 * stored by position and filled from its channel's cached response or by DateBase. Pull-to-refresh
 * runs Update and load-more runs Adddate, and all three keep each channel's cursor in stoptime,
 * keyed by the channel id at the page's position in chareid.
 */
package com.obvalix.jiqu.Fragment;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.JZVideoPlayer;

import com.obvalix.jiqu.Adpter.TabAdters;
import com.obvalix.jiqu.Adpter.VideoAdter;
import com.obvalix.jiqu.Bean.ChannelBean;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.Bean.TabVideoBean;
import com.obvalix.jiqu.Interface.GetAdpterRecycleviews;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.ADThePool;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.FrametErrorLayout;
import com.obvalix.jiqu.Utils.GRecycleViews;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.MyTabLayout;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.Therefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoFragmentTwo extends BaseFrament {
    RelativeLayout toole;
    ImageView iv_add;
    MyTabLayout tablayout;
    ViewPager homeviewpage;
    List<String> tiltles;
    TabAdters tabAdpter;
    FrametErrorLayout error;
    /**
     * Page position to its GRecycleViews, filled as TabAdters hands pages over; the current page
     * is looked up by homeviewpage.getCurrentItem(), and a page not yet handed over gives null.
     */
    HashMap<Integer, GRecycleViews> gRecycleViewsHashMap;
    /**
     * Page position to the VideoAdter created for that page.
     */
    HashMap<Integer, VideoAdter> videoAdterHashMap;
    /**
     * indextime holds the Apputils.time value of the last pull and indexstoptime that of the last
     * non-empty Update response; their difference is stime, read only in Onthepull.
     */
    String indextime = "";
    String indexstoptime = "";
    int stime;
    /**
     * Set by DateBase to 1 when the current page is already in listdate.
     */
    int islist = 0;
    /**
     * Start and end Apputils.time values of one Update request, parsed as ints to choose between
     * showing the page at once or after a delay.
     */
    String indextimes = "";
    String indexstoptimes = "";
    /**
     * Channel ids in tab order, parallel to tiltles, so one page position indexes both.
     */
    List<String> chareid;
    /**
     * Keys are channel ids; a channel with no entry makes Adddate send an empty lastJanesiTime.
     */
    HashMap<String, String> stoptime = new HashMap<>(); // each channel's paging cursor
    private boolean isInit = false;
    /**
     * Set by onHiddenChanged and read by onResume.
     */
    private boolean isHidden = false;

    public void Initdate() {

        // Reset on each run, so pages loaded after a rebuild count as first loads in DateBase.
        listdate = new ArrayList<>();
        PublisUtils.userId = ShapreUtils.getShare("userid");
        String video = ShapreUtils.getShare("videotab");
        if (video == null) {
            Videodate();
        } else {
            // Refreshes the cached channel list in the background; the tabs below are built from
            // the copy already cached, so a changed list shows only when Initdate runs again.
            Videodates();
            TabVideoBean videoBean = Apputils.getGson().fromJson(video, TabVideoBean.class);
            // Static channels come before chosen ones; index i of tiltles and chareid is the same
            // channel.
            for (int i = 0; i < videoBean.getResult().getStaticChannels().size(); i++) {
                tiltles.add(videoBean.getResult().getStaticChannels().get(i).getChannelName());
                chareid.add(videoBean.getResult().getStaticChannels().get(i).getChannelId());
            }
            for (int i = 0; i < videoBean.getResult().getChoosedChannels().size(); i++) {
                tiltles.add(videoBean.getResult().getChoosedChannels().get(i).getChannelName());
                chareid.add(videoBean.getResult().getChoosedChannels().get(i).getChannelId());
            }
            tabAdpter = new TabAdters(tiltles, getActivity(), new GetAdpterRecycleviews() {
                @Override
                public void Getrecyclerviews(final GRecycleViews recyclerView, final int pos) {
                    final VideoAdter videoAdter = new VideoAdter(getActivity());
                    // indextime is shared by all pages and reset here, so the next pull on any
                    // page takes the path for an empty indextime.
                    indextime = "";
                    gRecycleViewsHashMap.put(pos, recyclerView);
                    videoAdterHashMap.put(pos, videoAdter);
                    // Publishes the current page's layout manager and adapter through PublisUtils;
                    // onStart checks PublisUtils.videoAdter.
                    PublisUtils.layoutManager = gRecycleViewsHashMap.get(homeviewpage.getCurrentItem()).linearLayoutManager;
                    PublisUtils.videoAdter = videoAdterHashMap.get(homeviewpage.getCurrentItem());
                    final List<ListBean.ResultBean.ContentsBean> list = new ArrayList<>();
                    recyclerView.setTherefresh(new Therefresh() {
                        @Override
                        public void Onthepull() {
                            // Every path sets indextime from Apputils.time() and calls Update for
                            // this page's channel; a parse failure while computing stime ends in
                            // the catch, which does the same.
                            try {
                                if (!indextime.equals("")) {
                                    stime = (int) (Double.parseDouble(indextime) - Double.parseDouble(indexstoptime));
                                }
                                if (indextime.equals("") || stime >= 5) {
                                    indextime = Apputils.time();
                                    Update(chareid.get(pos), videoAdter, recyclerView);

                                } else {
                                    indextime = Apputils.time();
                                    Update(chareid.get(pos), videoAdter, recyclerView);
                                }
                            } catch (Exception e) {
                                indextime = Apputils.time();
                                Update(chareid.get(pos), videoAdter, recyclerView);
                            }

                        }

                        @Override
                        public void Thedropdown() {

                            // Load-more sends this channel's cursor, its last item's janesiTime.
                            Adddate(chareid.get(pos), videoAdter, recyclerView);
                        }
                    });
                    recyclerView.getRecyclerView().setAdapter(videoAdter);

                    if (!isInit) {
                        isInit = true;
                        RecyclerView recyclerViews = gRecycleViewsHashMap.get(homeviewpage.getCurrentItem()).getRecyclerView();
                    }

                    // Use the cached channel list if there is one, otherwise load it from the server
                    if (ShapreUtils.getShare("" + chareid.get(pos)) == null) {
                        videoAdter.setDate(new ArrayList<ListBean.ResultBean.ContentsBean>());
                        DateBase(chareid.get(pos), videoAdter, recyclerView);
                    } else {
                        String share = ShapreUtils.getShare("" + chareid.get(pos));
                        ListBean listBean = Apputils.gson.fromJson(share, ListBean.class);
                        // Only contents are shown from the cache, not top items, and the cursor is
                        // seeded from the last one so load-more continues after it.
                        list.addAll(listBean.getResult().getContents());
                        if (list.size() != 0) {
                            stoptime.put(chareid.get(pos), list.get(list.size() - 1).getJanesiTime());
                        }
                        // The adapter gets an empty list before UpdateList adds the cached page.
                        videoAdter.setDate(new ArrayList<ListBean.ResultBean.ContentsBean>());
                        videoAdter.UpdateList(list);
                    }
                }
            });
        }
        homeviewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Looks up the newly current page and returns when it has not been handed over or
                // has no RecyclerView; nothing else changes.
                GRecycleViews recyclerView = gRecycleViewsHashMap.get(homeviewpage.getCurrentItem());
                if (recyclerView == null) {
                    return;
                }
                RecyclerView recyclerViews = recyclerView.getRecyclerView();
                if (recyclerViews == null) {
                    return;
                }
                recyclerViews = recyclerView.getRecyclerView();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The adapter is set first, then the tab layout is linked to the pager.
        homeviewpage.setAdapter(tabAdpter);
        tablayout.setupWithViewPager(homeviewpage);

        setStatusbarColor("#ffffff");
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
                tiltles.size();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    void Init() {
        // Same mapping as the single feed: network state 0 gives indexvideo 2, state 1 gives 1,
        // others leave it unchanged.
        switch (Apputils.getNetWorkStates(getActivity())) {
            case 0:
                PublisUtils.indexvideo = 2;
                break;
            case 1:
                PublisUtils.indexvideo = 1;
                break;
        }
        toole = (RelativeLayout) view.findViewById(R.id.toole);
        iv_add = (ImageView) view.findViewById(R.id.iv_add);
        tablayout = (MyTabLayout) view.findViewById(R.id.tablayout);
        homeviewpage = (ViewPager) view.findViewById(R.id.homeviewpage);
        toole.setVisibility(View.GONE);
        iv_add.setVisibility(View.GONE);
        // Created before Initdate, which fills them.
        tiltles = new ArrayList<>();
        chareid = new ArrayList<>();
        gRecycleViewsHashMap = new HashMap<>();
        videoAdterHashMap = new HashMap<>();
        Initdate();
    }

    @Override
    int Layout() {
        return R.layout.home_layout_main;
    }

    /**
     * Positions the current page had each time DateBase ran; a position is appended on every call,
     * duplicates included.
     */
    List<Integer> listdate;

    public void DateBase(final String id, final VideoAdter videoAdter, final GRecycleViews gRecycleView) {
        final List<ListBean.ResultBean.ContentsBean> list = new ArrayList<>();
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("videoChannelId", id);
        // Stops any playing video before the channel's list is reloaded.
        JZVideoPlayer.releaseAllVideos();
        Networks.Postutils(HttpUtils.videolisttwo, getActivity(), map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                ListBean listBean = Apputils.gson.fromJson(s, ListBean.class);
                list.addAll(listBean.getResult().getContents());
                // The raw response is cached under the channel id only when its cache field is
                // "true".
                if (listBean.getResult().getCache().equals("true")) {
                    ShapreUtils.Showshare("" + id, s);
                }
                videoAdter.UpdateList(list);
                // An empty page shows the no-data view and leaves the cursor unset; otherwise the
                // cursor moves to the last item.
                if (list.size() == 0) {
                    gRecycleView.NoDate();
                } else {
                    gRecycleView.YesDate();
                    stoptime.put(id, list.get(list.size() - 1).getJanesiTime());
                }
            }

            @Override
            public void Error() {
            }
        });

        // Auto-refresh only the first time this page is loaded
        islist = 0;
        // This bookkeeping runs as soon as the request is posted, not after the response, and uses
        // the current page rather than the page being filled. Example: listdate [0] and current
        // page 1 gives islist 0, appends 1 and auto-refreshes page 1; a later call on page 1 finds
        // it and skips the auto-refresh.
        if (listdate.size() == 0) {
            listdate.add(homeviewpage.getCurrentItem());
        } else {
            for (int j = 0; j < listdate.size(); j++) {
                if (homeviewpage.getCurrentItem() == listdate.get(j)) {
                    islist = 1;
                }
            }
            listdate.add(homeviewpage.getCurrentItem());

        }
        if (islist==0){
            // The current page must already be in gRecycleViewsHashMap, or get returns null here.
            gRecycleViewsHashMap.get(homeviewpage.getCurrentItem()).refreshLayout.autoRefresh(100, 400, 1);
        }
    }

    public void Update(final String id, final VideoAdter videoAdter, final GRecycleViews gRecycleView) {
        ADThePool.addRshimob(getActivity());
        // Request start time; indexstoptimes is taken when the response arrives.
        indextimes = Apputils.time();
        final List<ListBean.ResultBean.ContentsBean> list = new ArrayList<>();
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("videoChannelId", id);
        Networks.Postutils(HttpUtils.videolisttwo, getActivity(), map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                indexstoptimes = Apputils.time();
                ListBean listBean = Apputils.getGson().fromJson(s, ListBean.class);
                list.addAll(listBean.getResult().getContents());
                if (list.size() != 0) {
                    // As in DateBase, the response is cached under the channel id only when its
                    // cache field is "true".
                    if (listBean.getResult().getCache().equals("true")) {
                        ShapreUtils.Showshare("" + id, s);
                    }
                    // A difference above 5 between the two time values applies the page at once;
                    // otherwise images are preloaded through Apputils.Glides and the page is
                    // applied after 1000 ms. Example: start 100 and end 103 give 3, so the delayed
                    // path runs.
                    if (Integer.parseInt(indexstoptimes) - Integer.parseInt(indextimes) > 5) {
                        gRecycleView.YesDate();
                        JZVideoPlayer.releaseAllVideos();
                        videoAdter.UpdateList(list);
                        gRecycleView.Anim(list.size() + "");
                        gRecycleView.Stop();
                    } else {
                        Apputils.Glides(listBean, new ImageView(getActivity()));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gRecycleView.YesDate();
                                JZVideoPlayer.releaseAllVideos();
                                videoAdter.UpdateList(list);
                                gRecycleView.Anim(list.size() + "");
                                gRecycleView.Stop();
                            }
                        }, 1000);
                    }
                }

                // An empty page only stops the indicator and keeps the old rows and cursor; a full
                // page records indexstoptime for Onthepull and moves the cursor, while its
                // indicator stop runs with the rows, possibly 1000 ms later.
                if (list.size() == 0) {
                    gRecycleView.Stop();
                } else {
                    list.size();
                    indexstoptime = Apputils.time();
                    stoptime.put(id, list.get(list.size() - 1).getJanesiTime());
                }

            }

            @Override
            public void Error() {
                // A failed request only stops the indicator; rows and cursor stay as they were.
                gRecycleView.Stop();
            }
        });
    }

    /**
     * The s inside Resp is the response body and shadows the channel id parameter. The indicator
     * is stopped on every outcome. An empty page calls dixian instead of adding items; a page moves
     * the channel's cursor to its last item.
     */
    public void Adddate(final String s, final VideoAdter videoAdter, final GRecycleViews gRecycleView) {
        ADThePool.addRshimob(getActivity());
        final List<ListBean.ResultBean.ContentsBean> list = new ArrayList<>();
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("videoChannelId", s);
        map.put("lastJanesiTime", stoptime.containsKey(s) ? stoptime.get(s) : "");
        Networks.Postutils(HttpUtils.videolisttwo, getActivity(), map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                ListBean listBean = Apputils.getGson().fromJson(s, ListBean.class);
                list.addAll(listBean.getResult().getContents());
                if (list.size() != 0) {
                    videoAdter.AddList(list);
                    // The channel id is read back from the request map, because inside Resp the
                    // name s now means the response body.
                    stoptime.put(map.get("videoChannelId"), list.get(list.size() - 1).getJanesiTime());
                } else {
                    gRecycleView.dixian();
                }
                gRecycleView.Stop();
            }

            @Override
            public void Error() {
                gRecycleView.Stop();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void updateExposure(boolean visible) {
        GRecycleViews recyclerView = gRecycleViewsHashMap.get(homeviewpage.getCurrentItem());
        if (recyclerView == null) {
            return;
        }
        RecyclerView recyclerViews = recyclerView.getRecyclerView();
        if (recyclerViews == null) {
            return;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        updateExposure(!hidden);
    }


    @Override
    public void onStart() {
        super.onStart();
        PublisUtils.UserType.equals("2");
        // A pending index in PublisUtils.vidoeaditem is passed to the current page's adapter
        // through UpdatePos, then reset to -1 so it applies once.
        if (PublisUtils.vidoeaditem != -1 && PublisUtils.videoAdter != null) {
            VideoAdter videoAdter = videoAdterHashMap.get(homeviewpage.getCurrentItem());
            videoAdter.UpdatePos(PublisUtils.vidoeaditem);
            PublisUtils.vidoeaditem = -1;
        }
    }

    /**
     * Refreshes the current page and scrolls it to the top; the current page must already be in
     * gRecycleViewsHashMap.
     */
    public void Networkspull() {
        gRecycleViewsHashMap.get(homeviewpage.getCurrentItem()).refreshLayout.autoRefresh(100, 400, 1);
        gRecycleViewsHashMap.get(homeviewpage.getCurrentItem()).TopItem();
    }

    /**
     * First-run channel fetch: the response is cached and Initdate rebuilds the tabs only when
     * choosedChannels is non-empty; an empty list or a failure leaves tiltles empty.
     */
    private void Videodate() {
        Networks.Postutils(HttpUtils.Selectvideo, getActivity(), Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                ChannelBean channelBean = Apputils.getGson().fromJson(s, ChannelBean.class);
                if (channelBean.getResult().getChoosedChannels().size() != 0) {
                    ShapreUtils.Showshare("videotab", s);
                    Initdate();
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Only rewrites the cached channel list, under the same non-empty rule; it does not touch the
     * current tabs.
     */
    private void Videodates() {
        Networks.Postutils(HttpUtils.Selectvideo, getActivity(), Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                ChannelBean channelBean = Apputils.getGson().fromJson(s, ChannelBean.class);
                if (channelBean.getResult().getChoosedChannels().size() != 0) {
                    ShapreUtils.Showshare("videotab", s);
                }
            }

            @Override
            public void Error() {

            }
        });
    }
    /**
     * Null when the current page has not been handed over yet.
     */
    private RecyclerView getCurrentRV() {
        GRecycleViews recyclerView = gRecycleViewsHashMap.get(homeviewpage.getCurrentItem());
        return recyclerView != null ? recyclerView.getRecyclerView() : null;
    }
    @Override
    public void onResume() {
        super.onResume();
        // updateExposure runs only when the fragment is not hidden; it looks up the current page's
        // RecyclerView and returns early if either lookup gives null.
        if (!isHidden) {
            updateExposure(true);
        }
    }
}
