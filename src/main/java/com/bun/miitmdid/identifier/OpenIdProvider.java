/*
 * A BaseIdProvider that initializes the imported OpenID SDK with a checked Context when it is
 * constructed. Its start, permission request and c() methods are left to native code.
 */
package com.bun.miitmdid.identifier;

import android.app.Activity;
import android.content.Context;

import com.heytap.openid.bean.OpenIDInfo;
import com.heytap.openid.sdk.OpenIDSDK;

public class OpenIdProvider extends BaseIdProvider {
    public OpenIDInfo openIdInfo;

    public Context context;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public OpenIdProvider(Context context) {
        this.context = context;
        // The assignment inside the call overwrites the raw context stored on the line above, so
        // both the field and the SDK get the checkContext result.
        OpenIDSDK.init(this.context = checkContext(context));
        // SDK logging is switched on only if the shared debug flag is already set when the
        // constructor runs.
        if (DebugConfig.enabled) {
            OpenIDSDK.setLoggable(true);
        }
    }

    public final native void d();

    @Override
    public native IdProviderSlots c();

    @Override
    public native void doStart();

    @Override
    public native void requestOAIDPermission(final Activity activity, final int reqId);
}
