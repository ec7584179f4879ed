/*
 * Stand-in for the desugar runtime's ThrowableExtension (written by the Android build's desugaring,
 * not served here): on this JVM the throwable prints itself.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
