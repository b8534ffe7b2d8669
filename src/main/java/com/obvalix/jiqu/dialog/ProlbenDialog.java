package com.obvalix.jiqu.dialog;

import android.view.View;
import android.widget.TextView;

import com.obvalix.jiqu.R;

/**
 * Help for the income detail screen (its question-mark image). The text is in the layout.
 */
public class ProlbenDialog extends ViewBaseDialog {
    TextView prolben_ok;

    @Override
    void Init() {
        prolben_ok = mView.findViewById(R.id.prolben_ok);
        prolben_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    int Layout() {
        return R.layout.dialog_prolben;
    }
}
