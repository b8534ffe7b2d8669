/*
 * Handles broadcasts from the push SDK. Only a tapped notification leads to any action: its extras
 * JSON is parsed into a JPushBean, and the bean's type chooses which screen to start. The bean's
 * link, item id, title and share URL are passed to that screen as string extras t1 to t5.
 * Broadcasts that lack an action or extras are ignored before the switch.
 */
package com.obvalix.jiqu.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.obvalix.jiqu.Activity.H5Activty;
import com.obvalix.jiqu.Activity.ThedetailActivity;
import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.Webcontent210Activity;
import com.obvalix.jiqu.Bean.JPushBean;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.NetWorkUtils;
import com.obvalix.jiqu.Utils.PublisUtils;

public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private NotificationManager notificationManager;
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both checks are needed because the switch reads the action and every case reads the
        // extras bundle.
        if (intent.getAction() == null || intent.getExtras() == null) {
            return;
        } else {
            this.context = context;
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Bundle bundle = intent.getExtras();
            switch (intent.getAction()) {
                case JPushInterface.ACTION_REGISTRATION_ID:
                    String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                    break;
                case JPushInterface.ACTION_MESSAGE_RECEIVED:
                    break;
                case JPushInterface.ACTION_RICHPUSH_CALLBACK:
                    break;
                case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                    //通知到达
                    String NotificationExtras = bundle.getString(JPushInterface.EXTRA_EXTRA); //extras key-value
                    break;
                case JPushInterface.ACTION_NOTIFICATION_OPENED:
                    final String         notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                    String jsonStringExtra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    // Missing or empty extras end handling without opening any screen.
                    if(TextUtils.isEmpty(jsonStringExtra)){
                        return;

                    }else{
                        JPushBean jpush=null;
                        // Malformed JSON is logged and the tap is dropped.
                        try{
                            jpush= Apputils.getGson().fromJson(jsonStringExtra,JPushBean.class);
                        }catch (Exception ex){
                            Log.d(this.getClass().getSimpleName(), "jsonStringExtra can not JPushBean");
                            return;
                        }
                        String type=null;
                        // A null bean or a missing type also ends handling; the assignment keeps
                        // the type for the chain below.
                        if(jpush==null || (type=jpush.getType())==null){
                            return;
                        }
                        Intent notificationIntent=null;
                        // APPRENTICE and CONTRIBUTION both open H5Activty with the link as t1 and
                        // "h5" as t2.
                        if("APPRENTICE".equals(type)){
                            notificationIntent = new Intent(context, H5Activty.class);
                            notificationIntent.putExtra("t1", jpush.getLink());
                            notificationIntent.putExtra("t2", "h5");

                        }
                        else if("CONTRIBUTION".equals(type)){
                            notificationIntent  = new Intent(context, H5Activty.class);
                            notificationIntent.putExtra("t1", jpush.getLink());
                            notificationIntent.putExtra("t2", "h5");

                        }else if ("5".equals(type)){
                            //点赞
                            NetWorkUtils.OnlikePush();
                            // Type "5" first calls NetWorkUtils.OnlikePush and then opens
                            // MainActivity without extras.
                            notificationIntent = new Intent(context, MainActivity.class);

                        }else if ("USER_EARNING".equals(type)){
                            // USER_EARNING opens ThedetailActivity with t1 set to "1" and does not
                            // use the link.
                            notificationIntent = new Intent(context, ThedetailActivity.class);
                            notificationIntent.putExtra("t1", "1");

                        }else if ("MASTER_MONEY".equals(type)) {
                            // MASTER_MONEY and MARKETING both open WebActivity with the link and
                            // an empty t2.
                            notificationIntent = new Intent(context, WebActivity.class);
                            notificationIntent.putExtra("t1", jpush.getLink());
                            notificationIntent.putExtra("t2", "");

                        }else if ("MARKETING".equals(type)) {
                            notificationIntent = new Intent(context, WebActivity.class);
                            notificationIntent.putExtra("t1", jpush.getLink());
                            notificationIntent.putExtra("t2", "");
                        }else {
                            // Any other type ends up here. The user id is appended with "&", so a
                            // link "a?id=3" and user id 9 give "a?id=3&userid=9". A null link
                            // would produce the text "null&userid=9".
                            notificationIntent = new Intent(context, Webcontent210Activity.class);
                            notificationIntent.putExtra("t1", jpush.getLink()+"&userid="+PublisUtils.userId);
                            notificationIntent.putExtra("t2", jpush.getItemId());
                            // VIDEO sets t3 to "2"; every other type reaching this branch sets it
                            // to "1".
                            if (jpush.getType().equals("VIDEO")){
                                notificationIntent.putExtra("t3","2");
                            }else {
                                notificationIntent.putExtra("t3","1");
                            }
                            notificationIntent.putExtra("t4", jpush.getTitle());
                            notificationIntent.putExtra("t5", jpush.getShare_url());
                        }
                        // A receiver's context is not an activity, and Android requires this flag
                        // when starting an activity from such a context.
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        context.startActivity(notificationIntent);
                    }

                    break;
                case JPushInterface.ACTION_CONNECTION_CHANGE:
                    boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);

                    break;
            }


        }
    }
}
