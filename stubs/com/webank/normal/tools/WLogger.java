// Stand-in for the WeBank face-verification SDK's logger.
package com.webank.normal.tools;

import android.util.Log;

public class WLogger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
