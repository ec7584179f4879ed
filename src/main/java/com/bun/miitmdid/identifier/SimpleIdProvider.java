/*
 * A BaseIdProvider holding a Context whose c, doStart and isSync overrides all run natively in
 * msaoaidsec.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class SimpleIdProvider extends BaseIdProvider {
    
    public Context context;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public SimpleIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public native IdProviderSlots c();

    @Override
    public native void doStart();

    @Override
    public native boolean isSync();
}
