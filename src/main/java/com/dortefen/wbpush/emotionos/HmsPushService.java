/*
 * Receives messages and token events from the HMS push service. Most overrides only call the
 * superclass. `onMessageReceived` logs the message data, or notes a null message. `onNewToken`
 * logs the new token and passes it on under the "hw" label. `onTokenError` logs the error.
 */
package com.dortefen.wbpush.emotionos;

import android.content.Intent;
import android.os.IBinder;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.dortefen.wbpush.e.b;
import com.dortefen.wbpush.i.e;

public class HmsPushService extends HmsMessageService {

    /**
     * Uses the fully qualified class name as the log tag, not the simple name.
     */
    private String tag = HmsPushService.class.getName();
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Guards against a null message so that `getData` is never called on null.
        if (remoteMessage != null) {
            e.a(tag, "onMessageReceived :" + remoteMessage.getData());
        } else {
            e.a(tag, "onMessageReceived :remoteMessage == null ");
        }
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        e.a(tag, "onNewToken :" + token);
        // Passes the token on under the label "hw" with the flag true. The vivo receiver uses the
        // same call with its own label.
        b.b().a("hw", token, true);
    }

    @Override
    public void onSendError(String s, Exception exception) {
        super.onSendError(s, exception);

    }

    @Override
    public int onStartCommand(Intent intent, int i, int i1) {
        return super.onStartCommand(intent, i, i1);
    }

    @Override
    public void onTokenError(Exception exception) {
        super.onTokenError(exception);
        e.a(tag, "onTokenError :" + exception.toString());
    }
}
