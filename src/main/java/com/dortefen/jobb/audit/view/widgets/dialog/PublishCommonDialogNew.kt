/*
 * Builds and shows a bottom-sheet dialog from a DataVo. The companion show() checks its inputs,
 * then the private constructor inflates the layout, hides each text view whose text is empty and
 * wires both buttons to one callback. The callback gets the button side, the clicked view and the
 * dialog itself. The click handlers here do not dismiss the dialog, so the callback must do that
 * if it wants the dialog closed.
 */
package com.dortefen.jobb.audit.view.widgets.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog

/**
 * Because the constructor is private, show() is the only way to build this dialog, so its checks
 * always run first.
 */
class PublishCommonDialogNew private constructor(
    context: Context,
    vo: DataVo,
    callback: ((ButtonType, View, PublishCommonDialogNew) -> Unit)? = null
) : RxBottomSheetDialog(context, R.style.zpb_audit_dialog_transparent) {
    init {
        setContentView(R.layout.zpb_audit_comm_dialog)
        setRadiusBg()

        val titleTextView = findViewById<TextView>(R.id.comm_dialog_title)
        if (titleTextView != null) {
            // TextUtils.isEmpty treats null and an empty title alike, so either one collapses the
            // view rather than leaving a blank line.
            if (TextUtils.isEmpty(vo.title)) {
                titleTextView.visibility = View.GONE
            } else {
                titleTextView.visibility = View.VISIBLE
                titleTextView.text = vo.title
            }
        }

        val contentTextView = findViewById<TextView>(R.id.comm_dialog_content)

        if (contentTextView != null) {
            if (TextUtils.isEmpty(vo.content)) {
                contentTextView.visibility = View.GONE
            } else {
                contentTextView.visibility = View.VISIBLE
                contentTextView.text = vo.content
            }
        }

        val leftTxtBtn = findViewById<TextView>(R.id.comm_dialog_btn_left)

        if (leftTxtBtn != null) {
            // Both buttons get fake-bold paint and a 1.1 horizontal text scale, whether or not
            // they end up visible.
            leftTxtBtn.paint.isFakeBoldText = true
            leftTxtBtn.paint.textScaleX = 1.1f
            if (TextUtils.isEmpty(vo.leftBtn)) {
                leftTxtBtn.visibility = View.GONE
            } else {
                leftTxtBtn.visibility = View.VISIBLE
                leftTxtBtn.text = vo.leftBtn
                // Inside this lambda, this is the dialog, because the listener is made in the init
                // block. A null callback makes the click do nothing.
                leftTxtBtn.setOnClickListener {
                    callback?.invoke(ButtonType.LEFT, leftTxtBtn, this)
                }
            }
        }

        val rightTxtBtn = findViewById<TextView>(R.id.comm_dialog_btn_right)
        
        if (rightTxtBtn != null) {
            rightTxtBtn.paint.isFakeBoldText = true
            rightTxtBtn.paint.textScaleX = 1.1f
            if (TextUtils.isEmpty(vo.rightBtn)) {
                rightTxtBtn.visibility = View.GONE
            } else {
                rightTxtBtn.visibility = View.VISIBLE
                rightTxtBtn.text = vo.rightBtn
                rightTxtBtn.setOnClickListener {
                    callback?.invoke(ButtonType.RIGHT, rightTxtBtn, this)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(
            context: Context?,
            vo: DataVo?,
            callback: ((ButtonType, View, PublishCommonDialogNew) -> Unit)? = null
        ) {
            if (context == null || vo == null) {
                return
            }
            // If either button text is null or empty, nothing is shown and the caller gets no
            // error.
            if (TextUtils.isEmpty(vo.leftBtn) || TextUtils.isEmpty(vo.rightBtn)) {
                // Common dialog must contain left and right button
                return
            }
            PublishCommonDialogNew(context, vo, callback).apply {
                // A null flag falls back to true, the same as the DataVo default.
                setCanceledOnTouchOutside(vo.isCanceledOnTouchOutside ?: true)
            }.show()
        }
    }
}
