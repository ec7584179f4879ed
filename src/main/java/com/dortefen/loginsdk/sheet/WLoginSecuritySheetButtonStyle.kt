/*
 * Styles a text button from hex color strings: apply sets the text color and replaces the button's
 * background with a rounded rectangle filled and outlined in the style's colors. DEFAULTS holds
 * three ready-made text and fill pairs that all share the default stroke color.
 */
package com.dortefen.loginsdk.sheet

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatTextView

data class WLoginSecuritySheetButtonStyle(
    private val textColor: String,
    private val fillColor: String,
    private val strokeColor: String = "#C9E8FF"
) {
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
     * malformed color fails here.
     */
    fun apply(button: AppCompatTextView, cornerRadius: Float, strokeWidth: Int) {
        button.setTextColor(Color.parseColor(textColor))
        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setCornerRadius(cornerRadius)
            setColor(Color.parseColor(fillColor))
            setStroke(strokeWidth, Color.parseColor(strokeColor))
        }
        button.background = background
    }

    companion object {
        val DEFAULTS = listOf(
            WLoginSecuritySheetButtonStyle(textColor = "#0D8DF2", fillColor = "#EBF8FF"),
            WLoginSecuritySheetButtonStyle(textColor = "#2EA84F", fillColor = "#F0FFF5"),
            WLoginSecuritySheetButtonStyle(textColor = "#0061F2", fillColor = "#FFFFFF"),
        )
    }
}
