/*
 * Broadcast receiver that passes the intent's "time" string extra to Apputils.ShowToasts.
 */
package com.obvalix.jiqu.Reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvalix.jiqu.Utils.Apputils;

public class UiTimeReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String data;
        data = intent.getStringExtra("time");
        // Appending "" turns a missing extra into the text "null" rather than a null reference.
        Apputils.ShowToasts(data + "");
    }
}
