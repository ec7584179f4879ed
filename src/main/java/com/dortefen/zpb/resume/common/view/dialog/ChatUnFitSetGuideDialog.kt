/*
 * Shows the chat unfit-setting guide at most once per interval of days. checkShow returns on a
 * null context or on a null or non-positive interval, then compares the time since the stored last
 * show against the interval. show records the current time and schedules a dismiss after three
 * seconds. Tapping the root or the OK button also dismisses the dialog.
 */
package com.dortefen.zpb.resume.common.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.zpb.platform.api.storage.ZPStorager
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.util.DialogUtils

class ChatUnFitSetGuideDialog private constructor(context: Context) : BaseDialog(context) {

    init {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_resume_chat_unfit_set_guide_dialog)
        findViewById<View>(R.id.root_layout)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.guide_ok_btn)?.setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
        ZpTrace.build(
            this,
            "b_chat_detail_unfit_guide_show",
            "zp_b_chat_detail"
        ).trace()
        ZPStorager.getStorage().setLong(KEY_GUIDE_SHOW_TIME, System.currentTimeMillis())

        // 3秒自动消失
        findViewById<View>(R.id.root_layout)?.postDelayed({
            DialogUtils.safeDismiss(this)
        }, 3000)
    }

    companion object {

        private const val KEY_GUIDE_SHOW_TIME = "ChatUnFitSetGuideDialog_KEY_GUIDE_SHOW_TIME"

        @JvmStatic
        fun checkShow(context: Context?, intervalDay: Int?) {
            if (context == null) {
                return
            }
            if (intervalDay == null || intervalDay <= 0) {
                return
            }
            val showTime = ZPStorager.getStorage().getLong(KEY_GUIDE_SHOW_TIME, 0)
            // The 24L literal forces Long arithmetic so large day counts cannot overflow Int. For
            // example, intervalDay 2 gives 172,800,000 ms, and if less time has passed since the
            // stored show time, the method returns. A time that was never stored reads as 0, so
            // the first check shows the dialog.
            if ((intervalDay * 24L * 60 * 60 * 1000) > (System.currentTimeMillis() - showTime)) {
                return
            }

            DialogUtils.safeShowUseContext(ChatUnFitSetGuideDialog(context), context)
        }
    }
}
