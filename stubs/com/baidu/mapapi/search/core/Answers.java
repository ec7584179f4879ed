// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; searches and geocoding answer "no result".
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

/** Hands an answer to a listener on the main thread, later, as the service would. */
public final class Answers {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable answer) {
        HANDLER.post(answer);
    }
}
