// Stand-in for the push SDK's log helper (com.dortefen.wbpush.i.e): debug and error lines to logcat.
package com.dortefen.wbpush.i;

import android.util.Log;

public final class e {
    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void b(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
