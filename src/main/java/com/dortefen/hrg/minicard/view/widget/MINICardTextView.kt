/*
 * Shows text with clickable image icons before and after it, each drawn as a span on a placeholder
 * character. Icon items become spans through a shared builder, and adding or setting icons
 * rebuilds the displayed text from originText, which setText keeps free of placeholders.
 * invalidateText adds placeholders only for spans with a loaded drawable. setTextInternal then
 * trims the text with an ellipsis so it and the end icons fit within maxLines times the view
 * width. Touches inside a loaded icon's bounds go to onIconClickedListener, and window lifecycle
 * callbacks are forwarded to the delegated proxy.
 */
package com.dortefen.hrg.minicard.view.widget

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.dortefen.hrg.minicard.adapter.textview.BaseMINICardTextImageSpan
import com.dortefen.hrg.minicard.adapter.textview.IMINICardTextView
import com.dortefen.hrg.minicard.adapter.view.HostViewLifecycleProxy
import com.dortefen.hrg.minicard.adapter.view.IMINICardHostViewLifecycleOwner
import com.dortefen.hrg.minicard.utils.XMINICardLog

class MINICardTextView (context: Context) :
    AppCompatTextView(context),
    IMINICardTextView,
    IMINICardHostViewLifecycleOwner by HostViewLifecycleProxy() {
    companion object {
        /**
         * Both constants are the same character, so ellipses and icon placeholders cannot be told
         * apart by content; end icon positions are always found by counting from the end.
         */
        const val CHAR_SPAN_PLACEHOLDER = '…'
        const val CHAR_ELLIPSIZE = '…'
    }

    private val startIconSpans = mutableListOf<BaseMINICardTextImageSpan>()
    private val endIconSpans = mutableListOf<BaseMINICardTextImageSpan>()
    /**
     * Icon hit by the last ACTION_DOWN; cleared on UP or CANCEL.
     */
    private var touchedIcon: BaseMINICardTextImageSpan? = null

    // 原始文本，不含图标占位符
    private var originText: CharSequence? = null
    var onIconClickedListener: ((BaseMINICardTextImageSpan) -> Unit)? = null

    /**
     * Returns null when no builder is registered or the builder returns null, and the add methods
     * then drop the icon silently; the item is stored as the span's data so click listeners can
     * read it back.
     */
    private fun buildSpan(icon: MINICardIconItem) =
        BaseMINICardTextImageSpan.builder?.invoke(
            context,
            icon.iconUrl,
            this,
            icon.spacing,
            icon.isShowOnStart,
            icon.iconHeight,
            icon.scale
        )?.apply {
            data = icon
        }

    /**
     * Appends after existing start icons; with needInvalidate false the caller must rebuild the
     * text itself, as setStartIcons does.
     */
    fun addStartIcon(icon: MINICardIconItem,needInvalidate:Boolean = true) {
        buildSpan(icon)?.also {
            startIconSpans.add(it)
            if(needInvalidate) invalidateText()
        }
    }

    fun addEndIcon(icon: MINICardIconItem,needInvalidate: Boolean = true) {
        buildSpan(icon)?.also {
            endIconSpans.add(it)
            if(needInvalidate) invalidateText()
        }
    }

    /**
     * Replaces all start icons and defers a single rebuild to the UI thread queue instead of
     * rebuilding once per icon.
     */
    fun setStartIcons(startIcons: List<MINICardIconItem>) {
        startIconSpans.clear()
        startIcons.forEach { addStartIcon(it, false) }
        postInvalidateText()
    }

    fun setEndIcons(endIcons: List<MINICardIconItem>) {
        endIconSpans.clear()
        endIcons.forEach { addEndIcon(it, false) }
        postInvalidateText()
    }

    /**
     * Runs invalidateText later on this view's message queue.
     */
    override fun postInvalidateText() {
        post {
            invalidateText()
        }
    }

    override val textSizeHeight: Float get() = textSize

    /**
     * Outside setText calls record the text here, while internal updates call super.setText
     * directly, so placeholders and ellipses never reach originText and each rebuild starts from
     * the plain text.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        originText = text
        super.setText(text, type)
    }

    // 在原始文本前后插入占位符，并挂上图标span
    private fun invalidateText() {
        // With no text there is nothing to decorate, so icons stay hidden.
        if (originText.isNullOrEmpty()) return
        val newText = SpannableStringBuilder()
        newText.append(originText)
        // Icons whose drawable is still null get no placeholder and stay out of the text until a
        // rebuild runs after the drawable is set.
        startIconSpans.forEach {
            if (it.drawable != null)
                newText.insert(0, CHAR_SPAN_PLACEHOLDER.toString())
        }
        endIconSpans.forEach {
            if (it.drawable != null)
                newText.append(CHAR_SPAN_PLACEHOLDER)
        }

        // Start spans take indices 0 to n-1 in list order; two loaded start icons on text "ab"
        // give "……ab" with spans on 0 and 1.
        startIconSpans.filter { it.drawable != null }.forEachIndexed { index, span ->
            if (span.drawable != null)
                newText.setSpan(
                    span,
                	index,
                    index + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
        }

        val loadedEndIcons = endIconSpans.filter { it.drawable != null }
        for (index in loadedEndIcons.indices) {

            // Counts back from the end, so the last loaded end icon sits on the final
            // character, the one before it on the next-to-last, and so on.
            newText.setSpan(
                 loadedEndIcons[loadedEndIcons.size - index - 1],
                newText.length - index - 1,
                newText.length - index,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        XMINICardLog.d("JobTitleTextView", "--- invalidateText startIcons = ${startIconSpans.filter { it.drawable != null }.size} , endIcons = ${endIconSpans.filter { it.drawable != null }.size}")


        // For a WRAP_CONTENT view the text is first filled with spaces as wide as the parent, and
        // the real text is posted, so it is set after the view has had the chance to be laid out
        // at the parent's width that processEllipsize reads.
        if (layoutParams?.width == ViewGroup.LayoutParams.WRAP_CONTENT && parent is ViewGroup) {
            //先用父布局宽度的空白文本撑开，布局后再设置实际内容
            super.setText(buildFullScreenWidthText(), BufferType.NORMAL)
            post { setTextInternal(newText) }
        } else {
            setTextInternal(newText)
        }
    }

    /**
     * Appends spaces one at a time until their measured width reaches the parent's measured width;
     * an unmeasured parent (width 0) yields an empty builder.
     */
    private fun buildFullScreenWidthText(): StringBuilder{
        val charBuilder = StringBuilder()
        var measureWidth  = 0
        while (measureWidth < (parent as ViewGroup).measuredWidth) {
            charBuilder.append(" ")
            measureWidth = Layout.getDesiredWidth(charBuilder, paint).toInt()
        }
        return charBuilder
    }


    /**
     * Any failure while ellipsizing or setting falls back to the plain original text, with no
     * icons.
     */
    private fun setTextInternal(newText:SpannableStringBuilder) {
        try {
            processEllipsize(newText)
            super.setText(newText, BufferType.NORMAL)
        } catch (e: Throwable) {
            XMINICardLog.exception(e)
            super.setText(originText, BufferType.NORMAL)
        }
    }

    // 文本超出最大行宽度时，手动在尾部图标前替换为省略号
    private fun processEllipsize(ssb: SpannableStringBuilder): SpannableStringBuilder {
        // 只统计已有图片的尾部icon
        val iconCount = endIconSpans.count { it.drawable != null }
        // text is the same builder as ssb, so re-measuring text below sees every deletion.
        val text = ssb.takeIf { it.isNotEmpty() } ?: return ssb

        // 1. 测量文本宽
        fun getWidth(str: CharSequence) = Layout.getDesiredWidth(str, paint)

        var textWidth = getWidth(text).toInt()
        // The budget is one line's width times the line count, so wrapping is measured as total
        // width.
        val maxWidth = maxLines * measuredWidth

        // 2. end icon宽
        val endIconWidth =
            iconCount * getWidth(CHAR_ELLIPSIZE.toString()) * 0.6f

        // No trimming when either width is zero or the text already fits with the reserved end
        // icon width.
        if (textWidth <= 0 || maxWidth <= 0 || textWidth + endIconWidth <= maxWidth) return ssb
        // Each pass deletes the character just before the end placeholders and turns the new last
        // text character into an ellipsis; "abcdef" with one end icon becomes "abcd…" after one
        // pass. Both steps stop at index 0, so the first character is never removed.
        while (textWidth + endIconWidth >= maxWidth) {
            val start = ssb.length - iconCount - 1
            val end = ssb.length - iconCount
            if (start > 0 && end > 0) ssb.delete(start, end) else break

            val start2 = ssb.length - iconCount - 1
            val end2 = ssb.length - iconCount
            if (start2 > 0 && end2 > 0) ssb.replace(start2, end2, CHAR_ELLIPSIZE.toString()) else break

            textWidth = (getWidth(text)).toInt()
        }
        return ssb
    }



    // 点击事件处理
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchedIcon = getTouchedIcon(event)
                // Consuming DOWN on an icon makes this view receive the rest of the gesture.
                if (touchedIcon != null) return true
            }

            MotionEvent.ACTION_UP -> {
                // The listener fires on UP wherever the finger is lifted, and the event still goes
                // on to TextView's own handling.
                touchedIcon?.also { onIconClickedListener?.invoke(it) }
                touchedIcon = null
            }

            MotionEvent.ACTION_CANCEL -> {
                touchedIcon = null
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Start icons are tested before end icons, and the first loaded icon whose bounds contain the
     * touch point wins.
     */
    private fun getTouchedIcon(event: MotionEvent): BaseMINICardTextImageSpan? {
        val allIcons = mutableListOf<BaseMINICardTextImageSpan>().apply {
            addAll(startIconSpans)
            addAll(endIconSpans)
        }
        allIcons.forEach {
            if (it.drawable != null && it.getBounds().contains(event.x.toInt(), event.y.toInt())) return it
        }
        return null
    }


    /**
     * Releases every icon span and forgets it, so a later rebuild shows the text without icons
     * until new ones are added.
     */
    fun release() {
        releaseIcons(startIconSpans)
        releaseIcons(endIconSpans)
        startIconSpans.clear()
        endIconSpans.clear()
    }

    private fun releaseIcons(icons: List<BaseMINICardTextImageSpan>) {
        icons.forEach {
            it.release()
        }
    }

    /**
     * Each window callback is forwarded to the lifecycle proxy after TextView's own handling.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachedToWindowProxy(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetachedFromWindowProxy()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        onWindowVisibilityChangedProxy(visibility)
    }
}
