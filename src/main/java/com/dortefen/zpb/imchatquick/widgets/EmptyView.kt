/*
 * A reusable empty-state panel. It inflates layout_empty_view into itself and keeps references to
 * its image and its text so callers can change the caption or the picture later. The picture can
 * come from a resource ID, a URI string or a Uri.
 */
package com.dortefen.zpb.imchatquick.widgets

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.zpb.imchatquick.R

/**
 * 默认空白页
 */
class EmptyView : RelativeLayout {

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        setup(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context?) : super(context) {
        setup(context)
    }

    /**
     * Set only by setup. Both stay null when construction received a null context, and then every
     * setter below does nothing.
     */
    private var img: SimpleDraweeView? = null
    private var tv: TextView? = null

    /**
     * Every constructor calls this after super. The final true argument attaches the inflated
     * layout directly to this RelativeLayout.
     */
    private fun setup(context: Context?) {
        if (context == null) {
            return
        }

        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this, true)

        img = findViewById(R.id.empty_img)
        tv = findViewById(R.id.empty_text)
    }

    fun setText(value: String) {
        tv?.text = value
    }

    /**
     * If tv is null, tv?.text is null and toString() returns the four-character text "null", not
     * an empty string.
     */
    fun getText(): String {
        return tv?.text.toString()
    }

    fun updateImg(resourceId: Int) {
        img?.setActualImageResource(resourceId)
    }

    fun updateImg(uriString: String) {
        img?.setImageURI(uriString)
    }

    fun updateImg(uri: Uri) {
        img?.setImageURI(uri)
    }
}
