/*
 * Creates rectangle ShapeDrawables whose paint carries a two-color gradient shader: a linear
 * gradient, vertical or horizontal, spanning the screen width, or a radial gradient around a given
 * center. In both cases colors outside the gradient range are clamped to the end colors.
 */
package com.dortefen.client.framework.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.DisplayMetrics;

public class GradientUtils {

    /**
     * Orientation codes accepted by createLinearGradient; any value other than VERTICAL is drawn
     * horizontally.
     */
    public static class GradientOrientation {
        public static final int VERTICAL = 0;
        public static final int HORIZONTAL = 1;
    }

    /**
     * 创建线性渐变drawable
     * @param context
     * @param startColor
     * @param endColor
     * @param orientation
     * @return
     */
    public static Drawable createLinearGradient(Context context, int startColor, int endColor, int orientation) {

        // The gradient length is the screen width in pixels in both orientations. On a 1080 px
        // wide screen, a vertical gradient ends at y = 1080, and taller areas below that show the
        // clamped end color.
        DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
        int mScreenWidth = mDisplayMetrics.widthPixels;
        //指定形状
        Shape shape = new RectShape();
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);

        int[] colors = {startColor, endColor};
        // Stops at 0 and 1: the start color sits at the gradient origin and the end color at its
        // far end.
        float[] pos = {0, 1f};
        LinearGradient gradient;
        if (orientation == GradientOrientation.VERTICAL) {
            // 纵向渐变
            gradient = new LinearGradient(0, 0, 0, mScreenWidth, colors, pos, Shader.TileMode.CLAMP);
        } else {
            gradient = new LinearGradient(0, 0, mScreenWidth, 0, colors, pos, Shader.TileMode.CLAMP);

        }
        //pos 用来设置渐变的相对位置,然后为shapeDrawable设置渐变
        shapeDrawable.getPaint().setShader(gradient);

        return shapeDrawable;
    }

    /**
     * 创建圆形渐变drawable
     * @param context
     * @param cx 中心x坐标
     * @param cy 中心y坐标
     * @param radius
     * @param startColor
     * @param endColor
     * @return
     */
    public static Drawable createRadialGradient(Context context, int cx, int cy, int radius, int startColor, int endColor) {

        //指定形状
        Shape shape = new RectShape();
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);

        int[] colors = {startColor, endColor};
        float[] pos = {0, 1f};
        // Center and radius are in pixels. Beyond the radius, CLAMP fills with endColor, and the
        // platform rejects a radius that is not positive.
        RadialGradient radialGradient = new RadialGradient(cx, cy, radius, colors, pos, Shader.TileMode.CLAMP);
        //pos 用来设置渐变的相对位置,然后为shapeDrawable设置渐变
        shapeDrawable.getPaint().setShader(radialGradient);

        return shapeDrawable;
    }

}
