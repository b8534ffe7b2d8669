package com.obvalix.jiqu.dialog;

import android.view.View;
import android.widget.TextView;

import com.obvalix.jiqu.R;

/**
 * Shown once a withdrawal request is accepted. Both buttons only report to the listener, which
 * dismisses the dialog and goes on (share, or straight to the income detail).
 */
public class ExchangeCashDialog extends ViewBaseDialog implements View.OnClickListener {
    TextView exchange_share, exchange_close;
    private ExCashCallback listener;

    @Override
    void Init() {
        setIsopen(2);
        exchange_share = mView.findViewById(R.id.exchange_share);
        exchange_close = mView.findViewById(R.id.exchange_close);
        exchange_share.setOnClickListener(this);
        exchange_close.setOnClickListener(this);
    }

    @Override
    int Layout() {
        return R.layout.dialog_exchange_cash;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exchange_share:
                listener.onPager();
                break;
            case R.id.exchange_close:
                listener.onClose();
                break;
        }
    }

    public void setListener(ExCashCallback listener) {
        this.listener = listener;
    }

    public interface ExCashCallback {
        void onPager();

        void onClose();
    }
}
