/*
 * Income detail screen: Init sets the toolbar, reads the "t1" extra into type and puts
 * Tab1Fragment and Tab2Fragment into the wechat_friend pager. BalanceFlow and GoldDate are public
 * loaders that set the given adapter's type (0 for balance, 1 for gold), post to their endpoint
 * and pass the parsed records to that adapter. Both share the list field: each clears it before
 * its request and replaces it with the response list.
 */
package com.obvalix.jiqu.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obvalix.jiqu.Adpter.DetailAdpter;
import com.obvalix.jiqu.Adpter.TabRecyviewAdpter;
import com.obvalix.jiqu.Bean.MymoneyingBean;
import com.obvalix.jiqu.Fragment.Tab1Fragment;
import com.obvalix.jiqu.Fragment.Tab2Fragment;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Test.FragAdapter;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;

import java.util.ArrayList;
import java.util.List;

public class TestActivitys extends Baseactivity {
    TabRecyviewAdpter tabAdpter;
    @BindView(R.id.wechat_friend)
    ViewPager wechat_friend;
    DetailAdpter detailAdpter;
    DetailAdpter detas;
    /**
     * Shared result list; each loader reassigns it on a non-empty response, so whichever response
     * arrives last is what the field holds.
     */
    List<MymoneyingBean.ResultBean> list;
    String mymeoey;
    List<String> datelist;
    String type="1";
    @Override
    protected void Init() {
        setOneToolBar("收入明细",true);
        setStatusbarColor("");
        this.list = new ArrayList<>();
        detailAdpter = new DetailAdpter(TestActivitys.this);
        detas=new DetailAdpter(TestActivitys.this);
        // Overwrites the "1" default and is null when the extra is missing.
        type=getIntent().getStringExtra("t1");
        // Local list of pages, which shadows the list field.
        List<Fragment> list=new ArrayList<>();
        list.add(new Tab1Fragment());
        list.add(new Tab2Fragment());
        FragAdapter fragAdapter=new FragAdapter(getSupportFragmentManager(),list);
        wechat_friend.setAdapter(fragAdapter);

    }



    public void BalanceFlow(final DetailAdpter detailAdpter) {
        detailAdpter.setType(0);
        list.clear();
        showDialog();
        Networks.Postutils(HttpUtils.BalanceFlow, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                MymoneyingBean listss = Apputils.gson.fromJson(s, MymoneyingBean.class);
                // An empty result gives the adapter a fresh empty list and leaves the field
                // cleared.
                if (listss.getResult().size() == 0) {
                    detailAdpter.setDate(new ArrayList<MymoneyingBean.ResultBean>());
                } else {
                    list = listss.getResult();
                    // A null entry follows the records, so 3 records reach the adapter as 4 items.
                    list.add(null);
                    detailAdpter.setDate(list);
                }
                dismissDialog();
            }

            @Override
            public void Error() {
                dismissDialog();
            }
        });
    }

    public void GoldDate(final DetailAdpter detailAdpters) {
        showDialog();
        list.clear();
        detailAdpters.setType(1);
        Networks.Postutils(HttpUtils.Goldelist, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                // Here the dialog closes before parsing, whereas BalanceFlow closes it after
                // setting the data.
                dismissDialog();
                MymoneyingBean listss = Apputils.gson.fromJson(s, MymoneyingBean.class);
                if (listss.getResult().size() == 0) {
                    detailAdpters.setDate(new ArrayList<MymoneyingBean.ResultBean>());
                } else {
                    list = listss.getResult();
                    list.add(null);
                    detailAdpters.setDate(list);
                }
            }

            @Override
            public void Error() {
                dismissDialog();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int Layout() {
        return R.layout.test_main_layout;
    }
}
