/*
 * Builds GradientDrawable backgrounds: solid fills whose rounded corners are picked by a bit mask,
 * oriented linear gradients, and outlined or filled round rectangles. Every method creates a new
 * drawable, so changing one result does not affect others. setBackground ties these together by
 * parsing two color strings into a left-to-right gradient for a view, falling back to a fixed
 * built-in gradient when parsing fails.
 */
package com.dortefen.zpb.imchatquick.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import com.dortefen.bangjob.permission.LogProxy;

import java.util.Arrays;

/**
 * 圆角矩形工具类
 */
public class DrawableGetUtil {
    private final static String TAG = "DrawableGetUtil";

    /**
     * Corner flags for getCornersByType: ALL, which is zero, rounds every corner; for other values
     * a corner is rounded when every bit of its constant is set in the type passed in.
     */
    public interface CornerType {
        /**
         * 全部
         */
        int ALL = 0;
        /**
         * 左上
         */
        int LEFT_TOP = 0x01;
        /**
         * 右上
         */
        int RIGHT_TOP = 0x01 << 3;
        /**
         * 右下
         */
        int RIGHT_BOTTOM = 22;
        /**
         * 左下
         */
        int LEFT_BOTTOM = 50;
    }

    public static float[] getCornersByType(int cornerType, float roundRadius) {
        // Eight values, an x and y radius per corner in GradientDrawable's order: top-left,
        // top-right, bottom-right, bottom-left; corners not selected stay square at 0.
        float[] corners = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        if (cornerType == CornerType.ALL) {
            Arrays.fill(corners, roundRadius);
        } else {
            // Example: LEFT_TOP | RIGHT_TOP is 9; 9 & 1 == 1 and 9 & 8 == 8 fill indexes 0 to 3,
            // while 9 & 22 and 9 & 50 are 0, so both bottom corners stay square.
            if ((cornerType & CornerType.LEFT_TOP) == CornerType.LEFT_TOP) {
                corners[0] = roundRadius;
                corners[1] = roundRadius;
            }
            if ((cornerType & CornerType.RIGHT_TOP) == CornerType.RIGHT_TOP) {
                corners[2] = roundRadius;
                corners[3] = roundRadius;
            }
            if ((cornerType & CornerType.RIGHT_BOTTOM) == CornerType.RIGHT_BOTTOM) {
                corners[4] = roundRadius;
                corners[5] = roundRadius;
            }
            if ((cornerType & CornerType.LEFT_BOTTOM) == CornerType.LEFT_BOTTOM) {
                corners[6] = roundRadius;
                corners[7] = roundRadius;
            }

        }
        return corners;
    }

    /**
     * Solid single-color fill with the selected corners rounded to roundRadius pixels.
     */
    public static GradientDrawable getGradientDrawable(float roundRadius, int cornerType, int colorInt) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(colorInt);
        gradientDrawable.setCornerRadii(DrawableGetUtil.getCornersByType(cornerType, roundRadius));
        return gradientDrawable;
    }

    /**
     * Linear gradient across the given colors in the given direction, with an outline of width
     * pixels in color and one radius for all corners.
     */
    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, float radius, int[] gradient, int width, int color) {
        GradientDrawable needDrawable = new GradientDrawable();
        needDrawable.setOrientation(orientation);
        needDrawable.setColors(gradient);
        needDrawable.setStroke(width, color);
        needDrawable.setCornerRadius(radius);
        needDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return needDrawable;
    }

    /**
     * Same linear gradient but with per-corner radii in the eight-value layout of
     * getCornersByType, and no outline.
     */
    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, float[] radii, int[] gradient) {
        GradientDrawable needDrawable = new GradientDrawable();
        needDrawable.setOrientation(orientation);
        needDrawable.setColors(gradient);
        needDrawable.setCornerRadii(radii);
        needDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return needDrawable;
    }

    public static GradientDrawable getGradientDrawable(int[] gradientArr) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColors(gradientArr);
        // 6 dp is converted with the system display metrics rather than a view's, so the radius
        // follows the device density.
        gradientDrawable.setCornerRadius(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6, Resources.getSystem().getDisplayMetrics()));
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setDither(true);
        return gradientDrawable;
    }

    /**
     * Solid fill with per-corner radii and no outline.
     */
    public static GradientDrawable getNeedDrawable(float[] radii, int color) {
        GradientDrawable needDrawable = new GradientDrawable();
        needDrawable.setCornerRadii(radii);
        needDrawable.setColor(color);
        return needDrawable;
    }

    public static GradientDrawable getNeedDrawable(float[] radii, int color, int width, int colorStroke) {
        GradientDrawable needDrawable = new GradientDrawable();
        needDrawable.setCornerRadii(radii);
        needDrawable.setStroke(width, colorStroke);
        needDrawable.setColor(color);
        return needDrawable;
    }

    /**
     * isSolid fills with color and removes the outline; otherwise the inside is transparent and
     * only an outline of strokeWidth in color is drawn. setSize gives an intrinsic size of w by h.
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int w, int h, int color, boolean isSolid, int strokeWidth) {
        GradientDrawable gdDrawable = new GradientDrawable();
        gdDrawable.setSize(w, h);
        gdDrawable.setCornerRadius(radius);
        gdDrawable.setColor(isSolid ? color : Color.TRANSPARENT);
        gdDrawable.setStroke(isSolid ? 0 : strokeWidth, color);
        gdDrawable.setDither(true);
        return gdDrawable;
    }

    /**
     * Same as the sized version but with no intrinsic size, so it takes whatever bounds it is
     * drawn into.
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int color, boolean isSolid, int strokeWidth) {
        GradientDrawable gdDrawable = new GradientDrawable();
        gdDrawable.setCornerRadius(radius);
        gdDrawable.setColor(isSolid ? color : Color.TRANSPARENT);
        gdDrawable.setStroke(isSolid ? 0 : strokeWidth, color);
        gdDrawable.setDither(true);
        return gdDrawable;
    }

    public static void setBackground(View view, String startColor, String endColor) {
        try {
            // Color.parseColor throws for strings it does not recognise; both colors are parsed
            // before the view is touched, so a bad end color sends control to the catch with no
            // background set yet.
            int[] colors = {Color.parseColor(startColor), Color.parseColor(endColor)};
            view.setBackground(getGradientDrawable(colors));
        } catch (Exception e) {
            LogProxy.e(TAG, "setBackground", e);
            // Default gradient used when either color string cannot be parsed.
            int[] colors = {0xff35b5ff, 0xff62d8ff};
            view.setBackground(getGradientDrawable(colors));
        }
    }

}
