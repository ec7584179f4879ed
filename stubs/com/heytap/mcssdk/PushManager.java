// Stand-in for the HeyTap (Oppo) push SDK (com.heytap.mcssdk): no vendor push service here, so
// push is reported unsupported and the notification calls do nothing.
package com.heytap.mcssdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void requestNotificationPermission() {
    }

    public void getNotificationStatus() {
    }

    public void openNotificationSettings() {
    }
}
