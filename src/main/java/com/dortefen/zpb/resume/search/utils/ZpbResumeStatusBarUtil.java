package com.dortefen.zpb.resume.search.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.dortefen.hrg.utils.ui.StatusBarHelper;

/**
 * 状态栏样式
 */
public class ZpbResumeStatusBarUtil {

    /**
     * 内容延伸到透明状态栏下，状态栏文字和图标用深色（浅色页面）。
     */
    public static void initFullWindowLightMode(Activity activity) {
        if (activity == null) {
            return;
        }
        StatusBarHelper.setBackgroundColor(activity, Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        StatusBarHelper.setTextAndIconDark(activity);
    }
}
