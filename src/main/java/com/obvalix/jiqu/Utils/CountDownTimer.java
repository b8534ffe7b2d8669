package com.obvalix.jiqu.Utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Same use as android.os.CountDownTimer: onTick every interval on the main thread, then onFinish.
 * cancel() also holds when called from onTick, and onTick may be called directly to redraw.
 */
public abstract class CountDownTimer {
    private static final int MSG = 1;
    private final long millisInFuture;
    private final long countdownInterval;
    private long stopTimeInFuture;
    private boolean cancelled = false;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    public synchronized final void cancel() {
        cancelled = true;
        handler.removeMessages(MSG);
    }

    public synchronized final CountDownTimer start() {
        cancelled = false;
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                    return;
                }
                long tickStart = SystemClock.elapsedRealtime();
                onTick(millisLeft);
                long tickTime = SystemClock.elapsedRealtime() - tickStart;
                long delay;
                if (millisLeft < countdownInterval) {
                    // the last tick: wait until the end
                    delay = Math.max(0, millisLeft - tickTime);
                } else {
                    // a tick longer than the interval skips to the next interval
                    delay = countdownInterval - tickTime;
                    while (delay < 0) {
                        delay += countdownInterval;
                    }
                }
                if (!cancelled) {
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
