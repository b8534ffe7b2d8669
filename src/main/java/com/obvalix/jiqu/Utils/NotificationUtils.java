/*
 * Posts one system notification carrying the given Intent, built in a way that depends on the
 * device's SDK level. On O and later it first registers a high-importance channel and builds with
 * that channel id. From Jelly Bean up to O it uses Notification.Builder.build with maximum
 * priority, and from Honeycomb up to Jelly Bean it uses getNotification. Older devices get a bare
 * Notification with only icon, ticker and time. Every path sets auto-cancel and posts under the
 * caller's id.
 */
package com.obvalix.jiqu.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.obvalix.jiqu.R;

import java.util.UUID;

public class NotificationUtils {
    /**
     * id is the notification's key: posting again with the same id replaces the one shown, while a
     * new id adds another.
     */
    public static void send(Context context, Intent intent, String title, String text,int id) {
        // 获取NotificationManager实例
        NotificationManager notifyManager
                = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The large icon is decoded on every call, from the application context's resources rather
        // than from the context passed in.
        Resources res = MyApplication.getContextObject().getResources();
        Bitmap largeIconBitmap = BitmapFactory.decodeResource(res, R.mipmap.logo_suround);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and name are fixed, so every notification from here shares one
            // channel. Creating a channel whose id already exists does not add a second one, so
            // repeating this on each call is allowed.
            String CHANNEL_ONE_ID = "channel_1";
            String CHANNEL_ONE_NAME = "channel_name_1";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME,NotificationManager.IMPORTANCE_HIGH);
            notifyManager.createNotificationChannel(notificationChannel);
            // A random request code makes each PendingIntent distinct. With a fixed code,
            // FLAG_UPDATE_CURRENT would rewrite the extras of an earlier pending notification
            // whose intent matches.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new Notification.Builder(context,CHANNEL_ONE_ID)
                    .setTicker(text)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setPriority(Notification.PRIORITY_MAX) //设置该通知优先级
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.logo_alpha)
                    .setLargeIcon(largeIconBitmap)
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL; // 设置点击之后取消
            notifyManager.notify(id, notification);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Below O no channel exists, so the maximum priority set here decides how prominently
            // the notification shows.
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(R.mipmap.logo_alpha)
                    .setTicker(text)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setPriority(Notification.PRIORITY_MAX) //设置该通知优先级
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(largeIconBitmap)
                    .build();

            notification.flags |= Notification.FLAG_AUTO_CANCEL; // 设置点击之后取消

            notifyManager.notify(id, notification);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // build() and setPriority need Jelly Bean, so this range uses getNotification and sets
            // no priority.
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(R.mipmap.logo_alpha)
                    .setTicker(text)//此处显示提示信息
                    .setLargeIcon(largeIconBitmap)
                    .setDefaults(Notification.DEFAULT_VIBRATE)//设置声音，震动，闪屏等
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(pendingIntent)
                    .getNotification();

            notification.flags |= Notification.FLAG_AUTO_CANCEL; // 设置点击之后取消

            notifyManager.notify(id, notification);

        } else {
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // No builder is used before Honeycomb; only the icon, ticker text and timestamp fields
            // are set directly on the object.
            Notification notification = new Notification();
            // 设置通知的图标
            notification.icon = R.mipmap.logo_alpha;
            // 设置通知内容的概要信息
            notification.tickerText = text;
            // 设置发出通知的时间
            notification.when = System.currentTimeMillis();

            notification.flags |= Notification.FLAG_AUTO_CANCEL; // 设置点击之后取消
            // 显示该通知
            notifyManager.notify(id, notification);
        }
    }

}
