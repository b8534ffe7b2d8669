package com.obvalix.jiqu.dialog;

import android.view.View;
import android.widget.TextView;

import com.obvalix.jiqu.R;

/**
 * Explains how reading earns coins. The reader pages dismiss it before showing GoldRewardDialog.
 */
public class GoldDirectionsDialog extends ViewBaseDialog {
    TextView directions_ok;

    @Override
    void Init() {
        directions_ok = mView.findViewById(R.id.directions_ok);
        directions_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    int Layout() {
        return R.layout.dialog_gold_directions;
    }
}
