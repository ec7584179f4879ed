package com.dortefen.zpb.imchatquick.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtils {

    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
