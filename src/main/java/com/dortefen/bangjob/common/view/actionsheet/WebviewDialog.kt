package com.dortefen.bangjob.common.view.actionsheet

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dortefen.bangjob.R
import com.dortefen.bangjob.common.view.activity.WebViewDialogActivity
import com.dortefen.client.framework.dialogctr.IOverflow
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper
import com.dortefen.client.framework.jump.webviews.RichWebView

/**
 * 底部弹出的网页弹窗：标题栏 + 网页，高度按屏幕高度的比例（percentage 如 "0.6" 或 "60%"）
 * 由 WebViewDialogActivity 打开时，关闭弹窗即关闭该页面
 */
class WebviewDialog(private val activity: Activity) : Dialog(activity), IOverflow {

    private val titleView = TextView(activity)
    private val webView = RichWebView(activity)
    private var heightRatio = DEFAULT_RATIO
    private val closeListeners = ArrayList<DialogInterface.OnDismissListener>()

    init {
        webView.init(activity, RouterSourceHelper.of(activity))
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)

        val header = FrameLayout(activity)
        titleView.gravity = Gravity.CENTER
        titleView.textSize = 16f
        titleView.setTextColor(Color.parseColor("#333333"))
        header.addView(titleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)))
        val close = TextView(activity)
        close.text = "✕"
        close.textSize = 18f
        close.gravity = Gravity.CENTER
        close.setTextColor(Color.parseColor("#999999"))
        close.setOnClickListener { dismiss() }
        header.addView(close, FrameLayout.LayoutParams(dp(48), dp(48), Gravity.END))
        root.addView(header)
        root.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        setOnDismissListener { dialog ->
            closeListeners.forEach { it.onDismiss(dialog) }
            if (activity is WebViewDialogActivity && !activity.isFinishing) {
                activity.finish()
            }
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setPercentage(percentage: String) {
        val value = percentage.trim().removeSuffix("%").toFloatOrNull()
        heightRatio = when {
            value == null || value <= 0f -> DEFAULT_RATIO
            value > 1f -> (value / 100f).coerceAtMost(1f)
            else -> value
        }
    }

    fun load(url: String) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url)
        }
    }

    override fun show() {
        if (activity.isFinishing) {
            return
        }
        super.show()
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.commonDialogBottomAnim)
            val height = (activity.resources.displayMetrics.heightPixels * heightRatio).toInt()
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }

    override fun addCloseListener(listener: DialogInterface.OnDismissListener) {
        closeListeners.add(listener)
    }

    override fun isOverflowShow(): Boolean = isShowing

    private fun dp(value: Int): Int = (value * activity.resources.displayMetrics.density).toInt()

    companion object {
        private const val DEFAULT_RATIO = 0.7f
    }
}
