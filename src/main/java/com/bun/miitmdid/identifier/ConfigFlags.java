/*
 * Holds four process-wide boolean flags, all false until set, plus native setters that take either
 * one boolean or a pair of strings.
 */
package com.bun.miitmdid.identifier;

public class ConfigFlags {

    public static boolean flagB;
    public static boolean flagC;
    public static boolean flagA;
    public static boolean flagD;

    static {

        System.loadLibrary("msaoaidsec");
    }

    public native static void a(String param, String value);
    public native static void a(boolean enabled);
    public native static void b(String option, String value);
    public native static void c(String param, String value);
    public native static void d(String option, String value);
}
