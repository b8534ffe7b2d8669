// Stand-in for Umeng push's UmengMeizuPushReceiver: receives Meizu push broadcasts; with no Umeng
// push service here there is nothing to pass them to.
package com.umeng.message.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UmengMeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
