/*
 * Shows a list of withdrawal records in a vertical RecyclerView, with an empty-state layout when
 * there are none. Init sets up the toolbar, the adapter and an empty list, then posts the record
 * request. The response callback parses the JSON with Gson and either fills the adapter or keeps
 * the placeholder. The gomoney button goes back to MainActivity and closes this screen.
 */
package com.obvalix.jiqu.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvalix.jiqu.Adpter.WithdrawalRecordAdpter;
import com.obvalix.jiqu.Bean.MyWithdrawalListBean;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordAcivity extends Baseactivity {
    @BindView(R.id.recyw)
    RecyclerView recyw;
    @BindView(R.id.nodate)
    LinearLayout nodate;
    /**
     * Initial empty list handed to the adapter; a response with records replaces it rather than
     * adding to it.
     */
    List<String> date;
    WithdrawalRecordAdpter withdrawalRecordAdpter;
    @BindView(R.id.gomoney)
    TextView gomoney;

    @Override
    protected int Layout() {
        return R.layout.withdrawal_record_layout_main;  //我的提现记录
    }

    @Override
    protected void Init() {
        //初始化设置
        setOneToolBar("提现记录",true);
        setStatusbarColor("");
        // The layout manager has to be set or the RecyclerView lays out no rows.
        recyw.setLayoutManager(new LinearLayoutManager(this));
        withdrawalRecordAdpter = new WithdrawalRecordAdpter(this);
        recyw.setAdapter(withdrawalRecordAdpter);
        date = new ArrayList<>();
        withdrawalRecordAdpter.setDate(date);
        NetworkDate();
        // The placeholder starts visible; only a response with a non-empty result hides it.
        nodate.setVisibility(View.VISIBLE);
    }


    //网络请求
    public void NetworkDate() {
        //上传参数
        Networks.Postutils(HttpUtils.Recordlist, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String json) {
                // Parses the whole response into MyWithdrawalListBean; the list checked below
                // comes from getResult.
                MyWithdrawalListBean metdatalist = Apputils.getGson().fromJson(json,MyWithdrawalListBean.class);
                // With zero records the placeholder stays visible and the adapter keeps the
                // initial empty list.
                if(metdatalist.getResult().size()==0) {
                    nodate.setVisibility(View.VISIBLE);
                }else{
                    // Gives the adapter the response list in place of the initial one, then hides
                    // the placeholder.
                    withdrawalRecordAdpter.setDate(metdatalist.getResult());
                    nodate.setVisibility(View.GONE);
                }


            }

            // Failures are ignored, so after an error the screen stays as Init left it, with the
            // placeholder shown.
            @Override
            public void Error() {

            }
        });
    }



    @OnClick(R.id.gomoney)
    public void onClick(View view) {
        // Only the gomoney id leads anywhere; any other id does nothing.
        if(view.getId()==R.id.gomoney){
            // Opens MainActivity through Apputils with the argument "3", then finishes this
            // activity so it does not stay on the back stack.
            Apputils.StartoneActvity(this,MainActivity.class,"3");
            finish();
        }
    }
}
