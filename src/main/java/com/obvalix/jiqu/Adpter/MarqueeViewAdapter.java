/*
 * Feeds an XMarqueeView with withdrawal entries. Each GetApplyflowBean.ResultBean becomes one
 * scrolling line with the user's avatar and a coloured message.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalix.jiqu.Bean.GetApplyflowBean;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<GetApplyflowBean.ResultBean> {

    private Context mContext;

    public MarqueeViewAdapter(List<GetApplyflowBean.ResultBean> datas, Context context) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withlroller_item_ayout, null);
        return view;
    }

    @Override
    public void onBindView(View container, View view, int position) {
        ImageView useimg = (ImageView)view.findViewById(R.id.useimg);
        TextView tx =(TextView)view.findViewById(R.id.tx_tiltle);
        // Loads the avatar from getAvator into useimg through GlideUtils.ImgGlideUser.
        GlideUtils.ImgGlideUser(mContext,mDatas.get(position).getAvator(),useimg);
        // Apputils.setTextColor combines the nickname with 发起了, the amount with 元, the colour
        // #FD4844 and 提现 into HTML, which Html.fromHtml renders as styled text.
        tx.setText(Html.fromHtml(Apputils.setTextColor(mDatas.get(position).getNickName()+"发起了"
                ,mDatas.get(position).getAmount()+"元", "#FD4844","提现")));
    }
}
