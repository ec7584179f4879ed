/*
 * Static native logging entry points in msaoaidsec; one overload of a also accepts a Throwable.
 */
package com.bun.miitmdid.identifier;

public class IdLog {
    static {
        System.loadLibrary("msaoaidsec");
    }

    public native static void a(String message);

    public native static void a(String message, Throwable throwable);

    public native static void b(String message);

    public native static void c(String message);

    public native static void d(String message);
}
