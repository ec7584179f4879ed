// Stand-in for the multi-person video room kit (an outside RTC SDK with its own room screen): it
// opens no room and streams nothing; it keeps the room it was last asked to enter.
package com.dortefen.android.wmrtckit;

import android.content.Context;

import com.dortefen.android.wmrtckit.bean.AuthBean;

public class WMRTCKit {
    private static AuthBean lastRoom;

    public static void joinRoom(Context context, AuthBean auth) {
        lastRoom = auth;
    }

    public static AuthBean lastRoom() {
        return lastRoom;
    }
}
