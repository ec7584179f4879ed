/*
 * Extends the base card template with text content and layout settings, defaulting to left_center
 * gravity and to empty strings for max lines and line spacing. Optional icons before and after the
 * text keep both a raw data source and a parsed JSONArray form, and the hyphenated JSON keys are
 * mapped to fields through Gson.
 */
package com.dortefen.hrg.minicard.beans

import com.google.gson.annotations.SerializedName
import com.dortefen.hrg.minicard.card.value.SupportExpression
import com.dortefen.hrg.minicard.card.value.ValueMapping
import org.json.JSONArray

/**
 * 文件名: TextMINICardTemplate
 */
open class TextMINICardTemplate : MINICardTemplate() {
    /**
     * 文本内容
     */
    var text: String? = null

    /**
     * 文本对齐方式
     */
    var gravity: String = "left_center"

    /**
     * 文本最大行数
     */
    var maxLines: String = ""

    /**
     * 行间距
     */
    @SerializedName("line-spacing")
    var lineSpacing: String = ""

    /**
     * 文字前icon
     */
    @SupportExpression
    var startIcon: Icon? = null

    /**
     * 文字后icon
     */
    @SupportExpression
    var endIcon: Icon? = null

    /**
     * icon
     */
    data class Icon(
        @ValueMapping("dataSourceParsed")
        val dataSource: String?,
        var dataSourceParsed: JSONArray?,
        @SerializedName("col-spacing")
        var colSpacing: String?,
        var iconHeight: String?,
        var iconUrlKey: String?,
        val iconScaleKey: String?
    )

    /**
     * Prints only the text, leaving out layout and icon fields.
     */
    override fun toString(): String {
        return "TextMINICardData(text=$text)"
    }
}
