/*
 * Exposes a single static init method that takes the Application instance.
 */
package com.dortefen.bangjob.common.leakcanary;

import android.app.Application;

public class WAPMHelper {
    public static void init(Application app) {
    }
}
