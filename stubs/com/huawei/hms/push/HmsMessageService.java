// Stand-in for the Huawei push SDK's message service (com.huawei.hms.push.HmsMessageService).
// No vendor push service runs here: nothing arrives and the callbacks do nothing.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDeletedMessages() {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onNewToken(String token) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onTokenError(Exception exception) {
    }
}
