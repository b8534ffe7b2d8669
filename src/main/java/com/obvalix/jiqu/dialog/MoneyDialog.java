/*
 * Displays a count given at construction and closes on its one button, first calling
 * homeFragment.mengceng when a HomeFragment was passed in. count survives re-creation through the
 * saved Bundle. homeFragment is not saved, so a re-created dialog closes without the mengceng
 * call.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvalix.jiqu.Fragment.HomeFragment;
import com.obvalix.jiqu.R;

/**
 * Shows the newcomer red packet's amount (getRedBagsCount). Closing it from the home screen goes on
 * to the home guide, as closing Thecoupleredddialog does.
 */
public class MoneyDialog extends ViewBaseDialog {
    TextView money_count, money_ok;
    String count;
    HomeFragment homeFragment;

    public MoneyDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Only a re-created dialog reaches this; on first creation the constructor has set
            // count.
            count = savedInstanceState.getString("count");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("count", count);
    }

    @SuppressLint("ValidFragment")
    public MoneyDialog(String count) {
        this.count = count;
    }

    @SuppressLint("ValidFragment")
    public MoneyDialog(String count, HomeFragment homeFragment) {
        this.count = count;
        this.homeFragment = homeFragment;
    }

    @Override
    void Init() {
        setIsopen(2);
        money_count = mView.findViewById(R.id.money_count);
        money_ok = mView.findViewById(R.id.money_ok);
        // Concatenating with "" turns a null count into the text "null" rather than passing null
        // to setText.
        money_count.setText(count + "");
        money_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // homeFragment is null when opened from a reader page.
                if (homeFragment != null) {
                    // Called before dismiss, while the dialog is still attached.
                    homeFragment.mengceng();
                }
                dismiss();
            }
        });
    }

    @Override
    int Layout() {
        return R.layout.dialog_money;
    }
}
