/*
 * Single native static check taking a string and a char array.
 */
package com.bun.miitmdid.identifier;

public class NativeVerifier {

    static {
        System.loadLibrary("msaoaidsec");
    }

    public static native boolean a(String keyData, char[] dataBlock);
}
