/*
 * Shows a bottom dialog for a call confirmation built from a CallPhoneConfirmBean, and reports the
 * user's choice to onNextCb as a single boolean. The companion open wraps the dialog in an
 * Observable. It shows the dialog on the main thread, emits that boolean, then completes. The
 * cancel button and the left link report false. The confirm button reports true. The right link
 * may first switch the call mode on the server through SwitchCallConfigTask and report true only
 * after that succeeds. The show event and most clicks are traced under the page name returned by
 * getTracePageName.
 */
package com.dortefen.zpb.resume.call.view

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.call.bean.CallPhoneConfirmBean
import com.dortefen.zpb.resume.call.task.SwitchCallConfigTask
import com.dortefen.zpb.resume.common.view.dialog.BaseBottomDialog
import com.dortefen.zpb.resume.util.extension.showUserError

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * bizId and bizType are used only for SwitchCallConfigTask. from is used only as the trace
 * "source" value, and becomes an empty string when null.
 */
class CallPhoneConfirmDialog(context: Context,
                             private val data: CallPhoneConfirmBean,
                             private val bizId: String?,
                             private val bizType: Int?,
                             private val from: String? = null,
                             private val onNextCb: (Boolean) -> Unit)
    : BaseBottomDialog(context), ITracePage {

    init {
        // The layout must be set before initViews, because initViews looks up every view by id and
        // fills it from data.
        setContentView(R.layout.zpb_resume_call_phone_confirm_dialog)
        initViews()
        ZpTrace.build(this, "b_resume_encrypt_call_alert_show", "zp_b_encrypt_call_alert")
                .appendEx1Json("source", from ?: "")
                .appendEx1Json("phoneType", data.phoneType ?: "")
                .trace()
    }

    /**
     * Any exception thrown by the caller's callback is swallowed, so the dismiss() calls that
     * follow callCb still run.
     */
    private fun callCb(needReqAgain: Boolean) {
        try {
            onNextCb(needReqAgain)
        } catch (e: Exception) {
        }
    }

    // Switches the call mode on the server, then reports back and closes
    private fun switchCfgAndClose(phoneType: Int) {
        // On success the callback gets true and the dialog closes. On error the error is shown and
        // logged, no callback is made, and the dialog stays open so the user can try again or
        // cancel.
        addDisposable(SwitchCallConfigTask(bizId, bizType, phoneType)
                .exec1()
                .subscribe({
                    callCb(true)
                    dismiss()
                }, {
                    it.showUserError()
                    Logger.e(it)
                }))
    }

    private fun onRightActionCall() {
        // The server switch target depends on phoneType: 0 switches to 1, and 1 or 2 switches to
        // 0. A null or any other value makes no server call and no trace; it reports false and
        // closes.
        when (data.phoneType) {
            0 -> {
                ZpTrace.build(this, "b_resume_encrypt_call_alert_switch_encrypt_click", "zp_b_encrypt_call_alert")
                        .appendEx1Json("source", from ?: "")
                        .appendEx1Json("phoneType", data.phoneType ?: "")
                        .trace()

                switchCfgAndClose(1)
            }
            1, 2 -> {
                ZpTrace.build(this, "b_resume_encrypt_call_alert_switch_real_click", "zp_b_encrypt_call_alert")
                        .appendEx1Json("source", from ?: "")
                        .appendEx1Json("phoneType", data.phoneType ?: "")
                        .trace()
                switchCfgAndClose(0)
            }
            else -> {
                callCb(false)
                dismiss()
            }
        }
    }

    private fun initViews() {
        findViewById<TextView>(com.dortefen.zpb.resume.R.id.tv_title)?.text = data.title
        findViewById<TextView>(com.dortefen.zpb.resume.R.id.tv_sub_title)?.text = data.subTitle
        findViewById<TextView>(com.dortefen.zpb.resume.R.id.tv_num)?.text = data.phone
        findViewById<TextView>(com.dortefen.zpb.resume.R.id.tv_content)?.text = data.descContent
        val bangTv = findViewById<TextView>(com.dortefen.zpb.resume.R.id.tv_bang_explain)
        val middleLayout = findViewById<LinearLayout>(R.id.call_phone_middle_layout)
        val middleLeftTv = findViewById<TextView>(R.id.call_phone_middle_btn1)
        val middleRightTv = findViewById<TextView>(R.id.call_phone_middle_btn2)
        // The two-link middle row is used only when both leftContent and rightContent are
        // non-blank. Otherwise the single explanation view is shown, and it becomes a link only if
        // rightContent is non-blank. For example, with leftContent "x" and rightContent null,
        // leftContent is shown nowhere and the view has no click handler.
        if (!data.leftContent.isNullOrBlank() && !data.rightContent.isNullOrBlank()) {
            middleLayout?.visibility = View.VISIBLE
            bangTv?.visibility = View.GONE
            middleLeftTv?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
            @Suppress("DEPRECATION")
            middleLeftTv?.text = Html.fromHtml(data.leftContent)
            // The left link routes to leftAction and then reports false. It is the only click path
            // that writes no trace event.
            middleLeftTv?.setOnClickListener {
                ZPRouterProvider.jump(context, data.leftAction)
                callCb(false)
                dismiss()
            }
            middleRightTv?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
            @Suppress("DEPRECATION")
            middleRightTv?.text = Html.fromHtml(data.rightContent)
            middleRightTv?.setOnClickListener {
                onRightActionCall()
            }
        } else {
            middleLayout?.visibility = View.GONE
            bangTv?.visibility = View.VISIBLE
            if (!data.rightContent.isNullOrBlank()) {
                bangTv?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
                @Suppress("DEPRECATION")
                bangTv?.text = Html.fromHtml(data.rightContent)
                bangTv?.setOnClickListener {
                    onRightActionCall()
                }
            }
        }
        findViewById<Button>(R.id.btn_cancel)?.let {
            it.text = data.leftBtn
            it.setOnClickListener {
                ZpTrace.build(this, "b_resume_encrypt_call_alert_cancel_click", "zp_b_encrypt_call_alert")
                        .appendEx1Json("source", from ?: "")
                        .appendEx1Json("phoneType", data.phoneType ?: "")
                        .trace()
                callCb(false)
                dismiss()
            }
        }
        findViewById<Button>(R.id.btn_confirm)?.let {
            it.text = data.rightBtn
            it.setOnClickListener {
                ZpTrace.build(this, "b_resume_encrypt_call_alert_call_click", "zp_b_encrypt_call_alert")
                        .appendEx1Json("source", from ?: "")
                        .appendEx1Json("phoneType", data.phoneType ?: "")
                        .trace()

                // The confirm button reports true straight away, with no server call, unlike the
                // right link.
                callCb(true)
                dismiss()
            }
        }
    }

    override fun getTracePageName(): String {
        return "zp_b_encrypt_call_alert"
    }

    companion object {
        @JvmStatic
        fun open(context: Context, data: CallPhoneConfirmBean, bizId: String?, bizType: Int?, from: String?) = Observable.create<Boolean> { emitter ->
            AndroidSchedulers.mainThread().scheduleDirect {
                // The show runs later on the main thread, so a subscriber that has already
                // disposed by then gets no dialog.
                if (!emitter.isDisposed) {
                    CallPhoneConfirmDialog(context, data, bizId, bizType, from) {
                        emitter.onNext(it)
                        emitter.onComplete()
                    }.show()
                }
            }
        }
    }
}
