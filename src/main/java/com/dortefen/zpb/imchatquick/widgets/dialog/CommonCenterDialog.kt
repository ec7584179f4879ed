/*
 * Builds a centered dialog from a BaseVo. The title and content views are shown only when their
 * text is non-empty. Every button is then hidden, and some are re-shown according to the VO's
 * subtype: a MiddleVo gets a single middle button plus an optional close button, a DataLRVo gets
 * the left/right pair, and any other BaseVo gets no buttons. Each click passes its ButtonType, the
 * clicked view and the dialog to the optional callback. No click listener here dismisses the
 * dialog.
 */
package com.dortefen.zpb.imchatquick.widgets.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.resume.common.view.dialog.BaseDialog

/**
 * 居中弹窗
 */
class CommonCenterDialog(
    context: Context,
    vo: BaseVo,
    cb: ((buttonType: ButtonType, view: View, dialog: CommonCenterDialog) -> Unit)? = null
) : BaseDialog(context, R.style.zpb_quick_job_dialog_common_transparent) {

    companion object {
        @JvmStatic
        fun show(
            context: Context?,
            vo: BaseVo?,
            cb: ((buttonType: ButtonType, view: View, dialog: CommonCenterDialog) -> Unit)? = null
        ) {
            // A null context or VO makes show() return without creating a dialog.
            context ?: return
            vo ?: return
            CommonCenterDialog(
                context,
                vo,
                cb
            ).apply {
                // A null flag means true, so the dialog closes on an outside tap unless the VO
                // sets false.
                setCanceledOnTouchOutside(vo.isCanceledOnTouchOutside ?: true)
                setCancelable(vo.isCancelable ?: true)
            }.show()
        }
    }

    init {
        // The layout is set first so the lookups below find its views.
        setContentView(R.layout.zpb_quick_comm_center_dialog)
        findViewById<TextView>(R.id.comm_dialog_title)?.let {
            if (TextUtils.isEmpty(vo?.title)) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = vo?.title
            }
        }
        findViewById<TextView>(R.id.comm_dialog_content)?.let {
            if (TextUtils.isEmpty(vo?.content)) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = vo?.content
                if (vo?.isContentCenterLayout == true) {
                    it.gravity = Gravity.CENTER
                }
            }
        }

        // The close button is looked up only when isShowCloseBtn is true; otherwise it stays null
        // and the MiddleVo branch can neither show it nor bind its click.
        val comm_dialog_close_btn: View? = if (vo?.isShowCloseBtn == true) {
            findViewById<View>(R.id.comm_dialog_close_btn)?.apply {
                visibility = View.GONE
            }
        } else {
            null
        }
        // Hiding every button view first leaves visible only those the matching branch below
        // re-shows.
        val comm_dialog_btn = findViewById<TextView>(R.id.comm_dialog_btn)?.apply {
            visibility = View.GONE
        }
        val comm_dialog_btn_lr_layout = findViewById<View>(R.id.comm_dialog_btn_lr_layout)?.apply {
            visibility = View.GONE
        }
        val comm_dialog_btn_left = findViewById<TextView>(R.id.comm_dialog_btn_left)?.apply {
            visibility = View.GONE
        }
        val comm_dialog_btn_right = findViewById<TextView>(R.id.comm_dialog_btn_right)?.apply {
            visibility = View.GONE
        }

        if (vo is MiddleVo) {
            comm_dialog_close_btn?.visibility = View.VISIBLE
            comm_dialog_close_btn?.setOnClickListener {
                cb?.invoke(ButtonType.CLOSE, it, this)
            }

            // A null or empty middleBtn leaves the single button hidden, so at most the close
            // button remains.
            if (TextUtils.isEmpty(vo.middleBtn)) {
                comm_dialog_btn?.visibility = View.GONE
            } else {
                comm_dialog_btn?.visibility = View.VISIBLE
                comm_dialog_btn?.text = vo.middleBtn
                comm_dialog_btn?.setOnClickListener {
                    cb?.invoke(ButtonType.MIDDLE, comm_dialog_btn, this)
                }
            }
        } else if (vo is DataLRVo) {
            comm_dialog_btn_lr_layout?.visibility = View.VISIBLE
            // Each side button hides itself when its label is empty; for example, leftBtn null
            // with rightBtn "OK" shows only the right one. Listeners are bound either way.
            comm_dialog_btn_left?.setTextVisiable(vo.leftBtn)
            comm_dialog_btn_left?.setOnClickListener {
                cb?.invoke(ButtonType.LEFT, it, this)
            }
            comm_dialog_btn_right?.setTextVisiable(vo.rightBtn)
            comm_dialog_btn_right?.setOnClickListener {
                cb?.invoke(ButtonType.RIGHT, it, this)
            }
        }
    }
}
