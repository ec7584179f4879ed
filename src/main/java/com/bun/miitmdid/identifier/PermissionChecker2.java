/*
 * Static native helpers taking an Activity with one permission, a Context with any number of
 * permissions, or an int array of grant results, each returning a boolean.
 */
package com.bun.miitmdid.identifier;

import android.app.Activity;
import android.content.Context;

public class PermissionChecker2 {
    static {
        System.loadLibrary("msaoaidsec");
    }

    public native static boolean a(Activity activity, String permission);

    public native static boolean a(Context context, String... permissions);

    public native static boolean a(int[] grantResults);
}
