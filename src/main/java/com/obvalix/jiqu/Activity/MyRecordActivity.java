/*
 * Lists records kept on the device, newest first, and lets the user delete them all through a
 * toolbar text button. Init sets up the toolbar and the button once. onResume builds a new adapter
 * and reloads the records every time the activity comes back to the front. The list and the
 * no-data text are always shown opposite to each other, according to the record count.
 */
package com.obvalix.jiqu.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvalix.jiqu.Adpter.MyrecordAdpter;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.ShapreUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyRecordActivity extends Baseactivity {

    @BindView(R.id.recyws)
    RecyclerView recyw;

    @BindView(R.id.righttx)
    TextView righttx;

    @BindView(R.id.ac_my_record_no_data)
    TextView mTvNoData;

    MyrecordAdpter myrecordAdpter;


    @Override
    protected void Init() {
        setOneToolBar("历史记录", true);
        setStatusbarColor("");

        righttx.setVisibility(View.VISIBLE);
        righttx.setText("全部删除");

        righttx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgainConfirmDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter and layout manager are made on every resume, so the stored records are
        // read fresh each time.
        myrecordAdpter = new MyrecordAdpter(MyRecordActivity.this);
        myrecordAdpter.setDate(new ArrayList<>());
        recyw.setLayoutManager(new LinearLayoutManager(MyRecordActivity.this));
        recyw.setAdapter(myrecordAdpter);
        List<ListBean.ResultBean.ContentsBean> lists = Apputils.grtLocalRecords();
        // Reversed in place, so the record stored last is shown first.
        Collections.reverse(lists);
        myrecordAdpter.setDate(lists);
        // With 0 records the no-data text shows and the list hides; with 1 or more it is the other
        // way round.
        mTvNoData.setVisibility(lists.size() > 0 ? View.GONE : View.VISIBLE);
        recyw.setVisibility(lists.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void showAgainConfirmDialog() {
        // A hidden list means there is nothing to delete, so no dialog appears.
        if (recyw.getVisibility() == View.GONE) {
            return;
        }
        Apputils.show2BtnNoTitleDialog(this, "确认删除全部浏览记录？", "取消", new View.OnClickListener() {
            // The cancel listener does no work of its own.
            @Override
            public void onClick(View v) {

            }
        }, "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the stored records under the key mylist. The adapter keeps its rows, but
                // they stay hidden until the next onResume reloads an empty list.
                ShapreUtils.remove("mylist");
                recyw.setVisibility(View.GONE);
                mTvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int Layout() {
        return R.layout.recycle_layout;
    }

}
