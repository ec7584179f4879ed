/*
 * A BaseIdProvider whose identifier getters and support and limit checks are all native, and whose
 * constructor runs setup steps in a fixed order.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class IdProviderMain extends BaseIdProvider {

    public Context context;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public IdProviderMain(Context context) {
        // The field is set from checkContext first, so a(this.context) two lines down receives the
        // checked value rather than the raw argument.
        this.context = checkContext(context);
        d();
        a(this.context);
    }

    public native String a(Context context);

    public final native void d();

    public native boolean a(Context context, String packageName, String expectedSignature);

    @Override
    public native IdProviderSlots c();

    @Override
    public native String getAAID();

    @Override
    public native String getOAID();

    @Override
    public native String getVAID();

    @Override
    public native boolean isLimited();

    @Override
    public native boolean isSupported();
}
