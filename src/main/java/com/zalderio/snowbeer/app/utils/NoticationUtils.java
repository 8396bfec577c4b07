/*
 * Posts and removes system notifications whose tap opens FragmentParentActivity, with a fragment
 * class passed as an extra. Both show and cancel go through getManager, which on Android O and
 * later creates a high-importance channel whose name equals its ID before returning the manager.
 * The notification id doubles as the PendingIntent request code, so each id gets its own
 * PendingIntent.
 */
package com.zalderio.snowbeer.app.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;

public class NoticationUtils {
    /**
     * 消息通知渠道ID
     */
    public static final String AI_UPLOAD_CHANNEL_ID = "snowbeer";
    /**
     * 消息通知id
     */
    public static final int AI_IMAGE_UPLOAD_ID = 1;

    /**
     * Creating a channel that already exists keeps the user's existing settings for it, so
     * creating it again on every call does not reset the channel.
     */
    private static NotificationManager getManager(Context context , String channelID) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelID, channelID, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        return manager;
    }

    /**
     * 发送通知消息
     * @param context
     * @param clz 点击时跳转Fragment
     * @param channelID 渠道ID
     * @param id 渠道下面的ID
     * @param title 标题
     * @param body 内容
     */
    public static void show(Activity context, Class clz,String channelID, int id, String title, String body) {

        Intent intent = new Intent(context, FragmentParentActivity.class);
        // The Class object is stored as a Serializable extra under "KEY_FRAGMENT", which the
        // receiving activity must read with the same key.
        intent.putExtra("KEY_FRAGMENT", clz);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code. FLAG_IMMUTABLE exists only from API 23, and newer Android versions require
        // a mutability flag.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, flags);
        NotificationManager manager = getManager(context , channelID);

        Notification notification;
        // The two builders differ only in setChannelId. On O and later, a notification without a
        // channel is not displayed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setChannelId(channelID)
                    .setContentIntent(contentIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setStyle(new Notification.BigTextStyle())
                    .build();
        } else {
            notification = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(contentIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setStyle(new Notification.BigTextStyle())
                    .build();
        }
        // Posting again with the same id replaces the notification already shown under that id.
        manager.notify(id, notification);
    }

    /**
     * 移除某个消息通知
     * @param context
     * @param channelID
     * @param id
     */
    public static void cancel(Context context, String channelID, int id) {
        // channelID is used only to create the channel inside getManager, and cancelling works by
        // id alone.
        NotificationManager manager = getManager(context, channelID);
        manager.cancel(id);
    }

}
