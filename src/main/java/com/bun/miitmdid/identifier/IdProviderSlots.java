/*
 * Holds five ProviderEntry slots as public fields. All of its access methods are native and live
 * in msaoaidsec, which the static block loads before first use.
 */
package com.bun.miitmdid.identifier;

public class IdProviderSlots {
    /**
     * Public, so callers can read or replace a slot directly as well as through the native
     * methods.
     */
    public ProviderEntry provider1;
    public ProviderEntry provider2;
    public ProviderEntry provider3;
    public ProviderEntry provider4;
    public ProviderEntry provider5;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public native ProviderEntry a();

    public native void a(ProviderEntry providerEntry);

    public native ProviderEntry b();

    public native void b(ProviderEntry providerEntry);

    public native ProviderEntry c();

    public native void c(ProviderEntry providerEntry);

    public native ProviderEntry d();

    public native void d(ProviderEntry providerEntry);

    public native ProviderEntry e();

    public native void e(ProviderEntry providerEntry);

    public native void f();
}
