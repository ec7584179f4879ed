// Stand-in for the RTC SDK's native signalling connection: it holds its address and does no I/O.
package com.zenvelor.wbrtckit.connection;

import android.content.Context;

public class Connection {
    public Connection(Context context, String scheme, int port, String host, boolean ssl) {
    }
}
