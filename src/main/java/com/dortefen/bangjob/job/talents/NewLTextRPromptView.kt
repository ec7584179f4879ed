package com.dortefen.bangjob.job.talents

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.dortefen.bangjob.R

/**
 * 老用户卡片底部的入口：左侧文字，右侧未读数（超过 99 显示 99+，为 0 时隐藏，可抖动一次提示）
 */
class NewLTextRPromptView : LinearLayout {

    private var tvContent: TextView? = null
    private var unreadCountTextView: TextView? = null
    private var shakeAnimator: ObjectAnimator? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.item_new_left_icon_right_prompt, this)
        tvContent = findViewById(R.id.tv_content)
        unreadCountTextView = findViewById(R.id.unreadCountTextView)
    }

    fun setItemText(itemText: String?) {
        tvContent?.text = itemText
    }

    fun setUnreadCount(unreadCount: Int, showAnimation: Boolean) {
        unreadCountTextView?.text = if (unreadCount > 99) "99+" else unreadCount.toString()
        unreadCountTextView?.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
        shakeAnimator?.cancel()
        if (unreadCount > 0 && showAnimation) {
            shakeAnimator = ObjectAnimator.ofFloat(unreadCountTextView, "translationX", -10f, 10f, -5f, 5f, -2f, 2f, 0f).apply {
                duration = 1000
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shakeAnimator?.cancel()
    }
}
