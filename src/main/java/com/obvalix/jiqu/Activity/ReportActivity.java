/*
 * Screen that loads a list of report reasons from the server, lets the user pick one, and posts it
 * with a target id and type taken from the launching intent. Init reads extras t1 and t2 after
 * initRecycler has already sent the list request, and maps the type through
 * Apputils.getArticleType before use. mTips holds the chosen reason text and is shared by the list
 * callback, the checkbox listener and the submit button. It starts empty and is set to the first
 * reason once the list arrives. Submission is refused while mTips is empty, and doSubmit also
 * refuses an empty mapped type.
 */
package com.obvalix.jiqu.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvalix.jiqu.Adpter.ReprotListAdapter;
import com.obvalix.jiqu.Bean.Basebean;
import com.obvalix.jiqu.Bean.ReportListBean;
import com.obvalix.jiqu.Interface.OnReportCheckBoxChecked;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class ReportActivity extends Baseactivity {


    @BindView(R.id.report_list)
    RecyclerView mReportList;
    @BindView(R.id.btn_sub)
    TextView mBtnSub;
    /**
     * The reason strings returned by the server, which are also the adapter's data.
     */
    private List<String> mBeanList;
    private ReprotListAdapter mAdapter;
    /**
     * An empty string means no reason is chosen, and it is compared with "" before submitting.
     */
    private String mTips = "";
    private String mTargetId;
    private String mType;

    @Override
    protected void Init() {
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        setOneToolBar("举报", true);
        initRecycler();
        setStatusbarColor("");
        Intent intent = getIntent();
        // Read after initRecycler has sent its request. doSubmit only runs on a button tap, so
        // both values are set by then.
        mTargetId = intent.getStringExtra("t1");
        mType = intent.getStringExtra("t2");
        mType = Apputils.getArticleType(mType);
    }

    private void initRecycler() {
        mReportList.setLayoutManager(new LinearLayoutManager(this));
        mReportList.setNestedScrollingEnabled(false);
        mAdapter = new ReprotListAdapter(this);
        mReportList.setAdapter(mAdapter);
        getReportList();
        // A checkbox tap records the reason text and also moves the adapter's checked position, so
        // the shown selection and mTips stay in step.
        mAdapter.setOnCheckBoxCheckedListener(new OnReportCheckBoxChecked() {
            @Override
            public void onChecked(int posintion, String content) {
                mTips = content;
                mAdapter.setChackedPosition(posintion);
            }
        });
        mBtnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(mTips)) {
                    Apputils.ShowToasts("请选择举报类型");
                    return;
                }
                doSubmit();
            }
        });
    }

    private void doSubmit() {
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("targetId", mTargetId);
        map.put("message", mTips);
        map.put("type", mType);
        System.out.println(mTargetId + "===" + mTips + "===" + mType);
        // The map is already filled at this point, so the empty-type check only stops the request.
        // A null type passes this check because "".equals(null) is false.
        if ("".equals(mType)) {
            Apputils.ShowToasts("举报类型为空");
            return;
        }
        showDialog();
        Networks.Postutils(HttpUtils.do_report, this, map, new InterfaceBrek() {
            @Override
            public void Resp(String response) {
                // The parsed reply's message is not used. Any reply that reaches Resp is treated
                // as success: it shows the toast and closes the screen.
                Basebean bean = Apputils.gson.fromJson(response, Basebean.class);
                bean.getMsg();
                ToastUtils.Gravity("举报成功");
                finish();
                dismissDialog();
            }

            @Override
            public void Error() {
                dismissDialog();
            }
        });

    }

    private void getReportList() {
        showDialog();
        HashMap<String, String> map = Apputils.GetHashmap();
        Networks.Postutils(HttpUtils.reportlist, this, map, new InterfaceBrek() {
            @Override
            public void Resp(String response) {
                ReportListBean reportListBean = Apputils.gson.fromJson(response, ReportListBean.class);
                mBeanList = reportListBean.getResult();
                // An empty or missing list leaves mTips empty, so the submit button keeps showing
                // the choose-type toast.
                if (mBeanList == null || mBeanList.isEmpty()) {
                    dismissDialog();
                    return;
                }
                System.out.println(mBeanList.size() + "=====================");
                mAdapter.setDate(mBeanList);
                dismissDialog();
                // Preselects the first reason as the default, so the user can submit without
                // tapping. The adapter's checked position is not changed here.
                mTips = mBeanList.get(0);
            }

            @Override
            public void Error() {
                dismissDialog();
            }
        });
    }

    @Override
    protected int Layout() {
        return R.layout.activity_report;
    }
}
