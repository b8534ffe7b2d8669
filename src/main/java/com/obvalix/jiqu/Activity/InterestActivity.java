/*
 * Shows twelve fixed interest categories in a three-column grid and keeps a running count of how
 * many the user has selected, updated by the adapter's selection callback. The sure button's text
 * turns white once the count reaches three and red below that. Tapping the button with three or
 * more selected saves an "interest" flag of "1" and closes the screen; otherwise a toast asks the
 * user to pick at least three.
 */
package com.obvalix.jiqu.Activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvalix.jiqu.Adpter.InterestAdapter;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InterestActivity extends Baseactivity{
    @BindView(R.id.list_selected)
    RecyclerView listSelected;
    @BindView(R.id.sure)
    Button sure;
    private List<String> mLocalData = new ArrayList<>();
    /**
     * Net number of selected items. It relies on the adapter reporting a "0" for each deselection
     * of an item it earlier reported as "1".
     */
    private int selectCount = 0;
    private InterestAdapter adapter;

    @Override
    protected void Init() {
        getSwipeBackLayout().setEnableGesture(false);
        mLocalData.add("娱乐");
        mLocalData.add("搞笑");
        mLocalData.add("健康");
        mLocalData.add("科技");
        mLocalData.add("游戏");
        mLocalData.add("旅游");
        mLocalData.add("星座");
        mLocalData.add("历史");
        mLocalData.add("房产");
        mLocalData.add("美食");
        mLocalData.add("体育");
        mLocalData.add("时尚");
        // Three columns over twelve entries gives four rows.
        listSelected.setLayoutManager(new GridLayoutManager(this, 3));
        adapter= new InterestAdapter(this);
        adapter.setDate(mLocalData);
        listSelected.setAdapter(adapter);
        listSelected.setNestedScrollingEnabled(false);
        adapter.setListener(new InterestAdapter.InterestSelectInterface() {
            @Override
            public void setOnItemClick(String type) {
                // Any type other than "1" or "0" leaves the count unchanged but still reapplies
                // the button colour.
                if (type.equals("1")){
                    selectCount++;
                }else if (type.equals("0")){
                    selectCount--;
                }
                // Example: picking three items makes the count 3 and the text white; dropping one
                // makes it 2 and the text red again.
                if (selectCount>=3){
                    sure.setTextColor(ContextCompat.getColor(InterestActivity.this,R.color.white));

                }else {
                    sure.setTextColor(ContextCompat.getColor(InterestActivity.this,R.color.red_text));

                }
            }
        });
    }

    @Override
    protected int Layout() {
        return R.layout.activity_interest;
    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        if (selectCount>=3){
            // Only this flag is saved; the chosen category names are not stored here.
            ShapreUtils.Showshare("interest","1");
            finish();
        }else{
            ToastUtils.Gravity("请至少选择3个兴趣频道");
        }
    }
}
