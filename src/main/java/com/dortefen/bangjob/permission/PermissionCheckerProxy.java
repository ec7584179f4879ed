package com.dortefen.bangjob.permission;

import android.content.Context;

import androidx.core.content.PermissionChecker;

import com.dortefen.client.core.logger.core.Logger;

public class PermissionCheckerProxy {

    public static String TAG = "ASM:HOOK:PermissionCheckerProxy";

    public static int checkSelfPermission(Context context, String permission) {
        Logger.d(TAG, " checkSelfPermission: " + permission);
        return PermissionChecker.checkSelfPermission(context, permission);
    }
}
