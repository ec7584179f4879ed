/*
 * Shows a bottom sheet that cannot be cancelled, fills it from BGuideDialogData and runs its
 * button action as a background task. The constructor binds every view and traces an exposure at
 * once, so the exposure is logged when the dialog is constructed rather than when it is shown. A
 * button tap traces a click, then callBtnAction marks the dialog busy and runs BusGuideActionTask
 * with the action params. On success it shows the toast, follows the redirect and dismisses; on
 * failure it clears busy and shows the error while staying open.
 */
package com.dortefen.bangjob.job.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangjob.R
import com.dortefen.bangjob.job.task.ActionResult
import com.dortefen.bangjob.job.task.BusGuideActionTask
import com.dortefen.client.framework.base.RxBottomSheetDialog
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.zpb.settle.`in`.util.JobStringUtils

/**
 * 商业引导位弹框
 */
class BusinessGuideDialog(context: Context, private val data: BGuideDialogData) : RxBottomSheetDialog(context, R.style.BottomSheetDialogStyle) {
    init {
        // Back presses and outside taps do not close it; the close button and a successful action
        // dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setCurrentBottomState(this)
        setContentView(R.layout.dialog_business_guide_layout)
        findViewById<View>(R.id.root)?.let {
            // Colour 0 is fully transparent, so the container behind the layout shows no
            // background of its own.
            if (it.parent is FrameLayout) {
                (it.parent as FrameLayout).setBackgroundColor(0)
            }
        }
        findViewById<SimpleDraweeView>(R.id.bg_sdv)?.setImageURI(data.bg ?: "")
        findViewById<View>(R.id.btn_close)?.setOnClickListener { _ ->
            dismiss()
        }
        findViewById<SimpleDraweeView>(R.id.title_img_sdv)?.setImageURI(data.titleimg ?: "")
        findViewById<SimpleDraweeView>(R.id.card_bg_sdv)?.setImageURI(data.cardBg ?: "")
        findViewById<TextView>(R.id.card_content_tv)?.let { tv ->
            tv.visibility = if (data.isBestType()) View.VISIBLE else View.GONE
            tv.text = data.content ?: ""
        }

        findViewById<TextView>(R.id.card_best_price_tv)?.let { tv ->
            tv.visibility = if (data.isBestType()) View.VISIBLE else View.GONE
            tv.text = data.bestPrice ?: ""
        }
        findViewById<TextView>(R.id.card_old_price_tv)?.let { tv ->
            tv.visibility = if (data.isBestType()) View.VISIBLE else View.GONE
            // The old price is wrapped in strike tags so the HTML conversion renders it struck
            // through.
            tv.text = JobStringUtils.fromHtml("原价 <strike>" + data.oldPrice + "</strike>")
        }
        findViewById<TextView>(R.id.card_validity_tv)?.let { tv ->
            tv.visibility = if (data.isBestType()) View.VISIBLE else View.GONE
            tv.text = data.validity ?: ""
        }

        findViewById<TextView>(R.id.btn_ok)?.let { tv ->
            tv.text = data.btnText ?: ""
            tv.setOnClickListener { _ ->
                ZCMTrace.trace(pageInfo(), "zp_b_rtac_click", data.traceData)
                callBtnAction()
            }
        }

        ZCMTrace.trace(pageInfo(), "zp_b_rtac_expo", data.traceData)

    }

    private fun callBtnAction() {
        // Busy is cleared on both the success and the error path below.
        setOnBusy(true)
        val task = BusGuideActionTask(data.btnActionParams)
        addSubscription(task.exeForObservable()
                .subscribe({
                    it as ActionResult
                    setOnBusy(false)
                    if (!TextUtils.isEmpty(it.toast)) {
                        showSuccessMsg(it.toast)
                    }
                    if (!TextUtils.isEmpty(it.redirectUrl)) {
                        ZPRouter.navigation(this, it.redirectUrl)
                    }
                    // Dismissal happens only after success; on error the sheet stays open so the
                    // button can be tapped again.
                    dismiss()
                }, {
                    setOnBusy(false)
                    showErrorMsg(it)
                }))
    }
}
