/*
 * Two native static string readers, one taking a default value.
 */
package com.bun.miitmdid.identifier;

public class PropertyReader {

    static {
        System.loadLibrary("msaoaidsec");
    }

    public static native String a(String defaultValue);

    public static native String a();
}
