/*
 * Receives the push SDK's results for alias operations. When an alias call fails with error 6002
 * or 6014 while a network connection is active, it schedules setAlias for the same alias 60
 * seconds later on the main thread. The retry's own result comes back through this same callback,
 * so retries continue while those errors recur and the device stays connected.
 */
package com.obvalix.jiqu.jpush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import java.util.Locale;

public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * Bound to the main looper, so the delayed retry runs on the UI thread no matter which thread
     * delivers the callback.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        Context applicationContext = context.getApplicationContext();
        String logs;
        // Any nonzero error code leads to a retry check.
        if (jPushMessage.getErrorCode() == 0) {
            logs = jPushMessage.getAlias() + " alias success";
        } else {
            logs = "Failed to " + jPushMessage.getAlias() + " alias, errorCode:" + jPushMessage.getErrorCode();
            String alias = jPushMessage.getAlias();
            int errorCode = jPushMessage.getErrorCode();
            RetryActionIfNeeded(applicationContext,errorCode,alias);
        }
        super.onAliasOperatorResult(applicationContext, jPushMessage);
    }

    private void RetryActionIfNeeded(Context context, final int errorCode, final String alias) {
        // Without an active network no retry is scheduled, even for the retryable codes.
        if (!isConnected(context)) {
            return;
        }
        // The text built in getRetryStr calls 6002 a timeout and 6014 server too busy.
        if (errorCode == 6002 || errorCode == 6014) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //重新设置别名
                    JpushUtils.setAlias(alias);
                    getRetryStr(alias, errorCode);
                }
            }, 1000 * 60);
        }
    }

    private String getRetryStr(String alias, int errorCode) {
        return String.format(Locale.ENGLISH, "Failed to %s %s due to %s. Try again after 60s.", alias, "alias", errorCode == 6002 ? "timeout" : "server too busy");
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case counts as
        // disconnected.
        return info != null && info.isConnected();
    }
}
