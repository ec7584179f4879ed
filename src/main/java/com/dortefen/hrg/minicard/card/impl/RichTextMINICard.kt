/*
 * Renders a text card whose text marks runs with <rich> tags inside an <html> wrapper, so that
 * each marked run gets its own style and click action. onBindData checks the wrapper,
 * parseRichSpannable splits the text into RichTextItem runs, and decorateText adds an appearance
 * span to each run, plus a clickable span when the run has an action. The nth <rich> run takes the
 * nth spanList entry. Text that lacks the wrapper, or that does not split into several runs, is
 * rendered through toHtml with the card's font style.
 */
package com.dortefen.hrg.minicard.card.impl

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import com.dortefen.hrg.minicard.beans.DynamicActionParams
import com.dortefen.hrg.minicard.beans.MINICardStyle
import com.dortefen.hrg.minicard.beans.RichTextMINICardTemplate
import com.dortefen.hrg.minicard.utils.asColor
import com.dortefen.hrg.minicard.utils.toHtml
import com.dortefen.hrg.minicard.utils.XMINICardLog
import com.dortefen.hrg.minicard.view.widget.MINICardTextView
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.hrg.minicard.utils.getSp

class RichTextMINICard : BaseTextMINICard<RichTextMINICardTemplate>() {

    override var cardType: String = "richText"

    override fun onBindData(rootView: MINICardTextView, data: RichTextMINICardTemplate, deep: Int) {
        super.onBindData(rootView, data, deep)
        if (data.text.isNullOrEmpty()){
            rootView.visibility = View.GONE
            return
        }
        // Unlike the plain text card, only the exact value "visible" shows the view; null or any
        // other value hides it.
        rootView.visibility = if (data.visibility == "visible"){ View.VISIBLE } else{ View.GONE }
        val defaultTextStyle = data.styleData
        // Text without the literal <html> prefix and </html> suffix is rendered as HTML with the
        // card-level font style.
        if (!checkValidRichText(data.text ?: "")) {
            bindFontStyle(rootView, data)
            rootView.text = data.text.toHtml()

            return
        }
        val span = parseRichSpannable(data.text ?: "", defaultTextStyle, data.spanList)
        // A null result means the text could not be split into several runs or has an unmatched
        // tag, so it falls back to plain HTML rendering.
        if (span == null) {
            bindFontStyle(rootView, data)
            rootView.text = data.text.toHtml()
        } else {
            rootView.text = span
            // LinkMovementMethod is what lets ClickableSpan runs receive taps.
            rootView.movementMethod = LinkMovementMethod.getInstance()
        }
    }



    private fun checkValidRichText(text: String): Boolean {
        return text.startsWith(PREFIX) && text.endsWith(SUFFIX)
    }

    private fun parseRichSpannable(
        text: String,
        defaultStyle: MINICardStyle?,
        spanStyleList: List<RichTextMINICardTemplate.Span>?
    ): CharSequence? {
        var temp = text
            .replace(PREFIX, "")
            .replace(SUFFIX, "")

        val startXmlTag = SPAN_START_TAG
        val endXmlTag = SPAN_END_TAG


        // cleanText is the string that is displayed, and the item texts laid end to end must match
        // it so the running offsets line up. For example, "<html>Pay <rich>now</rich>!</html>"
        // gives cleanText "Pay now!" and the items "Pay " at 0–4, "now" at 4–7 and "!" at 7–8.
        var cleanText: String =
            temp.replace(startXmlTag, "")
                .replace(endXmlTag, "")


        // offset of the current item inside cleanText
        var start = 0

        var count = 0

        val richTextItems: MutableList<RichTextItem> = ArrayList()

        while (true) {
            var startIndex: Int = temp.indexOf(startXmlTag)
            if (startIndex == -1) {
                break
            }
            // Without a matching </rich> after this <rich>, the text is rendered as HTML.
            var endIndex: Int = temp.indexOf(endXmlTag)
            // indexOf returns -1 when there is no </rich>, which is also below startIndex, so a
            // missing closing tag and a closing tag placed earlier both end parsing here.
            if (endIndex < startIndex) {
                return null
            }
            var beforeText = temp.substring(0, startIndex)
            if (beforeText.isNotEmpty()) {
                var defaultTextStyle = RichTextItem(beforeText, defaultStyle, null)
                richTextItems.add(defaultTextStyle)
            }
            var action: DynamicActionParams? = null
            var textStyle: MINICardStyle? = defaultStyle
            // When spanList is null or shorter than the number of runs, the extra runs keep the
            // default style and get no action. An entry with no styleData also falls back to the
            // default style.
            if (!spanStyleList.isNullOrEmpty() && count < spanStyleList.size) {
                action = spanStyleList[count].dynamicActionParams
                textStyle = spanStyleList[count].styleData
                if (textStyle == null) {
                    textStyle = defaultStyle
                }
            }
            beforeText = temp.substring(startIndex + startXmlTag.length, endIndex)
            richTextItems.add(RichTextItem(beforeText, textStyle, action))
            count++
            temp = temp.substring(endIndex + endXmlTag.length, temp.length)
        }
        // Text after the last </rich> becomes a final run in the default style.
        if (temp.isNotEmpty()) {
            richTextItems.add(RichTextItem(temp, defaultStyle, null))
        }
        // A single run, as in "<html>hello</html>", returns null so that the caller falls back to
        // HTML.
        if (richTextItems.size <= 1) {
            return null
        }
        val span: SpannableString = SpannableString(cleanText)
        for (richTextItem in richTextItems) {
            decorateText(
                richTextItem,
                start,
                start + richTextItem.text.length,
                span
            )
            start += richTextItem.text.length

        }
        return span
    }

    /**
     * Applies the run's size, color and weight over [start, end). "mediumBold" and "bold" both map
     * to Typeface.BOLD, and any other value maps to normal. A fontSize that is missing or not an
     * integer is parsed as 0 before getSp.
     */
    private fun decorateText(
        richTextItem: RichTextItem?,
        start: Int,
        end: Int,
        spannedString: SpannableString
    ) {
        val colorInt: Int = richTextItem?.style?.attrs?.fontColor.asColor()
        val sizePX = (richTextItem?.style?.attrs?.fontSize?.toIntOrNull()?:0).getSp()
        val style: Int =
            when (richTextItem?.style?.attrs?.fontStyle) {
                "mediumBold" -> Typeface.BOLD
                "bold" -> Typeface.BOLD
                else -> Typeface.NORMAL
            }
        val typefaceStyle = TextAppearanceSpan(
            null,
            style,
            sizePX,
            ColorStateList.valueOf(colorInt),
            null
        )
        // If setSpan fails, for example for a range outside the text, the error is logged and the
        // run stays unstyled; the bind is not aborted.
        try {
            spannedString.setSpan(typefaceStyle, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (e: Exception) {
            XMINICardLog.exception(e)
        }


        if (richTextItem?.action != null) {
            // On a tap, the span reports to WmdaAgent and passes the run's action to handleGesture
            // as "click". It draws in the run's own color with no underline.
            val webClickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WmdaAgent.onViewClick(widget)
                    handleGesture(widget.getContext(), "click", this@RichTextMINICard, richTextItem.action)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = colorInt
                    ds.isUnderlineText = false
                }
            }
            try {
                spannedString.setSpan(webClickSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (e: Exception) {
                XMINICardLog.exception(e)
            }
        }
    }

    companion object {
        const val PREFIX = "<html>"
        const val SUFFIX = "</html>"
        const val SPAN_START_TAG = "<rich>"
        const val SPAN_END_TAG = "</rich>"
    }
}
