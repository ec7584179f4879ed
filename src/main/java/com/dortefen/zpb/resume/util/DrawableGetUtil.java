/*
 * Builds GradientDrawable backgrounds for views in code: solid or outlined rounded rectangles,
 * linear gradients, and shapes whose four corners get separate radii. Each factory creates a new
 * drawable, so no drawable state is shared between callers. Per-corner shapes take an eight-float
 * radii array in GradientDrawable's order (top-left, top-right, bottom-right, bottom-left, each as
 * an x,y pair). getCornersByType builds that array from the CornerType bit values. setBackground
 * turns two color strings into a gradient through SafeOperateUtil and falls back to a fixed
 * two-color gradient if anything throws.
 */
package com.dortefen.zpb.resume.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Size;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;

import java.util.Arrays;

public class DrawableGetUtil {

    /**
     * Fill and outline are exclusive. With isFillColor, color fills the shape and the stroke width
     * is 0. Otherwise the fill is 0 (transparent) and color draws a borderWidth-wide outline. The
     * size set here becomes the drawable's intrinsic size.
     */
    public static GradientDrawable getRoundRectDrawable(int corner, int width, int height, int color, boolean isFillColor, int borderWidth){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(width, height);
        drawable.setCornerRadius(corner);
        drawable.setColor(isFillColor ? color : 0); // 填充颜色
        drawable.setStroke(isFillColor ? 0 : borderWidth, color); // 边框颜色
        drawable.setDither(true);//设置是否使用抖动效果
        return drawable;
    }

    /**
     * 设置shape
     * 如果不设置view的宽高，shape的宽高会跟着view变化
     * @param corner    圆角大小
     * @param color     圆角颜色
     * @param isFillColor 是否填充颜色
     * @param strokeWidth  如果是设置背景，strokeWidth = 1px           如果是设置边框，strokeWidth = 宽度
     * @return
     */
    public static GradientDrawable getRoundRectDrawable(int corner, int color, boolean isFillColor, int strokeWidth){
        // Same fill-or-outline choice as the sized overload, but without setSize, so the shape
        // takes the bounds of whatever view it is set on.
        GradientDrawable drawable = new GradientDrawable();
        //如果不设置宽高 本shape宽高跟随view宽高变化
        drawable.setCornerRadius(corner);
        drawable.setColor(isFillColor ? color : 0); // 填充颜色
        drawable.setStroke(isFillColor ? 0 : strokeWidth, color); // 边框颜色
        drawable.setDither(true);//设置是否使用抖动效果
        return drawable;
    }

    /**
     * 以左为0度，右为180度
     * @param selectedColor 渐变颜色
     * @return
     */
    public static GradientDrawable getGradientDrawable(int[] selectedColor){
        // The colors in the array are spread from left to right over a rectangle whose 6dp corner
        // radius is converted to pixels by ScreenUtils.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColors(selectedColor);
        drawable.setCornerRadius(ScreenUtils.dp2px(6.0F));
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        //LEFT_RIGHT 从左往右开始（以左为0度，右为180度）      LEFT_RIGHT是颜色分布  TOP_BOTTOM 是方向
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setDither(true);//设置是否使用抖动效果
        return drawable;
    }

    /**
     * SafeOperateUtil.parseColor already turns empty or invalid strings into transparent, so such
     * input gives a transparent gradient rather than reaching the catch. Anything that does throw
     * is logged and the fixed two-color gradient is applied instead.
     */
    public static void setBackground(View view, String color0, String color1){
        try {
            GradientDrawable gradientDrawable = getGradientDrawable(new int[]{SafeOperateUtil.parseColor(color0), SafeOperateUtil.parseColor(color1)});
            view.setBackground(gradientDrawable);
        } catch (Exception e) {
            Logger.e(e);
            GradientDrawable gradientDrawable = getGradientDrawable(new int[]{0xFF35B5FF, 0xFF62D8FF});
            view.setBackground(gradientDrawable);
        }
    }

    //渐变效果
    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation type, @Size(value = 8) float[] radii, int[] colors){
        // radii must hold eight values, as the @Size annotation marks, and colors are laid out
        // along the given orientation.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(type);
        drawable.setColors(colors);
        drawable.setCornerRadii(radii);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return drawable;
    }

    /**
     * Unlike getRoundRectDrawable, fill and stroke are both applied here, so a shape can have a
     * colored body and a differently colored border at once.
     */
    public static GradientDrawable getNeedDrawable(@Size(value = 8) float[] radii, int color, int strokeWidth, int strokeColor){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setStroke(strokeWidth, strokeColor);
        // 填充颜色
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable getNeedDrawable(@Size(value = 8) float[] radii, int color){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        // 填充颜色
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Fills with one color and rounds only the corners selected by type; for example
     * CornerType.ALL rounds all four with the radius radii.
     */
    public static GradientDrawable getGradientDrawable(float radii, int type, int color){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(getCornersByType(type, radii));
        return drawable;
    }

    public static float[] getCornersByType(int type, int radii) {
        return getCornersByType(type, (float) radii);
    }

    /**
     * A corner is rounded only when every bit of its CornerType value is present in type, and each
     * corner sets both its x and y radius. Example: type = LEFT_TOP | RIGHT_TOP = 9 with radii 12
     * gives {12,12,12,12,0,0,0,0}, since 9 & 22 and 9 & 50 are both 0. ALL is 0, so it cannot be
     * combined by OR and is checked first as its own case.
     */
    public static float[] getCornersByType(int type, float radii) {
        float[] corners = {0,0,0,0,0,0,0,0};
        if(type == CornerType.ALL) {
            Arrays.fill(corners, radii);
        } else {
            if((type & CornerType.LEFT_TOP) == CornerType.LEFT_TOP){
                corners[0] = radii;
                corners[1] = radii;
            }
            if((type & CornerType.RIGHT_TOP) == CornerType.RIGHT_TOP){
                corners[2] = radii;
                corners[3] = radii;
            }
            if((type & CornerType.RIGHT_BOTTOM) == CornerType.RIGHT_BOTTOM){
                corners[4] = radii;
                corners[5] = radii;
            }
            if((type & CornerType.LEFT_BOTTOM) == CornerType.LEFT_BOTTOM){
                corners[6] = radii;
                corners[7] = radii;
            }
        }
        return corners;
    }

    /**
     * Flag values tested with bitwise AND in getCornersByType; combine corners with OR and pass
     * ALL alone.
     */
    public interface CornerType {
        int ALL = 0;
        int LEFT_TOP = 1;
        int RIGHT_TOP = 8;
        int RIGHT_BOTTOM = 22;
        int LEFT_BOTTOM = 50;
    }

    /**
     * Combines a linear gradient fill with a uniform corner radius and a border of its own width
     * and color.
     */
    public static GradientDrawable getGradientDrawable(GradientDrawable.Orientation type, float radii, @ColorInt int[] colors, int borderWidth, int borderColor){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(type);
        drawable.setColors(colors);
        drawable.setStroke(borderWidth, borderColor);
        drawable.setCornerRadius(radii);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return drawable;
    }
}
