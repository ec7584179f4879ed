/*
 * Shared base for the identifier providers. It holds the identifier strings and flags as plain
 * fields, starting as empty strings and false. Every query and lifecycle method is native in
 * msaoaidsec.
 */
package com.bun.miitmdid.identifier;

public abstract class BaseIdProvider extends AbstractIdProvider {
    public boolean limited = false;
    public String oaid = "";
    public String aaid = "";
    public boolean sync = false;
    public String vaid = "";
    /**
     * Calls c() while BaseIdProvider is being constructed, before any subclass constructor body
     * has set that subclass's own fields.
     */
    public IdProviderSlots delegate = c();
    static {
        System.loadLibrary("msaoaidsec");
    }

    public native final void b();

    public abstract IdProviderSlots c();

    @Override
    public native void doStart();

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

    @Override
    public native boolean isSync();

    @Override
    public native void shutDown();
}
