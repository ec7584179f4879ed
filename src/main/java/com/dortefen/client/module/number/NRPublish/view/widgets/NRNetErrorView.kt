/*
 * Inflates the network-error layout into this LinearLayout and sends taps on its bottom button to
 * a click listener that callers can replace.
 */
package com.dortefen.client.module.number.NRPublish.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dortefen.client.module.number.publish.R
import com.dortefen.hrg.zpwidgets.ShapeTextView

class NRNetErrorView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private var mBtnTv: ShapeTextView? = null
    var listener: View.OnClickListener? = null

    init {
        inflate(context, R.layout.cm_number_publish_nr_net_error_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mBtnTv = findViewById(R.id.cm_number_publish_error_bottom_tv)
        // The listener is looked up at tap time, so it can be set before or after this runs; this
        // method runs only when the view is inflated from XML.
        mBtnTv?.setOnClickListener(OnClickListener { view -> listener?.onClick(view) })
    }

    fun setErrorListener(listener: View.OnClickListener?) {
        this.listener = listener
    }
}
