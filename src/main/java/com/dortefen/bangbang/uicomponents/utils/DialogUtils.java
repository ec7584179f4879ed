package com.dortefen.bangbang.uicomponents.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class DialogUtils {

    /**
     * 只有挂在未结束的 Activity 上时弹窗才能显示
     */
    public static boolean checkDialogCanShow(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
