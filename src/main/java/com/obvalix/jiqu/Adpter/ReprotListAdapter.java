/*
 * Renders a single-choice list of string options, each row with a check box that mirrors
 * clickPosition. A row tap only reports the position and text to the OnReportCheckBoxChecked
 * listener. The check mark moves when the caller passes the position to setChackedPosition, which
 * redraws every row.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvalix.jiqu.Interface.OnReportCheckBoxChecked;
import com.obvalix.jiqu.R;

public class ReprotListAdapter extends BaseRecyclerViewAdapter{

    private OnReportCheckBoxChecked checkBoxCheckedListener;
    private boolean isSignalChoose=true;
    /**
     * Starts at 0, so the first row shows as checked before any tap.
     */
    private int clickPosition = 0;
    public ReprotListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final Object item) {

        RelativeLayout relativeLayout = (RelativeLayout) holder.findviewById(R.id.content);
        TextView textView = (TextView)holder.findviewById(R.id.tv_title);
        CheckBox box = (CheckBox) holder.findviewById(R.id.check_box);
        //点击事件由parent(relativeLayout)处理
        box.setClickable(false);
        //设置title
        textView.setText((String) item);

        //处理选中状态
        if(clickPosition==position){
            // Both branches set the box, so a recycled row does not keep an old check.
            box.setChecked(true);
        }else{
            box.setChecked(false);
        }
        //监听，点击条目时回调选中
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not change clickPosition here; the listener must be set before
                // a tap and must call setChackedPosition to move the mark.
                checkBoxCheckedListener.onChecked(position,(String) item);
            }
        });


    }

    public void setOnCheckBoxCheckedListener(OnReportCheckBoxChecked listener) {
        this.checkBoxCheckedListener = listener;
    }

    /**
     * 更新数据选中状态
     * @param position
     */
    public void setChackedPosition(int position) {
        clickPosition = position;
        //刷新数据
        notifyDataSetChanged();
    }
    @Override
    protected int inflaterItemLayout(int position) {
        return R.layout.item_report_list;
    }
}
