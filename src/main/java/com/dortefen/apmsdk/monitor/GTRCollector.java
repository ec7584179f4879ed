package com.dortefen.apmsdk.monitor;

import android.content.Context;

/**
 * Holds the application context the monitor hooks read resource names with.
 */
public class GTRCollector {
    public static Context applicationContext;
}
