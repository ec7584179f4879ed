/*
 * Holds a single eagerly created instance together with the chosen Manufacturer and IIdProvider,
 * and resolves providers from a Context through native methods.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdProvider;

public class IdProviderFactory {
    public Manufacturer manufacturer;
    public static IdProviderFactory instance;
    public IIdProvider idProvider;

    static {
        System.loadLibrary("msaoaidsec");
        // Created in the same static block right after the library loads, so the instance exists
        // before any static native method can be called.
        instance = new IdProviderFactory();
    }

    public native static IdProviderFactory a();

    public native IIdProvider a(Context context);

    public native IIdProvider a(Context context, Manufacturer manufacturer);

    public native Manufacturer b(Context context);
}
