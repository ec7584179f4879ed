// Stand-in for the multi-person video room kit (an outside RTC SDK with its own room screen): entering
// a room opens the kit's room screen (RoomActivity), where the join succeeds at once; no media.
package com.dortefen.android.wmrtckit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.android.wmrtckit.bean.AuthBean;

public class WMRTCKit {

    public static void joinRoom(Context context, AuthBean auth) {
        Intent intent = new Intent(context, RoomActivity.class).putExtra(RoomActivity.AUTH, auth);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
