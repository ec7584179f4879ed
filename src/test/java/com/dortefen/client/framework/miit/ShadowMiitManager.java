package com.dortefen.client.framework.miit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device-id SDK's native library does not load on the JVM: its constructor is skipped.
 */
@Implements(MiitManager.class)
public class ShadowMiitManager {

    @Implementation
    protected void __constructor__() {
    }
}
