/*
 * Top-anchored, full-width card popup that closes itself after a delay and can also be closed by
 * swiping it up. Scheduling starts after the card data is rendered. Starting a drag pauses the
 * timer, and cancelling the drag restarts it with the full delay. A completed swipe logs a trace
 * and closes through ShowUtil, and every dismiss first removes any pending timer.
 */
package com.dortefen.hrg.dialogctr.dynamic.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.dialogctr.NetResultData
import com.dortefen.hrg.dialogctr.R
import com.dortefen.hrg.dialogctr.dynamic.view.SwipeUpCloseLayout
import com.dortefen.hrg.dialogctr.utils.ShowUtil

/**
 * 顶部弹窗
 */
class DynamicTopDialog(
    val activity: Activity,
    private val dataBean: NetResultData,
) : BaseDynamicDialog(
    activity,
    dataBean,
    R.layout.dialog_ctr_topdialog_dynamic_sheet,
) {
    companion object {
        fun newInstance(activity: Activity, data: NetResultData): DynamicTopDialog =
            DynamicTopDialog(activity, data)
        private const val AUTO_DISMISS_DELAY = 5000
    }

    /**
     * Bound to the main looper, so the timed close always runs on the UI thread.
     */
    private val autoDismissHandler = Handler(Looper.getMainLooper())
    /**
     * Null means no close is pending, and scheduleAutoDismiss uses this to avoid posting twice.
     */
    private var autoDismissRunnable: Runnable? = null

    init {
        window?.apply {
            // The attributes are changed and then assigned back so the window applies the new
            // gravity and size.
            val params = attributes
            with(params) {
                gravity = Gravity.TOP
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes = params
            setWindowAnimations(R.style.dialogctr_dialogtopinanimation)
        }
    }

    override fun initView() {
        super.initView()

        val swipeLayout = findViewById<SwipeUpCloseLayout>(R.id.swipe_up_close_layout)
        swipeLayout?.apply {
            // A drag cancel reschedules from the start rather than the time left. For example, a
            // drag cancelled 4 s into a 5000 ms wait still gets another full 5000 ms.
            onDragStartedListener = { cancelAutoDismiss() }
            onDragCancelledListener = { scheduleAutoDismiss() }
            onSwipedUpCloseListener = {
                cancelAutoDismiss()
                ZpTrace.build(this@DynamicTopDialog, "zp_popup_dynamic_top_dialog_swipe_close",
                    "zp_popup_window_control")
                    .withEx1(dataBean?.traceExtJson)
                    .trace()
                ShowUtil.dismissDialog(this@DynamicTopDialog, activity)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Scheduled after super.initData, so the timer starts once rendering has begun.
        scheduleAutoDismiss()
    }

    private fun scheduleAutoDismiss() {
        if (autoDismissRunnable != null) return
        // With holdMillis 3000 the delay is 3000 ms. A null, zero or negative holdMillis falls
        // back to 5000 ms.
        val delay = dataBean.popupConfig?.holdMillis?.takeIf { it > 0 } ?: AUTO_DISMISS_DELAY
        autoDismissRunnable = Runnable {
            ShowUtil.dismissDialog(this@DynamicTopDialog, activity)
        }
        autoDismissHandler.postDelayed(autoDismissRunnable!!, delay.toLong())
    }

    private fun cancelAutoDismiss() {
        autoDismissRunnable?.let { autoDismissHandler.removeCallbacks(it) }
        // Clearing the field lets a later scheduleAutoDismiss post again.
        autoDismissRunnable = null
    }

    override fun dismiss() {
        // Cancelling first stops a pending timed close from firing after a swipe or click has
        // already closed the dialog. The base class guard still applies.
        cancelAutoDismiss()
        super.dismiss()
    }

    override fun getClickActionType(): String = "zp_popup_dynamic_top_dialog_click"

    override fun getPlaceholderCardName(): String = ""

    override fun getShowActionType(): String = "zp_popup_dynamic_top_dialog_show"
}
