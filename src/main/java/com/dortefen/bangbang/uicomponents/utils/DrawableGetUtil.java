/*
 * Builds GradientDrawable backgrounds: solid or outlined rounded rectangles, linear gradients, and
 * shapes with only some corners rounded. Per-corner radii come either from a caller's eight-value
 * array or from getCornersByType, which turns CornerType flags into that array for
 * getGradientDrawable(float, int, int). setBackground is the only method that applies a drawable
 * to a view; the others return a new drawable on each call.
 */
package com.dortefen.bangbang.uicomponents.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.Arrays;

public class DrawableGetUtil {
    /**
     * Corner selectors for getCornersByType, which may be OR-ed together. ALL is 0, so a type of 0
     * rounds every corner and no value selects no corners.
     */
    public interface CornerType {
        int ALL   = 0;
        int LEFT_TOP = 0x0001;
        int RIGHT_TOP = 0x0008;
        int RIGHT_BOTTOM = 0x0016;
        int LEFT_BOTTOM = 0x0032;
    }

    /**
     * isFillBg picks a solid shape (fill in color, stroke width 0) or an outline (transparent
     * fill, borderWidth stroke in color). width and height set the intrinsic size reported to
     * layout.
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int width, int height, int color, boolean isFillBg, int borderWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(width, height);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(isFillBg ? color : Color.TRANSPARENT);
        gradientDrawable.setStroke(isFillBg ? 0 : borderWidth, color);
        gradientDrawable.setDither(true);
        return gradientDrawable;
    }

    /**
     * Same fill-or-outline choice as the sized overload, but with no intrinsic size, so the shape
     * takes whatever bounds it is drawn into.
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int color, boolean isFillBg, int borderWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(isFillBg ? color : Color.TRANSPARENT);
        gradientDrawable.setStroke(isFillBg ? 0 : borderWidth, color);
        gradientDrawable.setDither(true);
        return gradientDrawable;
    }

    /**
     * The gradient runs left to right with a fixed 6dp corner radius, converted to pixels by
     * ScreenUtils.dp2px.
     */
    public static GradientDrawable getGradientDrawable(int[] colors) {
        GradientDrawable g = new GradientDrawable();
        g.setShape(GradientDrawable.RECTANGLE);
        g.setColors(colors);
        g.setCornerRadius(ScreenUtils.dp2px(6.0F));
        g.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        g.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        g.setDither(true);
        return g;
    }

    public static void setBackground(View view, String startColor, String endColor) {
        try {
            view.setBackground(getGradientDrawable(new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}));
        } catch (Exception e) {
            view.setBackground(getGradientDrawable(new int[]{0xFF35B5FF, 0xFF62D8FF}));
        }
    }
    
    
    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, float radii[], int[] colors) {
        GradientDrawable g = new GradientDrawable();
        //顺序 左上 右上 右下 左下
        g.setOrientation(orientation);
        g.setColors(colors);
        g.setCornerRadii(radii);
        g.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return g;
    }


    public static GradientDrawable getNeedDrawable(float[] radii, int fillColor, int strokeWidth, int strokeColor) {
        GradientDrawable bgDrawable = new GradientDrawable();
        //设置圆角大小
        bgDrawable.setCornerRadii(radii);
        //设置描边宽度和颜色
        bgDrawable.setStroke(strokeWidth, strokeColor);
        //设置填充色
        bgDrawable.setColor(fillColor);
        return bgDrawable;
    }

    public static GradientDrawable getNeedDrawable(float[] radii, int fillColor) {
        GradientDrawable bgDrawable = new GradientDrawable();
        //设置圆角大小
        bgDrawable.setCornerRadii(radii);
        //设置填充色
        bgDrawable.setColor(fillColor);
        return bgDrawable;
    }

    /**
     * flag is used only as the solid fill color; type and radius go through getCornersByType, so
     * type LEFT_TOP with radius 10 rounds only the top-left corner.
     */
    public static GradientDrawable getGradientDrawable(float radius, int type, int flag) {

        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setColor(flag);

        float[] rids = getCornersByType(type, radius);
        gradientDrawable.setCornerRadii(rids);

        return gradientDrawable;
    }




    public static float[] getCornersByType(int type, float radius) {
        //四个角的半径，需要传8个参数，每两个是一个角。按照左上角、右上角、右下角、左下角的顺序依次排列
        float basics[] = new float[]{
                0, 0,
                0, 0,
                0, 0,
                0, 0
        };

        // The array is newly made on each call, so callers may modify it.
        if (type == CornerType.ALL) {
            Arrays.fill(basics,radius);
        } else {
            // A corner is rounded only when every bit of its constant is in type. For type
            // LEFT_TOP | RIGHT_TOP (0x0009) and radius 8, only the first two checks pass, giving
            // {8,8,8,8,0,0,0,0}.
            if ((type & CornerType.LEFT_TOP) == CornerType.LEFT_TOP) {
                basics[0] = radius;
                basics[1] = radius;
            }
            if ((type & CornerType.RIGHT_TOP) == CornerType.RIGHT_TOP) {
                basics[2] = radius;
                basics[3] = radius;
            }
            if ((type & CornerType.RIGHT_BOTTOM) == CornerType.RIGHT_BOTTOM) {
                basics[4] = radius;
                basics[5] = radius;
            }
            if ((type & CornerType.LEFT_BOTTOM) == CornerType.LEFT_BOTTOM) {
                basics[6] = radius;
                basics[7] = radius;
            }
        }
        return basics;
    }



    /**
     * Unlike the int[] overload, the caller sets the orientation and a border, and the radius is
     * used as given, with no dp conversion.
     */
    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation orientation, float radius, int[] colors, int borderWidth, int borderColor) {
        GradientDrawable g = new GradientDrawable();
        g.setOrientation(orientation);
        g.setColors(colors);
        g.setStroke(borderWidth,borderColor);
        g.setCornerRadius(radius);
        g.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return g;
    }
}
