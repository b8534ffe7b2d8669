/*
 * Search entry screen that keeps a search history in shared preferences under the key "searchs" as
 * a JSON array. It starts SearchResultActivity with the chosen keyword. Init sizes the status-bar
 * spacer, then initData loads the history into mListHistory before initListener builds the adapter
 * over that same list. Each change to the history (adding from the keyboard's search action,
 * removing one item, clearing all) updates mListHistory, rewrites or removes the stored JSON, and
 * hands the list to the adapter again. doSearch opens the result screen only when content is
 * non-empty.
 */
package com.obvalix.jiqu.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.obvalix.jiqu.Adpter.SearchHistoryAdapter;
import com.obvalix.jiqu.Interface.SearchHistoryItemClickListener;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Baseactivity {
    /**
     * 搜索关键字
     */
    private String content;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.list_search)
    RecyclerView mListSearch;
    private String mJson;
    private Gson mGson;
    /**
     * Raw list shared with the adapter. Newest searches are inserted at index 0.
     */
    private List mListHistory = new ArrayList();
    private SearchHistoryAdapter mSearchHistoryAdapter;
    @BindView(R.id.status_bar)
    View mStatusBar;

    @Override
    protected void Init() {
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        StatusBarUtil.darkMode(this);
        // The cast assumes the status_bar view sits in a LinearLayout. Its height is set to the
        // status bar height so the content starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mStatusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = Apputils.getStatusBar();
        mStatusBar.setVisibility(View.VISIBLE);
        mStatusBar.setLayoutParams(layoutParams);
        initData();
        initListener();


    }

    private void initData() {
        mJson = ShapreUtils.getShare("searchs");
        mGson = new Gson();
        // Gson parses the stored array into an ArrayList. A missing or empty stored value parses
        // to null, hence the null check.
        ArrayList list = mGson.fromJson(mJson, ArrayList.class);
        if (list != null) {
            mListHistory.addAll(list);
        }
    }

    private void initListener() {
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false lets other actions
                // keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    content = mEditSearch.getText().toString().trim();
                    // Skips duplicates and blank input, so repeating a search does not move it to
                    // the top. For history [a, b] and input "b", the list stays [a, b].
                    if (!mListHistory.contains(content) && !"".equals(content)) {
                        mListHistory.add(0, content);
                    }
                    // The history is saved and the adapter refreshed even when nothing was added.
                    // doSearch then shows the empty-input toast for blank text.
                    mJson = mGson.toJson(mListHistory);
                    ShapreUtils.Showshare("searchs", mJson);
                    mSearchHistoryAdapter.setDate(mListHistory);
                    doSearch();
                    if (TextUtils.isEmpty(content)) {
                        return true;
                    }
                    return true;
                }
                return false;
            }
        });

        mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the stored key instead of writing an empty array, so the next initData
                // finds nothing and starts with an empty list.
                ShapreUtils.remove("searchs");
                mListHistory.clear();
                mJson = "";
                mSearchHistoryAdapter.setDate(mListHistory);
                Apputils.ShowToasts("搜索历史已清空");
            }
        });
        mListSearch.setLayoutManager(new LinearLayoutManager(this));
        mListSearch.setNestedScrollingEnabled(false);
        mSearchHistoryAdapter = new SearchHistoryAdapter(this);
        mListSearch.setAdapter(mSearchHistoryAdapter);
        mSearchHistoryAdapter.setDate(mListHistory);
        mSearchHistoryAdapter.setOnClickListener(new SearchHistoryItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Items come from parsed JSON, so they are cast to String. The tapped entry
                // becomes content and is searched without moving in the history.
                content = (String) mListHistory.get(position);
                doSearch();
            }

            @Override
            public void onRemoveClick(int position) {
                // position must be a valid index of mListHistory, the list the adapter was given,
                // or remove throws.
                mListHistory.remove(position);
                mJson = mGson.toJson(mListHistory);
                mSearchHistoryAdapter.setDate(mListHistory);
                ShapreUtils.Showshare("searchs", mJson);
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void doSearch() {
        if (content != null && !"".equals(content)) {
            // The keyboard is hidden before the result screen opens. SearchResultActivity reads
            // its keyword from extra t1.
            Apputils.hiddenInput(this);
            Apputils.StartoneActvity(this, SearchResultActivity.class, content);

        } else {
            Apputils.ShowToasts("输入内容为空");
        }
    }

    @Override
    protected int Layout() {
        return R.layout.activity_search;
    }
}
