/*
 * Shows one video feed in a pull-to-refresh list and pages it by a time cursor. Init registers
 * this fragment as the view's Therefresh and calls Networks. Networks fills the list from the
 * response cached under "video", or from the server when nothing is cached, and re-fetches while
 * PublisUtils.Updatevideotype is 1. A pull runs UpdateDate and a load-more runs addDate, which
 * sends stoptime as lastJanesiTime. Server responses move stoptime to the janesiTime of their last
 * content item only when contents are non-empty, and each request shows a dialog that both
 * callbacks dismiss.
 */
package com.obvalix.jiqu.Fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obvalix.jiqu.Adpter.VideoAdter;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.FrametErrorLayout;
import com.obvalix.jiqu.Utils.GRecycleView;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.Therefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoFragment extends BaseFrament implements Therefresh {
    GRecycleView gRecycleView;
    RecyclerView recyclerView;
    VideoAdter videoAdter;
    List<ListBean.ResultBean.ContentsBean> list;
    FrametErrorLayout error;
    int index = 1;
    /**
     * Paging cursor: the janesiTime of the last loaded content item. It stays "" until a page with
     * contents arrives, so a load-more before that sends an empty lastJanesiTime.
     */
    String stoptime="";

    @Override
    protected void Init() {
        gRecycleView = (GRecycleView) view.findViewById(R.id.recys);
        // Registers this fragment as the Therefresh whose Onthepull and Thedropdown the view
        // calls.
        gRecycleView.setTherefresh(this);
        recyclerView=gRecycleView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Holds top items followed by contents; only Networks fills it, while refresh and
        // load-more hand their own lists to the adapter.
        list=new ArrayList<>();
        videoAdter=new VideoAdter(getActivity());
        recyclerView.setAdapter(videoAdter);
        setStatusbarColor("#ffffff");
        setToolBarStr("视频");
        // The first load runs before the network-state switch; state 0 sets PublisUtils.indexvideo
        // to 2, state 1 sets it to 1, and any other value leaves it as it was.
        Networks();
        switch (Apputils.getNetWorkStates(getActivity())) {
            case 0:
                PublisUtils.indexvideo = 2;
                break;
            case 1:
                PublisUtils.indexvideo = 1;
                break;
        }
    }

    @Override
    public void Onthepull() {
        // The cursor is kept until the refresh brings contents, which then replace it, so the next
        // load-more continues after the fresh first page and not the old one.
        UpdateDate();
    }

    @Override
    public void Thedropdown() {
        addDate();
    }

    @Override
    protected int Layout() {
        return R.layout.video_layout_main;
    }
    public void Networks(){
        HashMap<String, String> map=Apputils.GetHashmap();
        // Nothing cached under "video": load from the server and cache the raw response, whatever
        // its contents.
        if (ShapreUtils.getShare("video")==null){
            Showdialog();
            Networks.Postutils(HttpUtils.videolist, getActivity(), map, gRecycleView, new InterfaceBrek() {
                @Override
                public void Resp(String s) {
                    ShapreUtils.Showshare("video",s);
                    ListBean listBean= Apputils.gson.fromJson(s,ListBean.class);
                    // Top items come first in the list, but the cursor is taken from contents
                    // alone, so top items never move it.
                    list.addAll(listBean.getResult().getTop());
                    list.addAll(listBean.getResult().getContents());
                    if (listBean.getResult().getContents().size()!=0){
                        // For contents whose janesiTime values run a, b, c, stoptime becomes c.
                        stoptime=listBean.getResult().getContents().get(listBean.getResult().getContents().size()-1).getJanesiTime();
                    }
                    videoAdter.setDate(list);
                    dismissDialog();
                }

                @Override
                public void Error() {
                    // On failure only the dialog is closed; list, cursor and cache stay as they
                    // were.
                    dismissDialog();
                }
            });
        }else {
            // Cached path: the rows show at once, before any request.
            ListBean listBean= Apputils.gson.fromJson(ShapreUtils.getShare("video"),ListBean.class);
            list.addAll(listBean.getResult().getTop());
            list.addAll(listBean.getResult().getContents());
            videoAdter.setDate(list);
            // Unlike the server paths, the cursor comes from the merged list, so with cached
            // contents empty it takes the last top item's janesiTime.
            if (list.size()!=0) {
                stoptime=list.get(list.size()-1).getJanesiTime();
            }
            // While Updatevideotype is 1 the cached rows are replaced by a fresh server page;
            // onStop sets it to 2, so later runs keep the cache without a request.
            if (PublisUtils.Updatevideotype==1) {
                Showdialog();
                Networks.Postutils(HttpUtils.videolist, getActivity(), map, gRecycleView, new InterfaceBrek() {
                    @Override
                    public void Resp(String s) {
                        ShapreUtils.Showshare("video",s);
                        ListBean listBean= Apputils.gson.fromJson(s,ListBean.class);
                        // Cleared first so the cached rows already in list are not duplicated by
                        // the refill.
                        list.clear();
                        list.addAll(listBean.getResult().getTop());
                        list.addAll(listBean.getResult().getContents());
                        if (listBean.getResult().getContents().size()!=0){
                            stoptime=listBean.getResult().getContents().get(listBean.getResult().getContents().size()-1).getJanesiTime();
                        }
                        videoAdter.setDate(list);
                        dismissDialog();
                    }

                    @Override
                    public void Error() {
                        dismissDialog();
                    }
                });
            }
        }
    }
    public void UpdateDate(){
        // A new list per call, captured by the callback, so refreshed rows stay apart from the
        // rows held in list.
        final List<ListBean.ResultBean.ContentsBean>updatelist = new ArrayList<>();
        HashMap<String,String>map=Apputils.GetHashmap();
        // Clears the common parameters, so the refresh posts an empty map and, unlike addDate, no
        // lastJanesiTime.
        map.clear();
        Showdialog();
        Networks.Postutils(HttpUtils.videolist, getActivity(), map, gRecycleView, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                ListBean listBean= Apputils.gson.fromJson(s,ListBean.class);
                updatelist.addAll(listBean.getResult().getTop());
                updatelist.addAll(listBean.getResult().getContents());
                if (listBean.getResult().getContents().size()!=0){
                    stoptime=listBean.getResult().getContents().get(listBean.getResult().getContents().size()-1).getJanesiTime();
                    // Here the cache is rewritten only when contents are non-empty, so an empty
                    // refresh keeps the previous cached response.
                    ShapreUtils.Showshare("video",s);
                }
                videoAdter.UpdateAddList(updatelist);
                dismissDialog();
            }

            @Override
            public void Error() {
                dismissDialog();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        PublisUtils.Updatevideotype=2;
    }

    public void addDate(){
        HashMap<String, String> map=Apputils.GetHashmap();
        final List<ListBean.ResultBean.ContentsBean>addlist=new ArrayList<>();
        System.out.println(stoptime+"stoptime");
        // Sends the cursor from the last page that had contents; if the last response was empty,
        // the same cursor is sent again.
        map.put("lastJanesiTime", stoptime);
        Showdialog();
        Networks.Postutils(HttpUtils.videolist, getActivity(), map, gRecycleView, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                ListBean listBean = Apputils.gson.fromJson(s, ListBean.class);
                addlist.addAll(listBean.getResult().getTop());
                addlist.addAll(listBean.getResult().getContents());
                if (listBean.getResult().getContents().size()!= 0) {
                    stoptime=listBean.getResult().getContents().get(listBean.getResult().getContents().size()-1).getJanesiTime();
                }
                videoAdter.AddList(addlist);
                dismissDialog();
            }

            @Override
            public void Error() {
                dismissDialog();
            }
        });
    }

}
