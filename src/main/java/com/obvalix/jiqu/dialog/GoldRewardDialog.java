package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.TextView;

import com.obvalix.jiqu.Interface.DialogDimessinf;
import com.obvalix.jiqu.R;

/**
 * Coins earned by reading, in the layout ToastUtils.TaskToast also uses. Empty or missing coins
 * keep the layout's text. A touch outside closes it, and the optional listener hears when it goes
 * away.
 */
public class GoldRewardDialog extends ViewBaseDialog {
    TextView txt_num;
    String coins;
    DialogDimessinf dialogDimessinf;

    public GoldRewardDialog() {
    }

    @SuppressLint("ValidFragment")
    public GoldRewardDialog(String coins, DialogDimessinf dialogDimessinf) {
        this.coins = coins;
        this.dialogDimessinf = dialogDimessinf;
    }

    @Override
    void Init() {
        txt_num = mView.findViewById(R.id.txt_num);
        if (coins != null && !coins.equals("")) {
            txt_num.setText(coins);
        }
    }

    @Override
    int Layout() {
        return R.layout.dialog_gold_reward;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogDimessinf != null) {
            dialogDimessinf.Update();
        }
    }
}
