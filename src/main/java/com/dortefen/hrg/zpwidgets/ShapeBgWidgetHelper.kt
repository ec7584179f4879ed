/*
 * Builds a state-dependent background and text color for a View from XML attributes or from fields
 * set in code. The constructor reads the styled attributes into nullable fields, where null means
 * not set. It then applies text colors, the background, compound drawable sizes and text style, in
 * that order. updateBackground turns the fields into a StateListDrawable whose disabled, pressed
 * and selected layers each come from createGD, falling back to the normal values for whatever that
 * state leaves unset. Text-related updates return early unless the view is a TextView, and fields
 * changed later take effect only when the matching update method is called again.
 */
package com.dortefen.hrg.zpwidgets

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * With attrs null the constructor reads and applies nothing, so the caller must set the fields and
 * call the update methods itself.
 */
internal class ShapeBgWidgetHelper(
    private val view: View,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) {

    var shapeType: Int? = null

    /**
     * Read each time createGD runs: codes 0 to 3 map to rectangle, oval, line and ring, while null
     * or any other value gives a rectangle.
     */
    private val _shape: Int
        get() {
            return when (shapeType) {
                0 -> {
                    GradientDrawable.RECTANGLE
                }
                1 -> {
                    GradientDrawable.OVAL
                }
                2 -> {
                    GradientDrawable.LINE
                }
                3 -> {
                    GradientDrawable.RING
                }
                else -> {
                    GradientDrawable.RECTANGLE
                }
            }
        }

    /**
     * 不同状态的样式
     */
    var solidColor: Int? = null
    /**
     * Per-state fills. When a state has any of its own values set, a null fill for that state
     * falls back to solidColor, as handled by createDisableGD and its siblings.
     */
    var solidColorDisable: Int? = null
    var solidColorPressed: Int? = null
    var solidColorSelected: Int? = null

    /**
     * Gradient colors are used only when the layer's solid color is null. Start and end are
     * required and middle is optional, so start and end alone give a two-color gradient.
     */
    var solidGradientStartColor: Int? = null
    var solidGradientMiddleColor: Int? = null
    var solidGradientEndColor: Int? = null
    /**
     * These stay null unless declared, because the getFloat defaults in init apply only to
     * attributes that are present. They are passed as offsets only when their count equals the
     * color count on API 29 or newer.
     */
    var solidGradientStartPosition: Float? = null
    var solidGradientMiddlePosition: Float? = null
    var solidGradientEndPosition: Float? = null

    /**
     * 渐变类型
     */
    var solidGradientType: Int? = null

    /**
     * float相关属性
     */
    var radius: Float? = null
    /**
     * Per-corner radii, used only when radius is null; an unset corner counts as 0.
     */
    var radiusTopLeft: Float? = null
    var radiusTopRight: Float? = null
    var radiusBottomRight: Float? = null
    var radiusBottomLeft: Float? = null

    /**
     * 渐变方向
     */
    var solidGradientOrientation: Int? = null

    /**
     * Widths are pixel dimensions and are truncated to Int in createGD; a width of 0 or less draws
     * no stroke.
     */
    var strokeColor: Int? = null
    var strokeWidth: Float? = null

    var strokeColorDisable: Int? = null
    var strokeWidthDisable: Float? = null

    var strokeColorPressed: Int? = null
    var strokeWidthPressed: Float? = null

    var strokeColorSelected: Int? = null
    var strokeWidthSelected: Float? = null
    /**
     * These feed the ColorStateList built in updateTextViewTextColor.
     */
    var textColor: Int? = null
    var textColorDisable: Int? = null
    var textColorPressed: Int? = null
    var textColorSelected: Int? = null
    var textColorChecked: Int? = null

    init {
        if (attrs != null) {
            // The loop covers only attributes actually present, so absent ones leave their field
            // null and null keeps meaning not set for the fallback logic.
            val typedArray =
                view.context.obtainStyledAttributes(attrs, R.styleable.zpw_shape_bg_widget_helper)
            val n = typedArray.indexCount
            // These three are kept only as locals and are applied once at the end of init, not
            // stored as fields.
            var drawableWidth: Int? = null
            var drawableHeight: Int? = null
            var textStyle: Int? = null
            for (i in 0 until n) {
                val attr = typedArray.getIndex(i)
                if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_shape) {
                    shapeType = typedArray.getInt(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_solid_color) {
                    solidColor = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_solid_color_disable) {
                    solidColorDisable = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_solid_color_pressed) {
                    solidColorPressed = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_solid_color_selected) {
                    solidColorSelected = typedArray.getColor(attr, 0)

                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_solid_gradient_start) {
                    solidGradientStartColor = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_solid_gradient_middle) {
                    solidGradientMiddleColor = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_solid_gradient_end) {
                    solidGradientEndColor = typedArray.getColor(attr, 0)

                }
                else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_solid_gradient_position_start) {
                    solidGradientStartPosition = typedArray.getFloat(attr, 0f)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_solid_gradient_position_middle) {
                    solidGradientMiddlePosition = typedArray.getFloat(attr, .5f)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_solid_gradient_position_end) {
                    solidGradientEndPosition = typedArray.getFloat(attr, 1f)
                }
                else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_solid_gradient_type) {
                    solidGradientType = typedArray.getInt(attr, -1)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_solid_gradient_orientation) {
                    solidGradientOrientation = typedArray.getInt(attr, -1)
                }
                else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_corners_radius) {
                    radius = typedArray.getDimension(attr, 0f)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_corners_topLeftRadius) {
                    radiusTopLeft = typedArray.getDimension(attr, 0f)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_corners_topRightRadius) {
                    radiusTopRight = typedArray.getDimension(attr, 0f)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_corners_bottomRightRadius) {
                    radiusBottomRight = typedArray.getDimension(attr, 0f)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_corners_bottomLeftRadius) {
                    radiusBottomLeft = typedArray.getDimension(attr, 0f)
                }
                else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_drawable_width || attr == R.styleable.zpw_shape_bg_widget_helper_zpw_text_drawable_width) {
                    // The plain and the text-prefixed width attributes feed the same value; if
                    // both are present, the one with the later index wins.
                    drawableWidth = typedArray.getDimension(attr, 0f).toInt()
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_drawable_height || attr == R.styleable.zpw_shape_bg_widget_helper_zpw_text_drawable_height) {
                    drawableHeight = typedArray.getDimension(attr, 0f).toInt()
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_text_style) {
                    textStyle = typedArray.getInt(attr, -1)
                }
                else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_stroke_color) {
                    strokeColor = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_stroke_width) {
                    strokeWidth = typedArray.getDimension(attr, 0f).toFloat()
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_stroke_color_disable) {
                    strokeColorDisable = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_stroke_width_disable) {
                    strokeWidthDisable = typedArray.getDimension(attr, 0f).toFloat()

                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_stroke_color_pressed) {
                    strokeColorPressed = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_stroke_width_pressed) {
                    strokeWidthPressed = typedArray.getDimension(attr, 0f).toFloat()
                }
                else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_stroke_color_selected) {
                    strokeColorSelected = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_stroke_width_selected) {
                    strokeWidthSelected = typedArray.getDimension(attr, 0f).toFloat()
                }
                else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_text_color) {
                    textColor = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_text_color_disable) {
                    textColorDisable = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_text_color_pressed) {
                    textColorPressed = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_text_color_selected) {
                    textColorSelected = typedArray.getColor(attr, 0)
                } else if (attr == R.styleable.zpw_shape_bg_widget_helper_zpw_text_color_checked) {
                    textColorChecked = typedArray.getColor(attr, 0)
                }
            }
            // The typed array can be recycled before the updates because every value has already
            // been copied into a field or local.
            typedArray.recycle()
            updateTextViewTextColor()
            // This runs even when no shape attribute was present, so the view's background is
            // always replaced by a StateListDrawable, holding at least the normal layer.
            updateBackground()
            updateTextViewDrawablesWH(drawableHeight, drawableWidth)
            textStyle?.let { updateTextViewTextStyle(style = it) }
        }
    }

    /**
     * Resets fake bold, horizontal scale and typeface style first, so nothing from an earlier call
     * carries over. Codes 0 to 3 map to Typeface styles, and 10 and 11 both keep the normal style
     * while adding fake bold with a 1.1 horizontal stretch. Any other code ends in the reset
     * state.
     */
    fun updateTextViewTextStyle(style: Int) {
        if (view !is TextView) return

        // Reset all styles
        view.paint.isFakeBoldText = false
        view.paint.textScaleX = 1f
        view.setTypeface(view.typeface, Typeface.NORMAL)
        when (style) {
            0 -> view.setTypeface(view.typeface, Typeface.NORMAL)
            1 -> view.setTypeface(view.typeface, Typeface.BOLD)
            2 -> view.setTypeface(view.typeface, Typeface.ITALIC)
            3 -> view.setTypeface(view.typeface, Typeface.BOLD_ITALIC)
            10 -> {
                // 增粗1.1
                view.paint.isFakeBoldText = true
                view.paint.textScaleX = 1.1f
            }
            11 -> {
                view.paint.isFakeBoldText = true
                view.paint.textScaleX = 1.1f
            }
            
        }
    }

    /**
     * Resizes every compound drawable to width by height pixels; both values must be non-null and
     * positive or nothing changes. The parameter order is height first, so height 24 and width 16
     * give each drawable Rect(0, 0, 16, 24), which setCompoundDrawables keeps as given.
     */
    fun updateTextViewDrawablesWH(drawableHeight: Int?, drawableWidth: Int?) {
        val height = drawableHeight ?: return
        val width = drawableWidth ?: return
        if (height <= 0 || width <= 0) return
        if (view !is TextView) return

        val drawables = view.compoundDrawables
        // apply mutates each drawable in place; null slots stay null, so positions without a
        // drawable remain empty.
        val result = drawables.map {
            it?.apply {
                bounds = Rect(0, 0, width, height)
            }
        }
        if (result.size == 4) {
            view.setCompoundDrawables(result[0], result[1], result[2], result[3])
        }
    }

    /**
     * Builds a ColorStateList with entries in the order disabled, pressed, selected, checked,
     * default. The first match wins, so a view that is both disabled and pressed shows
     * textColorDisable. For example, only textColor and textColorPressed set gives [pressed]
     * mapped to the pressed color, then [] mapped to textColor.
     */
    fun updateTextViewTextColor() {
        if (view !is TextView) return
        if (this.textColor == null && this.textColorPressed == null && this.textColorDisable == null) {
            return
        }

        val colorStates = arrayListOf<IntArray>()
        val colors = arrayListOf<Int>()
        textColorDisable?.let {
            // A negative attribute id in a state set requires that state to be absent, so this
            // entry matches a disabled view.
            colorStates.add(intArrayOf(-android.R.attr.state_enabled))
            colors.add(it)
        }
        textColorPressed?.let {
            colorStates.add(intArrayOf(android.R.attr.state_pressed))
            colors.add(it)
        }
        textColorSelected?.let {
            colorStates.add(intArrayOf(android.R.attr.state_selected))
            colors.add(it)
        }
        textColorChecked?.let {
            colorStates.add(intArrayOf(android.R.attr.state_checked))
            colors.add(it)
        }
        (textColor ?: view.textColors.defaultColor).let {
            colorStates.add(intArrayOf())
            colors.add(it)
        }
        // ColorStateList takes the first entry that matches, so the empty state for textColor is
        // appended last as the fallback. Without a textColor, the view's current default color
        // is kept there.
        val stateList = ColorStateList(colorStates.toTypedArray(), colors.toIntArray())
        (this.view as TextView).setTextColor(stateList)
    }

    /**
     * Rebuilds and replaces the background on every call. Layers are added in the order disabled,
     * pressed, selected, then the empty-state normal layer. StateListDrawable picks the first
     * matching layer, so this order sets priority and the normal layer must stay last.
     */
    fun updateBackground() {

        val drawable = StateListDrawable()
        val disableDrawable = createDisableGD()
        disableDrawable?.let {
            drawable.addState(intArrayOf(-android.R.attr.state_enabled), it)
        }

        val pressedDrawable = createPressedGD()
        pressedDrawable?.let {
            // A TextView that is not clickable never enters the pressed state, so without this the
            // pressed layer would not show.
            if (this.view is TextView) {
                this.view.isClickable = true
            }
            drawable.addState(intArrayOf(android.R.attr.state_pressed), it)
        }

        val selectedDrawable = createSelectedGD()
        selectedDrawable?.let {
            drawable.addState(intArrayOf(android.R.attr.state_selected), it)
        }

        val normalDrawable = createNormalGD()
        drawable.addState(intArrayOf(), normalDrawable)

        view.background = drawable
    }

    /**
     * Builds one layer from the shape, the fill from applySolidColor, the corner radii and an
     * optional stroke. Only fill and stroke vary by state; shape, gradient settings and corners
     * come from the shared fields for every layer.
     */
    private fun createGD(
        solidColor: Int?,
        strokeWidth: Float?,
        strokeColor: Int?
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable()

        gradientDrawable.shape = _shape
        applySolidColor(solidColor, gradientDrawable, this)

        // A single radius overrides every per-corner value.
        if (this.radius != null) { // float相关属性
            gradientDrawable.cornerRadius = this.radius!!
        } else {// float相关属性
            val topLeftR = this.radiusTopLeft ?: 0f
            val topRightR = this.radiusTopRight ?: 0f
            val bottomRightR = this.radiusBottomRight ?: 0f
            val bottomLeftR = this.radiusBottomLeft ?: 0f
            // cornerRadii takes an x and y radius per corner, in the order top-left, top-right,
            // bottom-right, bottom-left. For example, radiusTopLeft 8 alone gives [8, 8, 0, 0, 0,
            // 0, 0, 0].
            gradientDrawable.cornerRadii = floatArrayOf(
                topLeftR,
                topLeftR,
                topRightR,
                topRightR,
                bottomRightR,
                bottomRightR,
                bottomLeftR,
                bottomLeftR
            )
        }

        // A width of 1.5 with a color draws a 1 px stroke, while 0.5 passes this check but
        // truncates to 0.
        if (strokeWidth != null && strokeWidth > 0 && strokeColor != null) {
            gradientDrawable.setStroke(strokeWidth.toInt(), strokeColor)
        }
        return gradientDrawable
    }

    /**
     * A non-null integer gives a flat fill. Otherwise the gradient fields of that are used, and if
     * the start or end color is missing, no fill is set at all.
     */
    private fun applySolidColor(
        integer: Int?,
        gradientDrawable: GradientDrawable,
        that: ShapeBgWidgetHelper
    ) {
        if (integer != null) {
            gradientDrawable.setColor(integer)
        } else {
            val colors =
                listOfNotNull(
                    that.solidGradientStartColor,
                    that.solidGradientMiddleColor,
                    that.solidGradientEndColor
                ).toIntArray()
            that.solidGradientStartColor ?: return
            that.solidGradientEndColor ?: return
            val positions = listOfNotNull(
                that.solidGradientStartPosition,
                that.solidGradientMiddlePosition,
                that.solidGradientEndPosition
            ).toFloatArray()

            // Offsets are passed only when there is one per color on API 29 or newer. Otherwise
            // the colors spread evenly, and a declared middle position becomes the gradient center
            // on both axes. For example, three colors with only a middle position of 0.3 give
            // setColors(colors) and setGradientCenter(0.3, 0.3).
            if (colors.size != positions.size) {
                // 位置和颜色数组长度不一致的情况
                gradientDrawable.setColors(colors)
                that.solidGradientMiddlePosition?.let {
                    gradientDrawable.setGradientCenter(it, it)
                }
            } else if (Build.VERSION.SDK_INT >= 29) {
                // 使用setColors(int[] colors, float[] positions)方法
                gradientDrawable.setColors(colors, positions)
            } else {
                // 使用setColors(int[] colors)方法
                gradientDrawable.setColors(colors)
                that.solidGradientMiddlePosition?.let {
                    gradientDrawable.setGradientCenter(it, it)
                }
                // 需要适配无法设置offsets的问题
            }

            // 渐变样式
            when (that.solidGradientType) {
                // Values other than 0, 1 and 2, including null and the -1 default, leave the
                // drawable's own gradient type.
                0 -> { //"linear",
                    gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                }
                1 -> { //"radial",
                    gradientDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT
                }
                2 -> { //"sweep"
                    gradientDrawable.gradientType = GradientDrawable.SWEEP_GRADIENT
                }
            }

            // 渐变方向
            when (that.solidGradientOrientation) {
                // Values other than 0 to 3, including null and -1, leave the drawable's own
                // orientation.
                0 -> { //left_right
                    gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
                1 -> { // rightLeft
                    gradientDrawable.orientation = GradientDrawable.Orientation.RIGHT_LEFT
                }
                2 -> { // tb
                    gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                }
                3 -> { // bt
                    gradientDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
                }
            }
        }
    }


    /**
     * This layer is always built, even when every field is null, which gives a plain shape with no
     * fill or stroke.
     */
    private fun createNormalGD(): GradientDrawable {
        return createGD(this.solidColor, this.strokeWidth, this.strokeColor)
    }

    /**
     * Returns null when no disabled value is set, so no disabled layer is added. Otherwise the
     * missing disabled values are filled from the normal ones and written back into these fields.
     * From then on they stay non-null, so a later change to solidColor alone no longer reaches
     * this layer.
     */
    private fun createDisableGD(): GradientDrawable? {
        if (this.solidColorDisable != null
            || this.strokeWidthDisable != null
            || this.strokeColorDisable != null
        ) {
            this.solidColorDisable = this.solidColorDisable ?: this.solidColor
            this.strokeColorDisable = this.strokeColorDisable ?: this.strokeColor
            this.strokeWidthDisable = this.strokeWidthDisable ?: this.strokeWidth
            return createGD(
                this.solidColorDisable,
                this.strokeWidthDisable,
                this.strokeColorDisable
            )
        }
        return null
    }

    /**
     * Follows the same fallback and write-back rule as createDisableGD, applied to the pressed
     * fields.
     */
    private fun createPressedGD(): GradientDrawable? {
        if (this.solidColorPressed != null
            || this.strokeWidthPressed != null
            || this.strokeColorPressed != null
        ) {
            this.solidColorPressed = this.solidColorPressed ?: this.solidColor
            this.strokeColorPressed = this.strokeColorPressed ?: this.strokeColor
            this.strokeWidthPressed = this.strokeWidthPressed ?: this.strokeWidth
            return createGD(
                this.solidColorPressed,
                this.strokeWidthPressed,
                this.strokeColorPressed
            )
        }
        return null
    }

    /**
     * Follows the same fallback and write-back rule as createDisableGD, applied to the selected
     * fields.
     */
    private fun createSelectedGD(): GradientDrawable? {
        if (this.solidColorSelected != null
            || this.strokeWidthSelected != null
            || this.strokeColorSelected != null
        ) {
            this.solidColorSelected = this.solidColorSelected ?: this.solidColor
            this.strokeColorSelected = this.strokeColorSelected ?: this.strokeColor
            this.strokeWidthSelected = this.strokeWidthSelected ?: this.strokeWidth
            return createGD(
                this.solidColorSelected,
                this.strokeWidthSelected,
                this.strokeColorSelected
            )
        }
        return null
    }


    companion object {
        /**
         * These codes match the 0 and 1 branches of _shape.
         */
        const val Shape_RECTANGLE = 0
        const val Shape_OVAL = 1

        /**
         * These codes match the solidGradientType branches in applySolidColor.
         */
        const val SolidGradient_LINEAR = 0
        const val SolidGradient_RADIAL = 1
        const val SolidGradient_SWEEP = 2

        /**
         * These are aliases of ShapeBgWidgetUpdater's constants, so both names always hold the
         * same values.
         */
        const val ORIENTATION_LEFT_RIGHT = ShapeBgWidgetUpdater.ORIENTATION_LEFT_RIGHT
        const val ORIENTATION_RIGHT_LEFT = ShapeBgWidgetUpdater.ORIENTATION_RIGHT_LEFT
        const val ORIENTATION_TOP_BOTTOM = ShapeBgWidgetUpdater.ORIENTATION_TOP_BOTTOM
        const val ORIENTATION_BOTTOM_TOP = ShapeBgWidgetUpdater.ORIENTATION_BOTTOM_TOP

        const val TextStyle_MEDIUM = ShapeBgWidgetUpdater.TextStyle_MEDIUM
        const val TextStyle_SEMIBOLD = ShapeBgWidgetUpdater.TextStyle_SEMIBOLD
    }
}
