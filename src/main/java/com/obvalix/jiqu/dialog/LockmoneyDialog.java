/*
 * Shows a fixed notice inflated from dialog_lockmoney; its one control, lock_ok, only dismisses
 * the dialog, and nothing is read or sent.
 */
package com.obvalix.jiqu.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvalix.jiqu.R;

/**
 * Withdrawals are locked for this account (isWithdraw "1").
 */
public class LockmoneyDialog extends FrameworkDialog {
    View mView;
    TextView lock_ok;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself.
        mView = inflater.inflate(R.layout.dialog_lockmoney, container, false);
        lock_ok = mView.findViewById(R.id.lock_ok);
        lock_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return mView;
    }
}
