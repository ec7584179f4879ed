package com.dortefen.client.framework.utils.exposure.calculator;

import android.graphics.Rect;
import android.view.View;

public class VisibilityPercentsCalculator {

    /**
     * 视图在屏幕上可见部分占其高度的百分比，不可见或为空时为0
     */
    public static int getVisibilityPercents(View view) {
        if (view == null || view.getHeight() <= 0) {
            return 0;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return 0;
        }
        return rect.height() * 100 / view.getHeight();
    }
}
