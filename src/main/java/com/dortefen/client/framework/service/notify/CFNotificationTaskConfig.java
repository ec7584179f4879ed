package com.dortefen.client.framework.service.notify;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 一类本地通知的配置：点击跳转、标题、通知id、正文与提示音
 */
public class CFNotificationTaskConfig {
    private final List<Intent> notifyIntents = new ArrayList<>();
    private String pushTitle;
    private int notifyID;
    private String contentText;
    private int soundResID;

    public CFNotificationTaskConfig addNotifyIntent(Intent intent) {
        if (intent != null) {
            notifyIntents.add(intent);
        }
        return this;
    }

    public List<Intent> getNotifyIntents() {
        return notifyIntents;
    }

    public CFNotificationTaskConfig setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
        return this;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public CFNotificationTaskConfig setNotifyID(int notifyID) {
        this.notifyID = notifyID;
        return this;
    }

    public int getNotifyID() {
        return notifyID;
    }

    public CFNotificationTaskConfig setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public String getContentText() {
        return contentText;
    }

    public CFNotificationTaskConfig setSoundResID(int soundResID) {
        this.soundResID = soundResID;
        return this;
    }

    public int getSoundResID() {
        return soundResID;
    }
}
