/*
 * Shows search results for the keyword in extra t1 in a GRecycleView, with pull-to-refresh and
 * load-more paging. initData fetches the first page, and each reply's last item time is kept in
 * mLastItemTime. loadMoreData sends that time as lastJanesiTime to get the next page, and doPull
 * clears it and reruns initData. The adapter is created once, by doNoData on the first non-empty
 * first page, over that reply's result bean. Later pages reach it through UPdate or Adddate.
 */
package com.obvalix.jiqu.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvalix.jiqu.Adpter.SearchListAdapter;
import com.obvalix.jiqu.Bean.SearchResultBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GRecycleView;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.Therefresh;
import com.obvalix.jiqu.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultActivity extends Baseactivity {
    @BindView(R.id.recys)
    GRecycleView mRecys;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    private SearchListAdapter mAdapter;
    /**
     * Replaced by each reply's result. The adapter is built from whichever one is current when it
     * is first created.
     */
    private SearchResultBean.ResultBean mResultBean = new SearchResultBean.ResultBean();
    private String content;
    /**
     * Paging cursor. It is empty before any page arrives, then holds the janesi time of the last
     * item received.
     */
    private String mLastItemTime = "";
    private List<SearchResultBean.ResultBean.ContentsBean> mContents = new ArrayList<>();

    @Override
    protected void Init() {
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        setOneToolBar("", true);
        setStatusbarColor("");
        // Onthepull maps to a full refresh, and Thedropdown maps to loading the next page.
        mRecys.setTherefresh(new Therefresh() {

            @Override
            public void Onthepull() {
                doPull();
            }

            @Override
            public void Thedropdown() {
                doUp();
            }
        });
        initData();
    }

    private void doFillList() {
        // Created only once. Later replies reuse the adapter through UPdate or Adddate.
        if (mAdapter == null) {
            mAdapter = new SearchListAdapter(this, mResultBean);
            mRecys.getRecyclerView().setAdapter(mAdapter);
        }
    }

    private void doPull() {
        mLastItemTime = "";
        mContents.clear();
        initData();
    }

    private void doUp() {
        loadMoreData();
    }

    private void doNoData(SearchResultBean bean) {
        // The code is compared as text, so both a numeric 0 and a string "0" match. A success code
        // with zero contents counts as no data: it shows the empty text and sets
        // mRecys.isSlidingToLast.
        if (("" + bean.getCode()).equals("0") && bean.getResult().getContents().size() != 0) {
            mTvNoData.setVisibility(View.GONE);
            doFillList();
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
            mRecys.isSlidingToLast = true;
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // The keyword is read again on every refresh, so it always comes from the launching
        // intent.
        content = intent.getStringExtra("t1");
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("words", content);
        showDialog();
        Networks.Postutils4000(HttpUtils.content_search, SearchResultActivity.this, map, mRecys, new InterfaceBrek() {
            @Override
            public void Resp(String response) {
                dismissDialog();
                SearchResultBean bean = Apputils.gson.fromJson(response, SearchResultBean.class);
                if (bean == null) {
                    return;
                }
                mResultBean = bean.getResult();
                // On the first load, doNoData creates the adapter with mResultBean, so the UPdate
                // below refreshes that new adapter with the same contents.
                doNoData(bean);
                if (mResultBean == null) return;
                mContents = mResultBean.getContents();
                if (mContents.size() > 0) {

                    // For contents [x, y, z], the cursor becomes z's janesi time, which
                    // loadMoreData sends next.
                    mLastItemTime = mContents.get(mContents.size() - 1).getJanesiTime();
                    if (mAdapter != null) {
                        mAdapter.UPdate(mContents);
                    }
                }


            }

            @Override
            public void Error() {
                dismissDialog();
            }
        });
    }

    private void loadMoreData() {
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("words", content);
        // When mLastItemTime is empty, as it is after a refresh, the request carries an empty
        // cursor.
        map.put("lastJanesiTime", mLastItemTime);
        showDialog();
        Networks.Postutils4000(HttpUtils.content_search, SearchResultActivity.this, map, mRecys, new InterfaceBrek() {
            @Override
            public void Resp(String response) {
                dismissDialog();
                SearchResultBean bean = Apputils.gson.fromJson(response, SearchResultBean.class);
                if (bean == null) {
                    return;
                }

                mResultBean = bean.getResult();
                if (mResultBean == null) return;
                mContents = mResultBean.getContents();
                if (mContents.size() > 0) {
                    mLastItemTime = mContents.get(mContents.size() - 1).getJanesiTime();
                    // Appends to the existing list. mAdapter is set only once a first page with
                    // contents has arrived.
                    mAdapter.Adddate(mContents);
                } else {
                    // An empty page keeps the previous cursor, so another load-more requests the
                    // same page again and shows the no-more-data toast.
                    mContents.clear();
                    ToastUtil.getShortToastByString(SearchResultActivity.this, "暂时没有更多数据");
                }


            }

            @Override
            public void Error() {
                dismissDialog();
            }
        });
    }

    @Override
    protected int Layout() {
        return R.layout.activity_search_result;
    }
}
