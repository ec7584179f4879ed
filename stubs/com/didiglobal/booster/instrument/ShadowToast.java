/*
 * Stand-in for the build-time toast shadow of the booster instrument library (not served here):
 * the build rewrites Toast.show() into ShadowToast.show(toast); here it shows the toast.
 */
package com.didiglobal.booster.instrument;

import android.widget.Toast;

public class ShadowToast {

    public static void show(Toast toast) {
        toast.show();
    }
}
