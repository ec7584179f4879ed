package com.dortefen.zpb.settle.in.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 弹窗的显示与关闭：所属页面已结束时不操作。
 */
public class ShowUtil {

    public static void showDialog(Dialog dialog, Activity activity) {
        if (dialog == null || !isAlive(activity) || dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    public static void dismissDialogContext(Dialog dialog, Context context) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && !isAlive((Activity) context)) {
            return;
        }
        dialog.dismiss();
    }

    private static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
