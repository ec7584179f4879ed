package com.dortefen.bangbang.uicomponents.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 点击 NotifyManager 发出的通知后把消息交给注册的点击监听
 */
public class NotifyClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotifyMsg msg = intent.getParcelableExtra(NotifyManager.EXTRA_NOTIFY_MSG);
        NotificationClickListener listener = NotifyManager.INSTANCE.getNotificationClickListener();
        if (msg != null && listener != null) {
            listener.onNotificationClicked(context, msg);
        }
    }
}
