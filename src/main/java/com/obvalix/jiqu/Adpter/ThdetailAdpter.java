/*
 * Binds a row that holds a tab strip and a pager. It writes a coloured exchange line, then builds
 * two tabs whose pages each get a new DetailAdpter with an empty list. The tab strip is linked to
 * the pager only after the pager adapter is set, so the tabs take their titles from that adapter.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import com.obvalix.jiqu.Interface.OnTabRecyviewClike;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;

import java.util.ArrayList;
import java.util.List;

public class ThdetailAdpter extends BaseRecyclerViewAdapter {
    Context context;
    public ThdetailAdpter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, Object item) {
        TabLayout tablayouts = holder.findviewById(R.id.tablayouts);
        ViewPager homeViewPager = holder.findviewById(R.id.homeviewpage);
        TextView duihuan = holder.findviewById(R.id.duihuan);
        // The string from Apputils.setTextColor is parsed as HTML so that its markup shows as
        // styled text.
        duihuan.setText(Html.fromHtml(Apputils.setTextColor("昨日兑换","600金币=0.14元","，汇率","0.654/10000","#f31806")));
        //TabLayout 绑定 ViewPager
        titles = new ArrayList<>();
        titles.add("现金");
        titles.add("金币");
        // The callback reads the tabAdpter field. That field is assigned here, before setAdapter
        // below makes the pager ask for pages.
        tabAdpter = new TabRecyviewAdpter(titles, context, new OnTabRecyviewClike() {
            @Override
            public void Getrecyclerviews(RecyclerView recyclerView, int positions) {
                DetailAdpter detailAdpter  = new DetailAdpter(context);
                    recyclerView.setAdapter(detailAdpter);
                    detailAdpter.setDate(new ArrayList<>());
                    // Runs while a page is being created, after that page's list has its adapter.
                    tabAdpter.Update();
            }
        });
        homeViewPager.setAdapter(tabAdpter);
        tablayouts.setupWithViewPager(homeViewPager);
    }
    /**
     * Both fields are replaced on every bind, so they refer to the row bound last.
     */
    List<String> titles;
    TabRecyviewAdpter tabAdpter;
    @Override
    protected int inflaterItemLayout(int position) {
        return R.layout.topdetail_layout;
    }
}
