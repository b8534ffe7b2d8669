/*
 * Wraps the platform CountDownTimer with empty tick and finish callbacks, so a started instance
 * counts down without any visible effect.
 */
package com.obvalix.jiqu.Utils;

import android.os.CountDownTimer;

public class TimeCountUtils extends CountDownTimer {

    public TimeCountUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);//millisInFuture,总时长  countDownInterval,计时的时间间隔
    }

    @Override
    public void onTick(long l) {// 计时过程
    }

    @Override
    public void onFinish() {// 计时完毕的方法
    }
}
