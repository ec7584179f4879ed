/*
 * Base for text cards shown in a MINICardTextView. Creating the view sets end ellipsis. Binding
 * the common attributes applies max lines, gravity and line spacing from the template. Binding
 * data rebuilds the start and end icon lists from each icon's parsed data source. bindFontStyle is
 * offered to subclasses for size, color and bold.
 */
package com.dortefen.hrg.minicard.card.impl

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.dortefen.hrg.minicard.beans.TextMINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.utils.asColor
import com.dortefen.hrg.minicard.utils.getValueAt
import com.dortefen.hrg.minicard.view.widget.MINICardIconItem
import com.dortefen.hrg.minicard.view.widget.MINICardTextView
import com.dortefen.hrg.minicard.utils.getDpf
import com.dortefen.hrg.minicard.utils.toFloat

abstract class BaseTextMINICard<T : TextMINICardTemplate> : MINICard<T, MINICardTextView>() {

    override fun onBindCommonAttributes(rootView: MINICardTextView, data: T) {
        super.onBindCommonAttributes(rootView, data)

        // Only positive limits are applied, so zero or a negative value keeps the view's current
        // maxLines.
        if (data.maxLines.toFloat() > 0) {
            rootView.maxLines = data.maxLines.toInt()
        }
        bindGravity(rootView, data)

        // The multiplier is 1, so the template value only adds extra spacing, converted through
        // getDpf.
        rootView.setLineSpacing(data.lineSpacing.getDpf(), 1f)
    }

    private fun bindGravity(textView: TextView, data: TextMINICardTemplate?) {
        if (data == null) return
        // "center" centres on both axes, and "right_center" aligns right and centres vertically.
        // Any other value, null included, aligns left and centres vertically.
        val gravity = when (data.gravity) {
            "center" -> Gravity.CENTER
            "right_center" -> Gravity.RIGHT or Gravity.CENTER_VERTICAL
            else -> Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
        textView.gravity = gravity
    }

    /**
     * Not called in this class; subclasses use it. TextView.textSize is in sp, so a missing
     * fontSize gives 16sp, and a missing or unparsed color gives black.
     */
    protected fun bindFontStyle(textView: TextView, data: TextMINICardTemplate?) {
        if (data == null) {
            return
        }

        val styleData = data.styleData
        val attributes = styleData?.attrs
        textView.textSize = (attributes?.fontSize?.toFloat() ?: 16).toFloat()

        val fontColor = attributes?.fontColor
        textView.setTextColor(fontColor?.asColor() ?: Color.BLACK)

        val fontStyle = attributes?.fontStyle ?: ""
        // Assigned on every call, so a non-bold style turns off fake bold left over from an
        // earlier bind.
        textView.paint?.isFakeBoldText =
            fontStyle == "bold" || fontStyle == "mediumBold"
    }

    override fun onCreateCardView(context: Context, parent: ViewGroup?): MINICardTextView {
        val textView = MINICardTextView(context)
        // Text that exceeds maxLines is cut with an ellipsis at its end.
        textView.ellipsize = TextUtils.TruncateAt.END
        return textView
    }

    override fun onBindData(rootView: MINICardTextView, data: T, deep: Int) {
        super.onBindData(rootView, data, deep)

        rootView.apply {
            // Runs on every bind before any new icons are set; icons are only set for the sides
            // the template defines.
            release()
            data.startIcon?.let {
                setStartIcons(buildIcons(it, true))
            }
            data.endIcon?.let {
                setEndIcons(buildIcons(it, false))
            }
        }
    }

    /**
     * Makes one icon item per JSON object in the icon's data source and skips entries that are not
     * objects. Null or empty data gives an empty list. The scale value is parsed as a float, so
     * "1.5" gives 1.5f and a non-numeric value gives 0f.
     */
    private fun buildIcons(icon: TextMINICardTemplate.Icon, isStartIcon: Boolean): List<MINICardIconItem> {
        val data = icon.dataSourceParsed
        val icons = arrayListOf<MINICardIconItem>()
        if (data != null && data.length() > 0) {
            for (index in 0 until  data.length()) {
                data.optJSONObject(index)?.let { jb ->
                    val iconItem = MINICardIconItem(
                        jb.getValueAt(icon.iconUrlKey ?: "").toString(),
                        icon,
                        icon.colSpacing.getDpf(),
                        icon.iconHeight.getDpf(),
                        jb.getValueAt(icon.iconScaleKey ?: "").toString().toFloatOrNull() ?: 0f,
                        isStartIcon
                    )
                    icons.add(iconItem)
                }
            }
        }
        return icons
    }

}
