/*
 * Provider whose queries, startup and c() are all native. It keeps a reflected class and instance
 * in public fields.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class ReflectIdProvider extends BaseIdProvider {
    public Context context;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public ReflectIdProvider(Context context) {
        this.context = checkContext(context);
    }

    @Override
    public native String getOAID();

    @Override
    public native boolean isLimited();

    @Override
    public native String getAAID();

    @Override
    public native String getVAID();

    @Override
    public native boolean isSupported();

    @Override
    public native IdProviderSlots c();

    @Override
    public native void doStart();

    /**
     * Both reflection fields start null, and no Java method in this class assigns them.
     */
    public Object providerInstance;
    public Class<?> providerClass;
}
