/*
 * Builds GradientDrawable backgrounds in code: rounded rectangles that are either filled or
 * outlined, linear gradients with a stroke or per-corner radii, and single-color drawables whose
 * rounded corners are chosen by CornerType bit flags. getCornersByType turns those flags into the
 * eight-value radius array that setCornerRadii expects. setBackground applies a two-color gradient
 * parsed from strings to a view, falling back to a fixed gradient when parsing fails.
 */
package com.dortefen.zpb.settle.in.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.Arrays;

public class DrawableGetUtil {
    /**
     * 用于获取圆角的drawable
     *
     * @param radius      圆角半径
     * @param width       圆角drawable的宽度
     * @param height      圆角drawable的高度
     * @param color       实心或者描边的颜色
     * @param isSolidFill 是否为实心
     * @param strWidth    描边宽度
     * @return
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int width, int height, int color, boolean isSolidFill, int strWidth) {
        // Filled mode uses color for the fill with a zero-width stroke; outline mode leaves the
        // fill at 0, which is fully transparent, and draws a stroke of strWidth in color. setSize
        // fixes the intrinsic size reported to layouts.
        GradientDrawable gradient = new GradientDrawable();
        gradient.setSize(width, height);
        gradient.setCornerRadius(radius);
        int solidFillColor = 0;
        if (isSolidFill){
            solidFillColor = color;
        }
        gradient.setColor(solidFillColor);
        gradient.setStroke( isSolidFill? 0:strWidth, color);
        gradient.setDither(true);
        return gradient;
    }

    /**
     * 适用于View，例如 RecyclerView等不能使用尺寸的场景
     * @param radius
     * @param color
     * @param isSolidFill
     * @param strWidth
     * @return
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int color, boolean isSolidFill, int strWidth) {
        // Follows the same fill-or-outline rule as the sized overload, but without an intrinsic
        // size the drawable takes whatever bounds the view gives it.
        GradientDrawable gradient = new GradientDrawable();
        gradient.setCornerRadius(radius);
        int solidFillColor = 0;
        if (isSolidFill){
            solidFillColor = color;
        }
        gradient.setColor(solidFillColor);
        gradient.setStroke( isSolidFill? 0:strWidth, color);
        gradient.setDither(true);
        return gradient;
    }


    /**
     * Linear gradient across colors in the given direction, with a stroke of strWidth in color and
     * a single radius for all corners.
     */
    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, float radius, int[] colors, int strWidth, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(orientation);
        gradientDrawable.setColors(colors);
        gradientDrawable.setStroke(strWidth, color);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gradientDrawable;
    }

    /**
     * cornerRadius must follow the setCornerRadii layout of eight values, an x and y radius for
     * each corner.
     */
    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, float[] cornerRadius, int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(orientation);
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadii(cornerRadius);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gradientDrawable;
    }

    public static GradientDrawable getGradientDrawable(Context context, int[] colors) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColors(colors);
        // The corner radius is a fixed 6 dp converted to pixels for this context.
        drawable.setCornerRadius(ScreenUtils.dip2px(context,6));
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //设置渐变的方向，从左向右
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setDither(true);
        return drawable;
    }

    /**
     * Flags are combined with bitwise OR and tested by getCornersByType; ALL is 0 and is handled
     * as its own case, so it cannot be combined with the others.
     */
    public interface CornerType {
        int ALL = 0;
        int LEFT_TOP = 0x01;
        int RIGHT_TOP = 0x08;
        int RIGHT_BOTTOM = 22;
        int LEFT_BOTTOM = 50;
    }
    /**
     * radius needs eight values in setCornerRadii order, an x and y pair per corner starting at
     * top-left and going clockwise.
     */
    public static GradientDrawable getNeedDrawable(float[] radius, int solidColor,int borderWidth,int boorderColor){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(radius);
        gradientDrawable.setStroke(borderWidth,boorderColor);
        gradientDrawable.setColor(solidColor);
        return gradientDrawable;
    }
    public static GradientDrawable getNeedDrawable(float[] radius, int solidColor){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(radius);
        gradientDrawable.setColor(solidColor);
        return gradientDrawable;
    }
    /**
     * 按圆角类型生成纯色的drawable
     * @param radius
     * @param cornerType
     * @param color
     * @return
     */
    public static GradientDrawable getGradientDrawable(float radius, int cornerType ,int color){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadii(getCornersByType(cornerType,radius));
        return gradientDrawable;
    }

    /**
     * 获取需要圆角的类型，是宽在前，高在后
     * @param containCornerType
     * @param radius
     * @return
     */
    public static float[] getCornersByType(int containCornerType, int radius){
        return getCornersByType(containCornerType, (float) radius);
    }

    /**
     * Starts with all eight radii at zero and sets the x and y pair for each corner whose flag
     * bits are all present; e.g. LEFT_TOP|RIGHT_TOP (0x09) with radius 8 yields [8,8,8,8,0,0,0,0].
     * A type of ALL sets every entry.
     */
    public static float[] getCornersByType(int containCornerType, float radius){
        float[] ones = {0,0,0,0,0,0,0,0};
        if (containCornerType == CornerType.ALL){
            Arrays.fill(ones, radius);
        }else{
            if((containCornerType & CornerType.LEFT_TOP) == CornerType.LEFT_TOP){
                //左上角
                ones[0] = radius;
                ones[1] = radius;
            }
            if((containCornerType & CornerType.RIGHT_TOP) == CornerType.RIGHT_TOP){
                //右上角
                ones[2] = radius;
                ones[3] = radius;
            }
            if((containCornerType & CornerType.RIGHT_BOTTOM) == CornerType.RIGHT_BOTTOM){
                //右下角
                ones[4] = radius;
                ones[5] = radius;
            }
            if((containCornerType & CornerType.LEFT_BOTTOM) == CornerType.LEFT_BOTTOM){
                //左下角
                ones[6] = radius;
                ones[7] = radius;
            }

        }
        return ones;
    }

    //默认渐变色
    public static void setBackground(View view, String start, String end) {
        try {
            int startColor = SafeOperateUtil.parseColor(start);
            int endColor = SafeOperateUtil.parseColor(end);
            //渐变色
            view.setBackground(DrawableGetUtil.getGradientDrawable(view.getContext(), new int[]{startColor, endColor}));
        } catch (Exception ex) {
            JobLogger.INSTANCE.e(ex);
            //出现异常，则使用默认背景色
            view.setBackground(DrawableGetUtil.getGradientDrawable(view.getContext(), new int[]{0xFF35B5FF, 0xFF62D8FF}));
        }
    }

}
