/*
 * Creates rectangular GradientDrawable backgrounds with rounded corners, either in a solid color
 * or as a left-to-right linear gradient, and applies them to views. Corner radii are given in dp
 * and converted to pixels through ScreenUtils.
 */
package com.dortefen.client.framework.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;

public class DynamicBackgroundHelper {
    public static GradientDrawable createRoundedDrawable(int color, float cornerDps) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        // The radius is converted from dp to pixels, so the same value looks the same on screens
        // of different density.
        gradientDrawable.setCornerRadius(ScreenUtils.dp2px(cornerDps));
        return gradientDrawable;
    }

    public static GradientDrawable createGradientDrawable(int[] colors, float cornerDps) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        //0：线性渐变，1.圆形渐变 2.矩形渐变 3.扫描性渐变。
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setColors(colors);
        // Colors run from the left edge to the right edge in array order.
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setCornerRadius(ScreenUtils.dp2px(cornerDps));
        return gradientDrawable;
    }

    public static void setBackground(View view, GradientDrawable backgroundDrawable) {
        // A null view or drawable is ignored silently instead of clearing the background.
        if (view == null || backgroundDrawable == null) {
            return;
        }
        view.setBackground(backgroundDrawable);
    }
}
