// Stand-in for the push SDK's entry class (com.dortefen.wbpush.Push): keeps the listeners, the
// bound user and alias; with no push server here it hands out no device id and delivers nothing.
package com.dortefen.wbpush;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Push {
    private static final Push INSTANCE = new Push();
    private final List<WPushListener> listeners = new CopyOnWriteArrayList<>();
    private PushConfig config;
    private String userId = "";
    private String alias = "";
    private boolean networkAvailable = true;

    public static Push getInstance() {
        return INSTANCE;
    }

    /** The message kinds under the entry class's name (the same constants as MessageType). */
    public interface MessageType {
        com.dortefen.wbpush.MessageType PassThrough = com.dortefen.wbpush.MessageType.PassThrough;
        com.dortefen.wbpush.MessageType Notify = com.dortefen.wbpush.MessageType.Notify;
    }

    public interface WPushListener {
        void onDeviceIDAvailable(String deviceId);

        void onError(int code, String msg);

        void onMessageArrived(PushMessage message);

        void onNotificationStatus(int status);

        void onRequiredPermissions(String[] permissions);

        void onNotificationClicked(PushMessage message);
    }

    public static class PushMessage {
        public String messageID;
        public String messageContent;
        public Map<String, String> messageInfos;
        public String alert;
        public String sound;
        public int badge;
        public com.dortefen.wbpush.MessageType messageType = com.dortefen.wbpush.MessageType.PassThrough;
    }

    public void addPushListener(WPushListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void initPush(Context context, PushConfig config) {
        this.config = config;
    }

    public PushConfig getConfig() {
        return config;
    }

    public void connectService(Activity activity) {
    }

    public void bindUser(String userId, String source) {
        this.userId = userId == null ? "" : userId;
    }

    public void binderUserID(String userId, String source) {
        bindUser(userId, source);
    }

    public void bindAlias(String alias) {
        this.alias = alias == null ? "" : alias;
    }

    public void binderAlias(String alias) {
        bindAlias(alias);
    }

    public String getUserId() {
        return userId;
    }

    public String getAlias() {
        return alias;
    }

    public void onNetworkStatuesChanged(boolean available) {
        networkAvailable = available;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public void reportPassThroughMessageClicked(PushMessage message) {
    }
}
