// Stand-in for the RTC SDK's native signalling session: it holds its address and does no I/O.
package com.zenvelor.wbrtckit.session;

import android.content.Context;

public class Session {
    public Session(Context context, String scheme, int port, String host, boolean ssl) {
    }
}
