/*
 * Eagerly creates one final instance after loading msaoaidsec. Its enabled flag defaults to true,
 * and the Context-based int check is native.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class SupportChecker {
    public final static SupportChecker instance;
    public boolean enabled = true;

    static {
        System.loadLibrary("msaoaidsec");
        instance = new SupportChecker();
    }

    public native static SupportChecker a();

    public native int a(Context context);
}
