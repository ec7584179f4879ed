/*
 * Extends the text template with a list of spans, each carrying style, action and card type data,
 * and deep-copies that list on clone. Cloning copies the parent template first, then rebuilds
 * spanList from per-span clones, so a copy's spans can change without touching the source.
 */
package com.dortefen.hrg.minicard.beans

import com.dortefen.hrg.minicard.card.value.StyleCardTypeField
import com.dortefen.hrg.minicard.card.value.StyleMapping
import com.dortefen.hrg.minicard.card.value.SupportExpression
import com.dortefen.hrg.minicard.card.value.ValueMapping

/**
 * 文件名: RichTextMINICardTemplate
 */
class RichTextMINICardTemplate : TextMINICardTemplate(), Cloneable {

    @SupportExpression
    var spanList: List<Span>? = null

    public override fun clone(): Any {
        val instance = super<TextMINICardTemplate>.clone() as RichTextMINICardTemplate
        val copySpans = mutableListOf<Span>()
        spanList?.forEach {
            copySpans.add(it.clone() as Span)
        }
        // A null spanList becomes an empty list in the clone.
        instance.spanList = copySpans
        return instance
    }

    @StyleCardTypeField("cardType")
    data class Span(
        @StyleMapping("styleData")
        var style: String?,
        @ValueMapping("dynamicActionParams")
        var action: String?,
        var cardType: String?,
        var dynamicActionParams: DynamicActionParams?,
        var styleData: MINICardStyle?
    ) : Cloneable {
        public override fun clone(): Any {
            // Object.clone copies references only, so the two nested objects below each get their
            // own clone.
            val instance= super.clone() as Span
            instance.dynamicActionParams= dynamicActionParams?.clone()
            instance.styleData= styleData?.clone()
            return instance
        }
    }
}
