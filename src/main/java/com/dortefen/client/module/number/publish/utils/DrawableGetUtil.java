/*
 * Builds GradientDrawable backgrounds in code: solid or outlined rounded rectangles, linear
 * gradients, and shapes with selected corners rounded. Radii come as one uniform value or as an
 * eight-float array of x/y pairs for top-left, top-right, bottom-right and bottom-left. The array
 * can also be produced by getCornersByType from a CornerType mask. setBackground is the only
 * method that applies a drawable to a view.
 */
package com.dortefen.client.module.number.publish.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;

import java.util.Arrays;

public class DrawableGetUtil {

    /**
     * Filled mode paints cor solid with a zero stroke. Outline mode paints a transparent body with
     * a strokeW-wide border in cor. setSize gives the drawable an intrinsic size of w by h.
     */
    public static GradientDrawable getRoundRectDrawable(int r, int w, int h, int cor,boolean isFill, int strokeW) {

        GradientDrawable gd = new GradientDrawable();
        gd.setSize(w, h);
        gd.setCornerRadius(r);
        gd.setColor(isFill?cor:Color.TRANSPARENT);
        gd.setStroke(isFill?0:strokeW, cor);
        gd.setDither(true);
        return gd;
    }

    /**
     * Same fill-or-outline rule, but without an intrinsic size the shape stretches to whatever
     * bounds it is given.
     */
    public static GradientDrawable getRoundRectDrawable(int r, int cor, boolean isFill, int strokeW) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(r);
        gd.setColor(isFill?cor:Color.TRANSPARENT);
        gd.setStroke(isFill?0:strokeW, cor);
        gd.setDither(true);
        return gd;
    }

    /**
     * 水平渐变
     *
     * @param colors 渐变颜色
     */
    public static GradientDrawable getGradientDrawable(int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColors(colors);
        // Fixed 6dp radius converted to pixels, whatever the view's size.
        gradientDrawable.setCornerRadius(ScreenUtils.dp2px(6));
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setDither(true);
        return gradientDrawable;
    }

    /**
     * 背景
     */
    public static void setBackground(View view, String mStartColor, String mEndColor) {
        try {
            // Color.parseColor throws on a null or malformed string, which sends control to the
            // catch below.
            view.setBackground(getGradientDrawable(new int[]{Color.parseColor(mStartColor), Color.parseColor(mEndColor)}));
        } catch (Exception e) {
            Logger.e(e);
            // The fallback is a fixed two-stop gradient, so the view still gets a background when
            // parsing fails.
            view.setBackground(getGradientDrawable(new int[]{0xff35b5ff, 0xff62d8ff}));
        }
    }

    /**
     * radii must hold the eight floats that setCornerRadii expects.
     */
    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, float[] radii, int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(orientation);
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gradientDrawable;
    }

    public static GradientDrawable getNeedDrawable(float[] radii, int bgColor, int strokeWidth, int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setColor(bgColor);
        return gradientDrawable;
    }

    public static GradientDrawable getNeedDrawable(float[] radii, int bgColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setColor(bgColor);
        return gradientDrawable;
    }

    public static GradientDrawable getGradientDrawable(float radius,int cornerType, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadii(getCornersByType(cornerType, radius));
        return gradientDrawable;
    }

    /**
     * Expands a CornerType mask into the eight-float radii array; each flag that is present fills
     * both the x and y radius of its corner. Example: LEFT_TOP | RIGHT_TOP is 9, which passes the
     * tests for 1 and 8 but not those for 22 or 50. That gives {r, r, r, r, 0, 0, 0, 0}, rounding
     * only the top corners.
     */
    public static float[] getCornersByType(int cornerType, float radius){
        float[] cornerRadius = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        // ALL is 0, so a zero mask means every corner rather than none. This test must come first,
        // because every flag test below fails on 0.
        if (cornerType == CornerType.ALL) {
            Arrays.fill(cornerRadius, radius);
            return cornerRadius;
        }

        if ((cornerType & CornerType.LEFT_TOP) == CornerType.LEFT_TOP) {
            cornerRadius[0] = radius;
            cornerRadius[1] = radius;
        }
        if ((cornerType & CornerType.RIGHT_TOP) == CornerType.RIGHT_TOP) {
            cornerRadius[2] = radius;
            cornerRadius[3] = radius;
        }
        if ((cornerType & CornerType.RIGHT_BOTTOM) == CornerType.RIGHT_BOTTOM) {
            cornerRadius[4] = radius;
            cornerRadius[5] = radius;
        }
        if ((cornerType & CornerType.LEFT_BOTTOM) == CornerType.LEFT_BOTTOM) {
            cornerRadius[6] = radius;
            cornerRadius[7] = radius;
        }
        return cornerRadius;
    }

    /**
     * Flags are combined with bitwise OR before being passed as cornerType. ALL is a value on its
     * own and is not a combination of the others.
     */
    public interface CornerType{
        int ALL = 0;
        int LEFT_TOP = 1;
        int RIGHT_TOP = 8;
        int RIGHT_BOTTOM = 22;
        int LEFT_BOTTOM = 50;
    }

    /**
     * Linear gradient with a border and one radius shared by all corners.
     */
    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, float cornerRadius, int[] colors, int strokeWidth, int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(orientation);
        gradientDrawable.setColors(colors);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gradientDrawable;
    }

}
