/*
 * Receives the push SDK's command, app and data messages. Each override first hands the message to
 * the superclass and then logs its text through `e.a`.
 */
package com.dortefen.wbpush.coloros;

import android.content.Context;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.h.b;
import com.dortefen.wbpush.i.e;

public class COSPushMessageService extends PushService {
    @Override
    public void a(Context context, b commandMessage) {
        super.a(context, commandMessage);
        e.a(COSPushMessageService.class.getSimpleName(), "Receive CommandMessage" + commandMessage.toString());
    }

    @Override
    public void a(Context context, com.heytap.mcssdk.h.a_2 appMessage) {
        super.a(context, appMessage);
        appMessage.e();
        e.a(COSPushMessageService.class.getSimpleName(), "Receive AppMessage" + appMessage.toString());
    }


    @Override
    public void a(Context context, com.heytap.mcssdk.h.e sptDataMessage) {
        // This override passes the application context to the superclass rather than the context
        // it was given.
        super.a(context.getApplicationContext(), sptDataMessage);
        sptDataMessage.e();
        e.a(COSPushMessageService.class.getSimpleName(), "Receive SptDataMessage：" + sptDataMessage.toString());
    }


}
