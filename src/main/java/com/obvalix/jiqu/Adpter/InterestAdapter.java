/*
 * Shows interest labels as toggle chips. Each row's interest_tag text holds "0" or "1" as its
 * selected state. A tap flips that state, swaps the label's text colour and background, and passes
 * the new state to the InterestSelectInterface listener. The selection lives only in the views, so
 * every bind resets a row to unselected.
 */
package com.obvalix.jiqu.Adpter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.obvalix.jiqu.R;

public class InterestAdapter extends BaseRecyclerViewAdapter<String> {

    private InterestSelectInterface interestSelectInterface;
    private Context ctx;

    public InterestAdapter(Context context) {
        super(context);
        ctx = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final String item) {
        final TextView interest_label = holder.findviewById(R.id.interest_label);
        final TextView interest_tag = holder.findviewById(R.id.interest_tag);
        interest_label.setText(item);
        // Binding resets the chip to unselected: tag "0", red text and the btshape2_1 background.
        interest_tag.setText("0");
        interest_label.setTextColor(ContextCompat.getColor(ctx, R.color.red_text));
        interest_label.setBackground(ContextCompat.getDrawable(ctx, R.drawable.btshape2_1));
        interest_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips "0" to "1" (white text, btshape2) or "1" back to "0"; any other tag text
                // is left unchanged.
                if (interest_tag.getText().toString().equals("0")) {
                    interest_tag.setText("1");
                    interest_label.setTextColor(ContextCompat.getColor(ctx,
                            R.color.white));
                    interest_label.setBackground(ContextCompat.getDrawable(ctx,
                            R.drawable.btshape2));
                } else if (interest_tag.getText().toString().equals("1")) {
                    interest_tag.setText("0");
                    interest_label.setTextColor(ContextCompat.getColor(ctx,
                            R.color.red_text));
                    interest_label.setBackground(ContextCompat.getDrawable(ctx,
                            R.drawable.btshape2_1));
                }
                // The listener receives only the new state, "1" or "0", not the position or the
                // label.
                if (interestSelectInterface != null) {
                    interestSelectInterface.setOnItemClick(interest_tag.getText().toString());
                }
            }
        });
    }

    public void setListener(InterestSelectInterface interestSelectInterface) {
        this.interestSelectInterface = interestSelectInterface;
    }

    @Override
    protected int inflaterItemLayout(int viewType) {
        return R.layout.item_interest_select;
    }

    /**
     * Callback for chip taps; the argument is the chip's state after the tap.
     */
    public interface InterestSelectInterface{
        void setOnItemClick(String type);
    }
}
