/*
 * Shows a bottom-sheet dialog built entirely from a Data holder: the init block inflates the
 * layout, looks up the title, content and two button views, wires both buttons, fills the text and
 * reports a show trace. A button click reports a click trace with its code, routes to that
 * button's action string when it is non-empty, and then either dismisses the dialog or, when a
 * listener was supplied, passes the button type and the dialog to that listener. In the listener
 * case the caller owns closing.
 */
package com.dortefen.bangjob.job.dialog

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.widget.TextView

import com.dortefen.bangjob.R
import com.dortefen.client.framework.base.RxBottomSheetDialog
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouter

/**
 * 职位相关的底部对话框
 */
class JobBottomDialog(context: Context, data: Data, clickListener: ((type: Int, dialog: JobBottomDialog) -> Unit)?) :
    RxBottomSheetDialog(context, R.style.Theme_Design_BottomSheetDialog) {

    /**
     * Values handed to clickListener so a shared callback can tell which button fired.
     */
    companion object {
        const val type_btn_positive = 1
        const val type_btn_negative = 2
    }

    private var mTvTitle: TextView? = null
    private var mTvContent: TextView? = null
    private var mBtnPositive: TextView? = null
    private var mBtnNegative: TextView? = null

    init {
        setContentView(R.layout.dialog_bottom_layout)
        mTvTitle = findViewById(R.id.title_tv)
        mTvContent = findViewById(R.id.content_tv)
        mBtnPositive = findViewById(R.id.btn_positive)
        mBtnNegative = findViewById(R.id.btn_negative)

        // Trace code "1" marks the positive button. With a listener present dismiss is not called
        // here, so the listener must call dismiss itself or the sheet stays open after the jump.
        mBtnPositive?.setOnClickListener {
            ZCMTrace.trace(pageInfo(), "job_bottom_dialog_click", data.traceActionId, "1")
            // 跳转
            if (!TextUtils.isEmpty(data.btnPositiveAction)) {
                ZPRouter.jump(context, data.btnPositiveAction)
            }
            // 关闭
            if (null == clickListener) {
                dismiss()
            } else {
                clickListener.invoke(type_btn_positive, this)
            }
        }

        // Same flow as the positive button, with trace code "2" and type_btn_negative.
        mBtnNegative?.setOnClickListener {
            ZCMTrace.trace(pageInfo(), "job_bottom_dialog_click", data.traceActionId, "2")
            // 跳转
            if (!TextUtils.isEmpty(data.btnNegativeAction)) {
                ZPRouter.jump(context, data.btnNegativeAction)
            }
            // 关闭
            if (null == clickListener) {
                dismiss()
            } else {
                clickListener.invoke(type_btn_negative, this)
            }
        }

        // 赋值
        mTvTitle?.text = data.title
        // Null or empty content yields an empty string; anything else is parsed as HTML, so tags
        // in the server text render as styled spans.
        mTvContent?.text = if (TextUtils.isEmpty(data.content) ) "" else Html.fromHtml(data.content )
        mBtnPositive?.text = data.btnPositiveText
        mBtnNegative?.text = data.btnNegativeText
        // With false, tapping outside or pressing back does not close the sheet, so only the
        // buttons or the listener can close it.
        setCancelable(data.isCancelable == true)
        ZCMTrace.trace(pageInfo(), "job_bottom_dialog_show", data.traceActionId)
    }


    /**
     * All fields have defaults. Null texts leave the matching views blank, and null or empty
     * actions skip routing.
     */
    data class Data(
        var isCancelable: Boolean = true,   // 点击空白区域是否可以关闭
        var title: String? = null,
        var content: String? = null,
        var btnPositiveText: String? = null,
        var btnNegativeText: String? = null,
        var btnPositiveAction: String? = null,
        var btnNegativeAction: String? = null,
        var traceActionId: String? = null,
    )


}
