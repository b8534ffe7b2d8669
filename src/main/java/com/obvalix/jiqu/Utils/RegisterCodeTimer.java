package com.obvalix.jiqu.Utils;

import android.os.CountDownTimer;
import android.os.Handler;

/**
 * Resend countdown of the SMS code: every tick sends IN_RUNNING with the text "Ns", the end sends
 * END_RUNNING with "重新获取", to the handler.
 */
public class RegisterCodeTimer extends CountDownTimer {
    public static final int IN_RUNNING = 1001;
    public static final int END_RUNNING = 1002;
    private final Handler handler;

    public RegisterCodeTimer(long millisInFuture, long countDownInterval, Handler handler) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (handler != null) {
            handler.obtainMessage(IN_RUNNING, millisUntilFinished / 1000 + "s").sendToTarget();
        }
    }

    @Override
    public void onFinish() {
        if (handler != null) {
            handler.obtainMessage(END_RUNNING, "重新获取").sendToTarget();
        }
    }
}
