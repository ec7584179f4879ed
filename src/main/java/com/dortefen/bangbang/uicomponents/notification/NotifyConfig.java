package com.dortefen.bangbang.uicomponents.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * 一条通知的内容和提醒方式，由 NotifyManager.sendNotify 发出
 */
public class NotifyConfig {

    Context context;
    int id;
    String title;
    String content;
    String subText;
    String ticker;
    int smallIcon;
    Bitmap largeIcon;
    Bitmap bigPicture;
    PendingIntent contentIntent;
    int defaults = Notification.DEFAULT_ALL;

    /**
     * 自定义提示音的 raw 资源 id，0 表示用系统默认
     */
    public int sound;

    public void setDefaults(int defaults) {
        this.defaults = defaults;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }
}
