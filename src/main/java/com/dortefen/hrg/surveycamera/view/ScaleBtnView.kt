/*
 * A text view that is drawn at full size while selected and shrinks to two-thirds size otherwise,
 * rescaling on every setSelected call.
 */
package com.dortefen.hrg.surveycamera.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ScaleBtnView : AppCompatTextView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Reads isSelected after the super call so the scale follows the state the base class just
        // stored; scaling is around the view's pivot, by default its centre.
        val curScale = if (isSelected) 1f else 0.66f
        scaleX = curScale
        scaleY = curScale
    }
}
