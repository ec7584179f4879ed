package com.dortefen.client.module.number.publish.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public class DialogUtils {

    /**
     * 宿主Activity还在时才能显示或关闭弹窗
     */
    public static boolean checkDialogCanShow(Context context) {
        Activity activity = findActivity(context);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void showDialog(Dialog dialog, Activity activity) {
        if (dialog == null || dialog.isShowing() || !checkDialogCanShow(activity)) {
            return;
        }
        dialog.show();
    }

    public static void dismissDialog(Dialog dialog, Activity activity) {
        if (dialog == null || !dialog.isShowing() || !checkDialogCanShow(activity)) {
            return;
        }
        dialog.dismiss();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
