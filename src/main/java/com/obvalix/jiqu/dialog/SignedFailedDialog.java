/*
 * Shows a fixed failure message from dialog_signed_failed with one button, failed_ok, that only
 * dismisses; Init wires the button and Layout names the resource.
 */
package com.obvalix.jiqu.dialog;

import android.view.View;
import android.widget.TextView;

import com.obvalix.jiqu.R;

/**
 * Sign-in or task claim failed. The text is in the layout.
 */
public class SignedFailedDialog extends ViewBaseDialog {
    TextView failed_ok;

    @Override
    void Init() {
        failed_ok = mView.findViewById(R.id.failed_ok);
        failed_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    int Layout() {
        return R.layout.dialog_signed_failed;
    }
}
