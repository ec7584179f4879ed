// Stand-in for the push SDK's vendor dispatcher (com.dortefen.wbpush.e.b), a push service: with
// no push server here the vendor tokens and clicked messages it is handed go nowhere.
package com.dortefen.wbpush.e;

import android.content.Context;

import com.dortefen.wbpush.MessageType;

public class b {
    private static final b INSTANCE = new b();

    public static b b() {
        return INSTANCE;
    }

    public void a(String vendor, String token, boolean report) {
    }

    public void b(Context context, MessageType type, String title, String content, String uri,
                  String custom) {
    }
}
