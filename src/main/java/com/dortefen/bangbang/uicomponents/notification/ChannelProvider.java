package com.dortefen.bangbang.uicomponents.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.dortefen.bangbang.uicomponents.R;

public class ChannelProvider {

    public static final String CHANNEL_DEFAULT = "bangbang_notify_default";

    /**
     * 8.0 起通知必须挂在渠道上，渠道已存在时不重复创建
     */
    public static void initNotificationChannel(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || manager.getNotificationChannel(CHANNEL_DEFAULT) != null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(CHANNEL_DEFAULT,
                context.getString(R.string.bangbang_notify_channel_name), NotificationManager.IMPORTANCE_HIGH);
        manager.createNotificationChannel(channel);
    }
}
