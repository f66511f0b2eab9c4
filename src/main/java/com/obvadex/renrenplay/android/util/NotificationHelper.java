/*
 * Posts one chat or system-message notification under a fixed id, so each new message replaces the
 * one still showing. showNotification picks the tap target by title: the system title opens the
 * system-notice screen, and any other title builds a chat intent from the caller's extras. Both
 * intent builders also show the floating voice-room view when the user is in a voice room, at the
 * moment the notification is posted rather than when it is tapped. The message is rendered from
 * HTML and used both as the short text and as the expanded big-text body.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import d.n.emotion.render.RichTextHelper;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.chat.activitys.ChatActivity;
import com.obvadex.renrenplay.android.chat.activitys.SystemNotifyActivity;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;

public class NotificationHelper {

    /**
     * Fixed id shared by notify and cancel; posting again with it replaces the previous
     * notification instead of adding a second one.
     */
    public final static int NOTIFICATION_ID = 10003;
    private Notification notification;
    private NotificationManager notificationManager;
    private Context context;
    private CountDownTimer timer;
    /**
     * Set true after each notify and false after cancelNotification.
     */
    private boolean isShowing = false;

    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Removes whatever notification holds the fixed id, whichever message produced it.
     */
    private void cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID);
        isShowing = false;
    }

    /**
     * Expects data to carry extras with a "chat_type" entry; missing extras or a missing entry
     * throws a NullPointerException at toString. Returns null for any chat type other than
     * "SINGLE", which leaves the notification with no tap action.
     */
    private PendingIntent createChatPendingIntent(Intent data) {
        PendingIntent pendingIntent = null;
        Bundle bundle = data.getExtras();
        String chatType = bundle.get("chat_type").toString();
        if (TextUtils.equals("SINGLE", chatType)) {
            if (PlayApplication.getInVoiceRoom()) {
                FloatViewManager.getInstance().show();
            }
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtras(bundle);
            // Request code 1 is shared with the system intent; FLAG_UPDATE_CURRENT rewrites the
            // extras of a matching pending intent so a tap opens the latest chat, and
            // FLAG_ONE_SHOT lets it fire only once.
            pendingIntent = PendingIntent.getActivity(context,
                    1, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        }
        return pendingIntent;
    }

    /**
     * Picks the big or small custom layout; showNotification only asks for the small one.
     */
    private RemoteViews createRemoteViews(boolean isBig) {
        return new RemoteViews(context.getPackageName(), isBig ? R.layout.view_notify_big : R.layout.view_notify_small);
    }

    private PendingIntent createSystemPendingIntent() {
        if (PlayApplication.getInVoiceRoom()) {
            FloatViewManager.getInstance().show();
        }
        Intent systemIntent = new Intent(context, SystemNotifyActivity.class);
        systemIntent.putExtra("system_user_id", "administrator");
        return PendingIntent.getActivity(context,
                1, systemIntent, PendingIntent.FLAG_ONE_SHOT);
    }

    public void showNotification(String title, String msg, Intent data) {
        PendingIntent pendingIntent = null;
        // Exact match against the fixed system-message title; any other title, including an empty
        // one, takes the chat path and so needs data with extras.
        if (title.equals("系统消息")) {
            pendingIntent = createSystemPendingIntent();
        } else {
            pendingIntent = createChatPendingIntent(data);
        }
        // Converting once lets the same styled text serve as both the content text and the
        // big-text body.
        CharSequence charSequence = RichTextHelper.getInstance().fromHtml(msg, null);
        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "channel_voiceRoom";
            String channelName = context.getString(R.string.app_name);
            String channelDescription = "通知栏";
            // On Android 8 and later the channel importance, not the builder's priority, decides
            // how the notification alerts; LOW posts it without sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(id, channelName, importance);
            channel.setDescription(channelDescription);
            channel.enableLights(false);
            channel.setLightColor(Color.BLUE);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            channel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds: wait 100, vibrate 200,
            // wait 300, vibrate 400, and so on.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // Runs on every notification; once a channel with this id exists, creating it again
            // does not change its importance or vibration settings.
            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(context, id)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .setContent(createRemoteViews(false))
                    .setContentTitle(title)
                    .setContentText(charSequence)

                    .setStyle(new NotificationCompat.BigTextStyle().bigText(charSequence))
                    .setOngoing(false)
                    .setChannelId(channel.getId());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Before Android 8 the channel id is ignored, so the builder's priority and defaults
            // decide how the notification alerts.
            builder = new NotificationCompat.Builder(context, "channel_voiceRoom")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .setContent(createRemoteViews(false))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(charSequence))
                    .setContentTitle(title)
                    .setContentText(charSequence)
                    .setOngoing(false);
        } else {
            builder = new NotificationCompat.Builder(context, "channel_voiceRoom")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .setContent(createRemoteViews(false))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(charSequence))
                    .setContentTitle(title)
                    .setContentText(charSequence)
                    .setOngoing(false);
        }
        notification = builder
                .setAutoCancel(true)//在用户点击它后取消
                .build();
        notificationManager.notify(NOTIFICATION_ID, notification);
        isShowing = true;
    }
}
