/*
 * Text view hook that lets spans request a redraw and read the text height.
 */
package com.dortefen.hrg.minicard.adapter.textview

interface IMINICardTextView {
    fun postInvalidateText()
    val textSizeHeight: Float
}
