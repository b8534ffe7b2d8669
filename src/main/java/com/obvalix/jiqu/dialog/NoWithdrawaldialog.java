/*
 * Shows how many task days remain and whether today's tasks are done, from two strings given to
 * the constructor, and closes on its OK button. Both strings are written to the saved Bundle and
 * read back in onCreate, so Init still has them after re-creation.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvalix.jiqu.R;

/**
 * The 1-yuan withdrawal is not open yet: residueDays more days of tasks are needed. completeToday
 * ("true" or not, as one_apply's success) says whether today's tasks are done.
 */
public class NoWithdrawaldialog extends ViewBaseDialog {
    TextView nowithdrawal_days, nowithdrawal_today, nowithdrawal_ok;
    String residueDays, completeToday;

    public NoWithdrawaldialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            residueDays = savedInstanceState.getString("residueDays");
            completeToday = savedInstanceState.getString("completeToday");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("residueDays", residueDays);
        outState.putString("completeToday", completeToday);
    }

    @SuppressLint("ValidFragment")
    public NoWithdrawaldialog(String residueDays, String completeToday) {
        this.residueDays = residueDays;
        this.completeToday = completeToday;
    }

    @Override
    void Init() {
        nowithdrawal_days = mView.findViewById(R.id.nowithdrawal_days);
        nowithdrawal_today = mView.findViewById(R.id.nowithdrawal_today);
        nowithdrawal_ok = mView.findViewById(R.id.nowithdrawal_ok);
        // residueDays goes into the sentence as given, with no parsing; for "3" the text reads
        // 再完成3天任务即可提现1元.
        nowithdrawal_days.setText("再完成" + residueDays + "天任务即可提现1元");
        // Only the exact string "true" counts as done; null, "false" or "TRUE" all show the
        // not-done text. Calling equals on the literal keeps a null completeToday from throwing.
        if ("true".equals(completeToday)) {
            nowithdrawal_today.setText("今日任务已完成");
        } else {
            nowithdrawal_today.setText("今日任务未完成");
        }
        nowithdrawal_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    int Layout() {
        return R.layout.dialog_no_withdrawal;
    }
}
