package com.dortefen.hrg.zpwidgets

import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * Update API shared by the Shape* widgets. In the implementations, the single-value setters ignore
 * null and keep the current value, while the four-corner radius setter turns null into 0f.
 */
interface ShapeBgWidgetUpdater {

    /**
     * SOURCE retention means only lint checks the argument at compile time. At runtime any Int
     * reaches the implementation unchecked.
     */
    @IntDef(ShapeBgWidgetHelper.Shape_RECTANGLE, ShapeBgWidgetHelper.Shape_OVAL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ShapeType

    /**
     * Unlike the nullable colors, the gradient type is a plain Int and is always forwarded.
     */
    @IntDef(ShapeBgWidgetHelper.SolidGradient_LINEAR,
            ShapeBgWidgetHelper.SolidGradient_RADIAL,
            ShapeBgWidgetHelper.SolidGradient_SWEEP)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SolidGradientType

    /**
     * This lists the ShapeBgWidgetHelper constants, not the ORIENTATION_* values in the companion
     * below.
     */
    @IntDef(ShapeBgWidgetHelper.ORIENTATION_LEFT_RIGHT,
            ShapeBgWidgetHelper.ORIENTATION_RIGHT_LEFT,
            ShapeBgWidgetHelper.ORIENTATION_TOP_BOTTOM,
            ShapeBgWidgetHelper.ORIENTATION_BOTTOM_TOP)
    @Retention(AnnotationRetention.SOURCE)
    annotation class OrientationType

    @IntDef(ShapeBgWidgetHelper.TextStyle_MEDIUM,
            ShapeBgWidgetHelper.TextStyle_SEMIBOLD)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TextStyle

    /**
     * Callers reach these as ShapeBgWidgetUpdater.X. None of the annotations above refer to them.
     */
    companion object {
        /**
         * Text style values 10 and 11 lie outside the 0..3 orientation range.
         */
        const val TextStyle_MEDIUM = 10
        const val TextStyle_SEMIBOLD = 11
        /**
         * Orientation codes run 0..3 in the order left-right, right-left, top-bottom, bottom-top.
         */
        const val ORIENTATION_LEFT_RIGHT = 0
        const val ORIENTATION_RIGHT_LEFT = 1
        const val ORIENTATION_TOP_BOTTOM = 2
        const val ORIENTATION_BOTTOM_TOP = 3
    }

    /**
     * 设置控件形状
     * @param shape 控件形状 (矩形/椭圆)
     */
    fun updateBgShapeType(@ShapeType shape: Int?)

    /**
     * 设置纯色背景色
     * @param color 纯色背景色
     */
    fun updateBgSolidColor(@ColorInt color: Int?)

    /**
     * 设置纯色背景色 Disable
     * @param color 纯色背景色 Disable
     */
    fun updateBgSolidColorDisable(@ColorInt color: Int?)

    /**
     * 设置纯色背景色 Pressed
     * @param color 纯色背景色 Pressed
     */
    fun updateBgSolidColorPressed(@ColorInt color: Int?)

    /**
     * 设置纯色背景色 Selected
     * @param color 纯色背景色 Selected
     */
    fun updateBgSolidColorSelected(@ColorInt color: Int?)

    /**
     * 设置渐变背景
     * @param startColor 起始颜色
     * @param endColor   结束颜色
     * @param type       渐变的类型
     * - [ShapeBgWidgetHelper.SolidGradient_LINEAR]
     * - [ShapeBgWidgetHelper.SolidGradient_RADIAL]
     * - [ShapeBgWidgetHelper.SolidGradient_SWEEP]
     * @param orientation 渐变的方向
     * - [ShapeBgWidgetHelper.ORIENTATION_BOTTOM_TOP]
     * - [ShapeBgWidgetHelper.ORIENTATION_TOP_BOTTOM]
     * - [ShapeBgWidgetHelper.ORIENTATION_LEFT_RIGHT]
     * - [ShapeBgWidgetHelper.ORIENTATION_RIGHT_LEFT]
     */
    fun updateBgSolidGradient(@ColorInt startColor: Int?, @ColorInt endColor: Int?,
                              @SolidGradientType type: Int, @OrientationType orientation: Int)

    /**
     * 设置圆角
     * @param radius 圆角
     */
    fun updateBgRadius(radius: Float?)

    /**
     * 设置圆角
     * @param radiusTopLeft 左上角圆角
     * @param radiusTopRight 右上角圆角
     * @param radiusBottomRight 右下角圆角
     * @param radiusBottomLeft 左下角圆角
     */
    fun updateBgRadius(radiusTopLeft: Float?, radiusTopRight: Float?, radiusBottomRight: Float?, radiusBottomLeft: Float?)

}
