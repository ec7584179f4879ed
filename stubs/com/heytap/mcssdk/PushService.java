// Stand-in for the HeyTap (Oppo) push SDK's message service (com.heytap.mcssdk.PushService).
// No vendor push service runs here: the handlers receive nothing and do nothing.
package com.heytap.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void a(Context context, com.heytap.mcssdk.h.b commandMessage) {
    }

    public void a(Context context, com.heytap.mcssdk.h.a_2 appMessage) {
    }

    public void a(Context context, com.heytap.mcssdk.h.e sptDataMessage) {
    }
}
