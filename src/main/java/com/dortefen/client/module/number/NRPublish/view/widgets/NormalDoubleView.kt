/*
 * Shows a title and one line of content in a row. When the content is empty, the row shows
 * placeholder hint text instead, and it hides the content view when both are empty. The child
 * views are found in onFinishInflate, and every setter uses safe calls on them, so calls made
 * before then do nothing. A click listener can be attached to the whole container.
 */
package com.dortefen.client.module.number.NRPublish.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.utils.TextViewUtil
import com.dortefen.hrg.zpwidgets.ShapeTextView

class NormalDoubleView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private var mTitleTv: ShapeTextView? = null
    private var mContentTv: ShapeTextView? = null
    private var mAllView: View? = null

    init {
        inflate(context, R.layout.cm_number_publish_normal_double_item, this)
    }

    /**
     * The child views are found only here, which runs only when this view is inflated from XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        mTitleTv = findViewById(R.id.module_double_title)
        mAllView = findViewById(R.id.module_double_container)
        mContentTv = findViewById(R.id.module_double_content)
    }

    fun setShowContent(title: String?, content: String?, placeHolder: String?) {
        setTitle(title)
        setContent(content, placeHolder)
    }

    fun setTitle(title: String?) {
        TextViewUtil.setText(mTitleTv, title)
    }

    fun setContent(content: String?, placeHolder: String?) {
        // For example, content null with placeholder "请选择" keeps the view visible and shows the
        // hint, while both being null hides it and returns.
        if (content.isNullOrEmpty() && placeHolder.isNullOrEmpty()) {
            mContentTv?.visibility = GONE
            return
        } else {
            mContentTv?.visibility = VISIBLE
        }
        if (!content.isNullOrEmpty()) {
            mContentTv?.text = content
            // Real content uses text style 0, while a placeholder uses style 11; the text is
            // cleared first so that the hint becomes visible.
            mContentTv?.updateTextViewTextStyle(0)
        } else {
            mContentTv?.text = ""
            if (placeHolder.isNullOrEmpty()) {
                mContentTv?.setHint("")
            } else {
                mContentTv?.setHint(placeHolder)
                mContentTv?.updateTextViewTextStyle(11)
            }
        }
    }

    fun setViewListener(listener: OnClickListener?) {
        // A null listener is ignored, so passing null does not remove a listener that was set
        // earlier.
        if (mAllView != null && listener != null) {
            mAllView?.setOnClickListener(listener)
        }
    }

}
