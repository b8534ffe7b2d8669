/*
 * Runs a 60-second countdown that ticks every second through a RegisterCodeTimer, which receives
 * the Handler stored by setHandler. Both the timer and the handler are static. Because the timer
 * receives the handler when it is built, setHandler must be called before the service is started;
 * a handler set later reaches only the next timer.
 */
package com.obvalix.jiqu.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.obvalix.jiqu.Utils.RegisterCodeTimer;

public class CodeTimeService extends Service
{
	/**
	 * Static, so a running timer is still cancelled on the next start even if the service instance
	 * has been recreated.
	 */
	private static RegisterCodeTimer mCodeTimer;
	private static Handler mHandler;

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();


    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Each start puts a new 60 s countdown, ticking every 1 s, in the field. The earlier timer
        // is cancelled first.
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
        mCodeTimer = new RegisterCodeTimer(60000,1000,mHandler);
        mCodeTimer.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default implementation calls onStart, which is where the timer is replaced.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void setHandler(Handler handler)
	{
		mHandler = handler;
	}
}
