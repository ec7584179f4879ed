/*
 * Single native static reader taking a Context and a key string.
 */
package com.bun.miitmdid.identifier;

import android.content.Context;

public class SettingReader {
    public static native String a(Context context, String key);

    static {
        System.loadLibrary("msaoaidsec");
    }
}
