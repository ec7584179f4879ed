/*
 * Builds GradientDrawable backgrounds in code: solid or outlined rounded rectangles, linear
 * gradients, and shapes with per-corner radii. getCornersByType turns a CornerType bit mask into
 * the eight-value radii array used by getGradientDrawable(float, int, int). setBackground parses
 * two color strings into a left-to-right gradient and falls back to a fixed blue pair when
 * anything in that path throws.
 */
package com.dortefen.jobb.audit.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.hrg.utils.log.Logger;

import java.util.Arrays;

/**
 * 动态获取Drawable,节省apk体积
 */
public class DrawableGetUtil {

    /**
     * With isSolid true the shape is filled with color and the stroke width is 0; with false the
     * fill is 0 (transparent) and an outline of width stroke is drawn in color, e.g. isSolid
     * false, stroke 2 gives a 2 px border and an empty interior.
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int width, int height, int color, boolean isSolid, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        // Sets the drawable's intrinsic size, reported to views that size themselves from their
        // background.
        drawable.setSize(width, height);
        drawable.setCornerRadius(radius);
        drawable.setColor(isSolid ? color : 0);
        drawable.setStroke(isSolid ? 0 : stroke, color);
        drawable.setDither(true);
        return drawable;
    }

    /**
     * Same as the overload above without an intrinsic size, so the shape takes whatever bounds it
     * is given.
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int color, boolean isSolid, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(isSolid ? color : 0);
        drawable.setStroke(isSolid ? 0 : stroke, color);
        drawable.setDither(true);
        return drawable;
    }

    /**
     * 将UI指定的渐变色,外部进行转为int[],传进来create
     *
     * @param context     上下文,用于为转换为px需要
     * @param gradientColors 渐变的颜色的数组
     * @return 渐变合成的color drawable
     */
    public static GradientDrawable getGradientDrawable(Context context, int[] gradientColors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);//形状默认矩形
        gradientDrawable.setColors(gradientColors);
        // Radius is 6 dp converted to pixels through the context, so it keeps its visual size
        // across screen densities.
        gradientDrawable.setCornerRadius(ScreenUtils.dp2px(context, 6.0F));
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);// 设置渐变类型为线性渐变
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);//左右颜色渐变
        gradientDrawable.setDither(true);
        return gradientDrawable;
    }

    /**
     * 将UI指定的渐变色,外部进行转为int[],传进来create
     *
     * @param startColorStr
     * @param endColorStr
     */
    public static void setBackground(View view, String startColorStr, String endColorStr) {
        //解析失败时使用默认渐变色。
        try {
            // Any exception from parsing either string or from setting the background is caught
            // below, and both colors are replaced together, never just one.
            int startColor = SafeOperateUtil.parseColor(startColorStr);
            int endColor = SafeOperateUtil.parseColor(endColorStr);
            view.setBackground(getGradientDrawable(view.getContext(), new int[]{startColor, endColor}));
        } catch (Exception e) {
            Logger.e(e);
            view.setBackground(getGradientDrawable(view.getContext(), new int[]{0xFF35B5FF, 0xFF62D8FF}));
        }
    }


    /**
     * 渐变色 圆角
     *
     * @param orientation
     * @param colors
     * @return
     */
    public static GradientDrawable getGradientDrawable(final GradientDrawable.Orientation orientation, float[] corners, final int[] colors) {

        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setOrientation(orientation);
        mGradientDrawable.setColors(colors);
        // GradientDrawable reads corners as x/y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so eight values are needed.
        mGradientDrawable.setCornerRadii(corners);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);// 设置渐变类型为线性渐变
        return mGradientDrawable;
    }

    /**
     * 纯色填充 四个角 圆角
     *
     * @param corners
     * @param fillColor
     * @param borderSize
     * @param color
     * @return
     */
    public static GradientDrawable getNeedDrawable(float[] corners, int fillColor, int borderSize, int color) {

        GradientDrawable layerDrawable = new GradientDrawable();

        layerDrawable.setCornerRadii(corners);
        // Stroke width is in pixels; a width of 0 draws no border.
        layerDrawable.setStroke(borderSize, color); //描边边的宽度，边的颜色
        layerDrawable.setColor(fillColor);

        return layerDrawable;
    }

    /**
     * 纯色填充 四个角 圆角
     *
     * @param corners
     * @param color
     * @return
     */
    public static GradientDrawable getNeedDrawable(float[] corners, int color) {

        GradientDrawable layerDrawable = new GradientDrawable();
        layerDrawable.setCornerRadii(corners);
        layerDrawable.setColor(color);

        return layerDrawable;
    }

    /**
     * Values are hex bit flags that can be OR-ed and are read by getCornersByType; ALL is 0, so it
     * is matched by equality and cannot be combined with other flags.
     */
    public @interface CornerType {
        //全部角都有素材
        int ALL = 0;
        //左上角
        int LEFT_TOP = 0x01;
        //右上角
        int RIGHT_TOP = 0x08;
        //右下角
        int RIGHT_BOTTOM = 0x16;
        //左下角
        int LEFT_BOTTOM = 0x32;

    }

    /**
     * Fills with one color and rounds only the corners selected by type, e.g. LEFT_TOP | RIGHT_TOP
     * rounds the top edge and leaves the bottom square.
     */
    public static GradientDrawable getGradientDrawable(float radius, int type, int color) {
        GradientDrawable mCornerDrawable = new GradientDrawable();
        mCornerDrawable.setColor(color);
        mCornerDrawable.setCornerRadii(getCornersByType(type, radius));
        return mCornerDrawable;
    }

    /**
     * 获取圆角数组
     *
     * @param type
     * @param radius
     * @return
     */
    public static float[] getCornersByType(int type, float radius) {
        // Corners not selected keep 0 and stay square.
        float[] corner = {0, 0, 0, 0, 0, 0, 0, 0};
        if (type == CornerType.ALL) {
            Arrays.fill(corner, radius);
        } else {
            //左上角
            if ((type & CornerType.LEFT_TOP) == CornerType.LEFT_TOP) {
                corner[0] = radius;
                corner[1] = radius;
            }
            //右上角
            if ((type & CornerType.RIGHT_TOP) == CornerType.RIGHT_TOP) {
                corner[2] = radius;
                corner[3] = radius;
            }
            //右下角
            if ((type & CornerType.RIGHT_BOTTOM) == CornerType.RIGHT_BOTTOM) {
                corner[4] = radius;
                corner[5] = radius;
            }
            //左下角
            if ((type & CornerType.LEFT_BOTTOM) == CornerType.LEFT_BOTTOM) {
                corner[6] = radius;
                corner[7] = radius;
            }
        }
        return corner;
    }


    /**
     * Uses one radius for all four corners and adds a border of strokeWidth pixels in strokeColor
     * over the gradient.
     */
    public static GradientDrawable getGradientDrawable(final GradientDrawable.Orientation orientation, float radius, final int[] colors, int strokeWidth, int strokeColor) {

        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setOrientation(orientation);
        mGradientDrawable.setColors(colors);
        mGradientDrawable.setStroke(strokeWidth, strokeColor);
        mGradientDrawable.setCornerRadius(radius);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);// 设置渐变类型为线性渐变
        return mGradientDrawable;
    }

}
