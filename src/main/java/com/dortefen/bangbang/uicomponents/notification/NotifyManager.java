package com.dortefen.bangbang.uicomponents.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public enum NotifyManager {
    INSTANCE;

    static final String EXTRA_NOTIFY_MSG = "notifymsg";

    private NotificationClickListener notificationClickListener;

    public static boolean checkNotifyEnabled(Context context) {
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的系统通知设置页，打不开时返回 false
     */
    public static boolean startSystemNotificationSetting(Context context) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 12.0 起系统通知模板收窄，图片通知改用小图
     */
    public static boolean needCustomNotify() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public void setNotificationClickListener(NotificationClickListener listener) {
        notificationClickListener = listener;
    }

    NotificationClickListener getNotificationClickListener() {
        return notificationClickListener;
    }

    public NotifyConfig buildNormalNotifyConfig(Context context, int id, String title, String content, String ticker,
                                                int smallIcon, Bitmap largeIcon, PendingIntent contentIntent) {
        NotifyConfig config = new NotifyConfig();
        config.context = context;
        config.id = id;
        config.title = title;
        config.content = content;
        config.ticker = ticker;
        config.smallIcon = smallIcon;
        config.largeIcon = largeIcon;
        config.contentIntent = contentIntent;
        return config;
    }

    public void sendNormalNotify(Context context, int id, String title, String body, String subTitle,
                                 int smallIcon, Bitmap largeIcon, NotifyMsg msg) {
        NotifyConfig config = buildNormalNotifyConfig(context, id, title, body, title, smallIcon, largeIcon,
                clickIntent(context, id, msg));
        config.subText = subTitle;
        sendNotify(config);
    }

    public void sendPicNotify(Context context, int id, String title, String body, String subTitle,
                              int smallIcon, Bitmap largeIcon, Bitmap picture, NotifyMsg msg) {
        NotifyConfig config = buildNormalNotifyConfig(context, id, title, body, title, smallIcon, largeIcon,
                clickIntent(context, id, msg));
        config.subText = subTitle;
        config.bigPicture = picture;
        sendNotify(config);
    }

    private PendingIntent clickIntent(Context context, int id, NotifyMsg msg) {
        Intent intent = new Intent(context, NotifyClickReceiver.class);
        intent.putExtra(EXTRA_NOTIFY_MSG, msg);
        return PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void sendNotify(NotifyConfig config) {
        Context context = config.context;
        ChannelProvider.initNotificationChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ChannelProvider.CHANNEL_DEFAULT)
                .setSmallIcon(config.smallIcon)
                .setContentTitle(config.title)
                .setContentText(config.content)
                .setLargeIcon(config.largeIcon)
                .setContentIntent(config.contentIntent)
                .setDefaults(config.defaults)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        if (!TextUtils.isEmpty(config.subText)) {
            builder.setSubText(config.subText);
        }
        if (!TextUtils.isEmpty(config.ticker)) {
            builder.setTicker(config.ticker);
        }
        if (config.sound != 0) {
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + config.sound));
        }
        if (config.bigPicture != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(config.bigPicture));
        } else if (!TextUtils.isEmpty(config.content)) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(config.content));
        }
        NotificationManagerCompat.from(context).notify(config.id, builder.build());
    }
}
