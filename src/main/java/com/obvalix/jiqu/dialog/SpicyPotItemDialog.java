/*
 * Shows how much cash the previous day's coins were exchanged for, with the amount in large type
 * and a line naming the coin count. One button opens ThedetailActivity and closes the dialog, and
 * the other only closes it. money and coin are written to the saved state and read back in
 * onCreate, so they survive the framework re-creating the fragment.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.obvalix.jiqu.Activity.ThedetailActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;

public class SpicyPotItemDialog extends ViewBaseDialog implements View.OnClickListener {
    @Override
    void Init() {
        setIsopen(2);
        nummoey = (TextView) mView.findViewById(R.id.nummoey);
        coinnum = (TextView) mView.findViewById(R.id.coinnum);
        gomoney = (TextView) mView.findViewById(R.id.gomoney);
        gotherite = (TextView) mView.findViewById(R.id.gotherite);
        gomoney.setOnClickListener(this);
        gotherite.setOnClickListener(this);

        // Sizes the amount at 52dip and the one-character currency suffix at 14dip. money must be
        // non-null here, since its length marks where the split falls. For example, money "1.25"
        // gives "1.25元" with spans 0 to 4 and 4 to 5.
        SpannableString spannableString = new SpannableString(money + "元");
        spannableString.setSpan(new AbsoluteSizeSpan(52, true)
                , 0,
                money.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true)
                , money.length(),
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nummoey.setText(spannableString);
        // coin is inserted as passed, with no formatting.
        coinnum.setText("昨日你的" + coin + "金币，已兑换成零钱。");
    }

    @Override
    int Layout() {
        return R.layout.spicypot_item_dialog_layout;
    }

    /**
     * The framework uses this constructor on re-creation, and onCreate then fills money and coin
     * from the saved Bundle.
     */
    public SpicyPotItemDialog() {
    }

    /**
     * When the framework re-creates the fragment through the no-arg constructor, money and coin
     * come back from the saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            money = savedInstanceState.getString("money");
            coin = savedInstanceState.getString("coin");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys "money" and "coin" must match the ones read in onCreate, or the restored fields
        // come back null.
        super.onSaveInstanceState(outState);
        outState.putString("money", money);
        outState.putString("coin", coin);
    }

    @SuppressLint("ValidFragment")
    public SpicyPotItemDialog(String money, String coin) {
        this.money = money;
        this.coin = coin;
    }

    String money, coin;
    TextView nummoey, coinnum, gomoney, gotherite;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gomoney:
                // Passes the string "1" to Apputils.StartoneActvity along with the target
                // activity, then closes this dialog.
                Apputils.StartoneActvity(getActivity(), ThedetailActivity.class, "1");
                dismiss();
                break;
            case R.id.gotherite:
                dismiss();
                break;
        }
    }
}
