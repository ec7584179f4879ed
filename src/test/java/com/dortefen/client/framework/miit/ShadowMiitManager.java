package com.dortefen.client.framework.miit;

import okhttp3.OkHttpClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device-id SDK's native library does not load on the JVM: the constructor skips loading it.
 */
@Implements(MiitManager.class)
public class ShadowMiitManager {
    @RealObject
    private MiitManager real;

    @Implementation
    protected void __constructor__() {
        ReflectionHelpers.setField(real, "okHttpClient", new OkHttpClient());
    }
}
