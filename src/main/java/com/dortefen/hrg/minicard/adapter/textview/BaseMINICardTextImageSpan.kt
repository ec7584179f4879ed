/*
 * Base for inline images in text: an ImageSpan created with Uri.EMPTY, whose subclasses must
 * supply getBounds and release and can redraw through the held IMINICardTextView.
 */
package com.dortefen.hrg.minicard.adapter.textview

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.text.style.ImageSpan

abstract class BaseMINICardTextImageSpan(
    protected val context: Context,
    protected val url: String?,
    protected val textView: IMINICardTextView,
    protected val spacing: Float,
    protected val isShowOnStart: Boolean,
    protected val iconHeight: Float,
    protected val scale: Float
): ImageSpan(context, Uri.EMPTY) {
    abstract fun getBounds(): Rect
    abstract fun release()
    open var yOffset: Float = 4.5f // 默认4.5

    companion object {

        /**
         * Global factory taking the same seven values as the constructor, except that url is
         * non-null; it stays null until something assigns it.
         */
        var builder: ((Context, String, IMINICardTextView, Float, Boolean, Float, Float)  -> BaseMINICardTextImageSpan)? = null

    }

    var data: Any? = null
}
