/*
 * Shows a bottom dialog that offers four resume marks, highlights the current one and reports the
 * user's choice through selectFn. The init block binds the layout, attaches listeners and
 * highlights oldTip. Choosing a different mark records a trace, updates the highlight, calls
 * selectFn and dismisses the dialog. Tapping the current mark does nothing. The close button
 * reports null. UnKnown has no option of its own, so it appears only as a state with nothing
 * highlighted.
 */
package com.dortefen.zpb.resume.helper

import android.content.Context
import android.view.View
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.log.PageInfo
import com.dortefen.zpb.resume.common.view.dialog.BaseBottomDialog

/**
 * 简历标记底部弹窗，选择新的标记后回调并关闭。
 */
@Deprecated(message = "已弃用,请使用 com.dortefen.zpb.resume.helper.mark.MarkHelper")
class ResumeMarkDialog(context: Context, private val oldTip: MarkTip? = MarkTip.UnKnown, private val selectFn: ((MarkTip?) -> Unit)? = null) : BaseBottomDialog(context), ITracePage {

    /**
     * Each view is null when the layout lacks its id, so every later access uses safe calls, and a
     * missing view simply has no listener.
     */
    private val interviewTv: View?
    private val interviewIcon: View?
    private val undecidedTv: View?
    private val undecidedIcon: View?
    private val notConnectedTv: View?
    private val notConnectedIcon: View?
    private val unfitTv: View?
    private val unfitIcon: View?

    init {
        setContentView(R.layout.zpb_resume_mark_dialog)
        // With back and outside taps disabled, the dialog can only be closed by the close button,
        // by a selection or by an explicit dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.mark_close_btn)?.setOnClickListener {
            // Null tells the caller that the dialog closed without a choice; the callback runs
            // before the trace and the dismiss.
            selectFn?.invoke(null)
            ZpTrace.build(this, "b_intention_list_deliver_feedback_popup_close_click", "zp_b_intention_list_deliver")
                    .trace()
            dismiss()
        }
        interviewTv = findViewById<View>(R.id.mark_item_interview_tv)?.apply {
            setOnClickListener {
                onSelect(MarkTip.Interview)
            }
        }
        interviewIcon = findViewById(R.id.mark_item_interview_icon)

        undecidedTv = findViewById<View>(R.id.mark_item_undecided_tv)?.apply {
            setOnClickListener {
                onSelect(MarkTip.Undecided)
            }
        }
        undecidedIcon = findViewById(R.id.mark_item_undecided_icon)

        notConnectedTv = findViewById<View>(R.id.mark_item_not_connected_tv)?.apply {
            setOnClickListener {
                onSelect(MarkTip.NotConnected)
            }
        }
        notConnectedIcon = findViewById(R.id.mark_item_not_connected_icon)

        unfitTv = findViewById<View>(R.id.mark_item_unfit_tv)?.apply {
            setOnClickListener {
                onSelect(MarkTip.Unfit)
            }
        }
        unfitIcon = findViewById(R.id.mark_item_unfit_icon)

        // Passing UnKnown or null leaves every option cleared, because those cases reach the empty
        // else branch.
        updateUi(oldTip)
    }

    /**
     * Every option is cleared first, so at most one option is highlighted afterwards; for example,
     * switching from Interview to Unfit hides the Interview icon.
     */
    private fun updateUi(type: MarkTip?) {
        interviewTv?.isSelected = false
        interviewIcon?.visibility = View.GONE

        undecidedTv?.isSelected = false
        undecidedIcon?.visibility = View.GONE

        notConnectedTv?.isSelected = false
        notConnectedIcon?.visibility = View.GONE

        unfitTv?.isSelected = false
        unfitIcon?.visibility = View.GONE

        when (type) {
            MarkTip.Interview -> {
                interviewTv?.isSelected = true
                interviewIcon?.visibility = View.VISIBLE
            }
            MarkTip.Undecided -> {
                undecidedTv?.isSelected = true
                undecidedIcon?.visibility = View.VISIBLE
            }
            MarkTip.NotConnected -> {
                notConnectedTv?.isSelected = true
                notConnectedIcon?.visibility = View.VISIBLE
            }
            MarkTip.Unfit -> {
                unfitTv?.isSelected = true
                unfitIcon?.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    private fun onSelect(type: MarkTip) {

        // Choosing the current mark leaves the dialog open and sends neither a trace nor a
        // callback.
        if (type == oldTip)
            return

        selectEventTrace(type)

        updateUi(type)
        selectFn?.invoke(type)
        dismiss()
    }

    override fun getTracePageName(): String {
        // The page name comes from PageInfo built from the dialog's context, not from a fixed
        // string.
        return PageInfo(context, this).toPageInfoName()
    }

    private fun selectEventTrace(markTip: MarkTip?) {
        val param: MutableMap<String, Any> = HashMap()
        // Status carries the mark code, for example 3 for Unfit, and falls back to 0 when the mark
        // is null.
        param["status"] = markTip?.code ?: 0
        ZpTrace.build(
            this
            , "b_intention_list_deliver_feedback_popup_mark_click"
            , "zp_b_intention_list_deliver"
        ).withEx1(JsonUtils.toJson(param)).trace()
    }
}
