package com.dortefen.zpb.resume.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * 弹窗的显示与关闭：所属页面已结束时不操作。
 */
public class ZpbResumeShowUtil {

    public static void showDialog(Dialog dialog, Activity activity) {
        if (dialog == null || !isAlive(activity) || dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    public static void dismissDialog(Dialog dialog, Activity activity) {
        if (dialog == null || !isAlive(activity) || !dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
    }

    private static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
