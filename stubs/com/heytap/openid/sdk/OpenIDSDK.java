// Stand-in for the HeyTap OpenID SDK (com.heytap.openid): no vendor service here.
package com.heytap.openid.sdk;

import android.content.Context;

public class OpenIDSDK {
    public static void init(Context context) {
    }

    public static void setLoggable(boolean loggable) {
    }
}
