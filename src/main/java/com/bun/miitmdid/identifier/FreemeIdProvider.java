/*
 * Joins a BaseService lifecycle with an IConnect callback. connectSuccess receives a boolean
 * outcome, and doStart, shutDown and that callback all run natively in msaoaidsec.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

import com.android.msasdk.FreemeIdsSupplier;
import com.android.msasdk.IConnect;

public class FreemeIdProvider extends BaseService implements IConnect {

    public String packageName;
    public FreemeIdsSupplier supplier = null;
    public Context context;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public FreemeIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public native void connectSuccess(boolean success);

    @Override
    public native void doStart();

    @Override
    public native void shutDown();
}
