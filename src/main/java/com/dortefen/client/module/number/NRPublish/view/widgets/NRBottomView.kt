/*
 * Bottom bar with one ShapeTextView button; its clicks reach listener only when the bar is enabled
 * or allowClickWhenDisabled is true. The button is looked up in onFinishInflate, so setBtnTv and
 * setEnable do nothing until that has run. setEnable reads allowClickWhenDisabled when it is
 * called, so the flag should be set before setEnable.
 */
package com.dortefen.client.module.number.NRPublish.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dortefen.client.module.number.publish.R
import com.dortefen.hrg.zpwidgets.ShapeTextView

/**
 * 底部按钮
 */
class NRBottomView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mBtnTv: ShapeTextView? = null
    var listener: OnClickListener? = null
    private var enable = true
    /**
     * 禁用状态下是否仍然允许响应点击事件。
     * 默认 false，即禁用时拦截点击；
     * 为 true 时禁用状态下点击也会回调 listener（调用方自行判断是否提示等）。
     */
    @set:JvmName("setAllowClickWhenDisabledFlag")
    var allowClickWhenDisabled = false

    init {
        inflate(context, R.layout.cm_number_publish_nr_bottom_item, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mBtnTv = findViewById(R.id.cm_number_publish_bottom_tv)
        mBtnTv?.setOnClickListener { v ->
            if (enable || allowClickWhenDisabled) {
                listener?.onClick(v)
            }
        }
    }


    fun setBtnTv(title: String?) {
        if (mBtnTv != null) {
            // A null or empty title keeps the text the button already shows.
            if (!TextUtils.isEmpty(title)) {
                mBtnTv!!.text = title
            }
        }
    }

    fun setBtnListener(listener: OnClickListener?) {
        this.listener = listener
    }

    fun setEnable(isEnable: Boolean) {
        val tv = mBtnTv ?: return
        this.enable = isEnable
        if (isEnable) {
            tv.alpha = 1f
        } else {
            tv.alpha = 0.3f
        }
        // When clicks are allowed while disabled, the view stays enabled, so the click still
        // reaches the guard in onFinishInflate while the button only looks disabled at 0.3 alpha.
        tv.isEnabled = isEnable || allowClickWhenDisabled
    }

}
