package com.dortefen.hrg.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.dortefen.wand.spi.android.ServiceProvider;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        if (context == null) {
            context = ServiceProvider.getApplication();
        }
        return context == null ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        return Math.round(dp * metrics(null).density);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getWidthPixels() {
        return metrics(null).widthPixels;
    }

    /**
     * Top of the window's visible frame, i.e. the status bar's height; 0 for a context that is not
     * an activity.
     */
    public static int getDecorTopLayoutHeight(Context context) {
        if (!(context instanceof Activity)) {
            return 0;
        }
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }
}
