/*
 * Shows a bottom-sheet dialog filled from a DetainData: a title, a description with chosen phrases
 * coloured, a close icon and up to two labelled buttons. Every click handler reports to the
 * listener first and then dismisses. A button with an empty label is hidden, and the divider shows
 * only when both buttons are visible. The companion entry points show nothing when the activity or
 * data is null, and the lambda form turns each callback into a string tag.
 */
package com.dortefen.jobb.audit.airoom.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.airoom.bean.DetainData
import com.dortefen.client.module.number.publish.utils.DialogUtils
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog

/**
 * 审核挽留弹框
 */
class AuditDetainDialog(
    context: Context,
    private val detainData: DetainData?,
    private val listener: OnDetainDialogListener?
) : RxBottomSheetDialog(context, R.style.zpb_audit_dialog_transparent) {
    
    interface OnDetainDialogListener {
        fun onCloseClick()
        fun onCancelClick()
        fun onConfirmClick()
    }
    
    init {
        setContentView(R.layout.zpb_audit_ai_detain_dialog)
        setRadiusBg()
        // Back press and outside taps cannot close the dialog, so the close icon and the two
        // buttons are the only ways out, and each one fires a listener callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // 统一配置 UI 数据
        findViewById<TextView>(R.id.tvTitle)?.apply {
            // A null or empty showTitle keeps the title text already set in the layout.
            if (!TextUtils.isEmpty(detainData?.showTitle)) {
                text = detainData?.showTitle
            }
        }

        findViewById<TextView>(R.id.tvDescription)?.apply {
            if (!TextUtils.isEmpty(detainData?.showText)) {
                // Example: showText "Save draft now" with colorText ["draft"] colours characters 5
                // to 10 in the primary colour.
                text = detainData?.showText.getHighlightedText(detainData?.colorText)
            }
        }

        // 初始化关闭按钮
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            listener?.onCloseClick()
            dismiss()
        }

        // 按钮控件
        val btnCancel = findViewById<ShapeTextView>(R.id.btnCancel)
        val btnConfirm = findViewById<ShapeTextView>(R.id.btnConfirm)
        val btnDivider = findViewById<View>(R.id.btnDivider)

        if (btnCancel != null) {
            // A null or empty negativeBt hides the button, but its click listener is still
            // attached.
            if (!TextUtils.isEmpty(detainData?.negativeBt)) {
                btnCancel.text = detainData?.negativeBt
                btnCancel.visibility = View.VISIBLE
            } else {
                btnCancel.visibility = View.GONE
            }

            // The listener runs before dismiss, so it sees the dialog while it is still showing.
            btnCancel.setOnClickListener {
                listener?.onCancelClick()
                dismiss()
            }
        }

        if (btnConfirm != null) {
            if (!TextUtils.isEmpty(detainData?.positiveBt)) {
                btnConfirm.text = detainData?.positiveBt
                btnConfirm.visibility = View.VISIBLE
            } else {
                btnConfirm.visibility = View.GONE
            }

            btnConfirm.setOnClickListener {
                listener?.onConfirmClick()
                dismiss()
            }
        }

        // This check must come after both buttons have had their visibility set. A missing button
        // view counts as not visible, so the divider is hidden.
        if (btnCancel?.visibility == View.VISIBLE && btnConfirm?.visibility == View.VISIBLE) {
            btnDivider?.visibility = View.VISIBLE
        } else {
            btnDivider?.visibility = View.GONE
        }
    }

    /**
     * 处理高亮文本
     */
    private fun String?.getHighlightedText(highlightTexts: List<String>?): CharSequence {
        if (this.isNullOrEmpty()) {
            return ""
        }
        
        // With nothing to highlight, the plain string is returned and no colour resource is read.
        if (highlightTexts.isNullOrEmpty()) {
            return this
        }
        
        val spannableString = SpannableString(this)
        val primaryColor = context.resources.getColor(
            com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color
        )
        
        try {
            for (highlightText in highlightTexts.filterNotNull()) {
                // Empty phrases are skipped because indexOf would match at the same index forever
                // when the step below adds zero.
                if (highlightText.isEmpty()) {
                    continue
                }
                var index = 0
                while (true) {
                    // Every occurrence is coloured. For "abab" and the phrase "ab", the spans
                    // cover 0 to 2 and 2 to 4.
                    index = this.indexOf(highlightText, index)
                    if (index < 0) {
                        break
                    }
                    spannableString.setSpan(
                        ForegroundColorSpan(primaryColor),
                        index,
                        index + highlightText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Stepping past the whole match keeps matches from overlapping. For "aaa" and
                    // the phrase "aa", only 0 to 2 is coloured.
                    index += highlightText.length
                }
            }
        } catch (e: Exception) {
        }
        
        // If an exception ends the loop early, the spans already set are kept in the returned
        // text.
        return spannableString
    }

    companion object{
        @JvmStatic
        fun showDialog(activity: FragmentActivity?,
                       detainData: DetainData?,
                       listener: OnDetainDialogListener?){
            // When the activity or data is null, no dialog is built and no callback ever fires.
            if (activity == null || detainData == null) {
                return
            }

            DialogUtils.showDialog(AuditDetainDialog(activity , detainData , listener) , activity);
        }

        /**
         * 只关心点了哪个按钮时用：onAction收到"close"、"cancel"或"confirm"
         */
        fun showDialog(activity: FragmentActivity?,
                       detainData: DetainData?,
                       onAction: (String) -> Unit) {
            // Each callback maps to the fixed tag "close", "cancel" or "confirm".
            showDialog(activity, detainData, object : OnDetainDialogListener {
                override fun onCloseClick() = onAction("close")
                override fun onCancelClick() = onAction("cancel")
                override fun onConfirmClick() = onAction("confirm")
            })
        }
    }
}
