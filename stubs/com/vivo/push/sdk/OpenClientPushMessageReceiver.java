// Stand-in for the vivo push SDK's receiver (com.vivo.push.sdk.OpenClientPushMessageReceiver).
// No vendor push service runs here: the receiver gets no broadcasts and its callbacks do nothing.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
