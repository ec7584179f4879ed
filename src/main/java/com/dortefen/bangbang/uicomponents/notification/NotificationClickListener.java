package com.dortefen.bangbang.uicomponents.notification;

import android.content.Context;

public interface NotificationClickListener {

    void onNotificationClicked(Context context, NotifyMsg msg);
}
