/*
 * Holds mutable global flags: a debug switch that is off by default, and a platform string.
 */
package com.dortefen.bangjob.hotfix.util;

public class BuildInfo {
    public static boolean DEBUG = false;
    public static String PLATFORM = "all";
}
