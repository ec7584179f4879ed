/*
 * Shows a non-cancelable tips dialog built from a ChatListTipsDialogBean: the primary text, up to
 * two buttons that each open an optional URL, and a close icon. The close icon and each button
 * record a trace event and then dismiss the dialog through ShowUtil. Showing the dialog records an
 * exposure event. All events carry the bean's scene under page type zp_b_chat_list.
 */
package com.dortefen.hrg.dialogctr.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.dialogctr.R
import com.dortefen.hrg.dialogctr.utils.ShowUtil

import org.json.JSONObject

internal class JobBChatListTipsDialog(activity: Activity, private val bean: ChatListTipsDialogBean?) :
    Dialog(activity, R.style.dialogctr_dialog_bar) {

    private val tracePage: ITracePage by lazy { ITracePage { "ZpDialogCtrSDK" } }
    private val activity = activity
    private var btnA: TextView? = null
    private var btnB: TextView? = null
    private var contentTv: TextView? = null
    private var closeView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog; only the close icon or a button
        // does.
        setCancelable(false)
        setContentView(R.layout.dialog_ctr_chat_list_tips_dialog)

        btnA = findViewById(R.id.tv_btn_a)
        btnB = findViewById(R.id.tv_btn_b)
        contentTv = findViewById(R.id.ask_tv_content)
        closeView = findViewById(R.id.leave_close_iv)

        closeView?.setOnClickListener {
            doTraceEvent("b_chat_list_popup_close_click")
            ShowUtil.dismissDialog(this@JobBChatListTipsDialog, activity)
        }

        // Runs after the views are looked up, because it writes text to them and attaches their
        // listeners.
        initDataWithOp()
    }

    private fun initDataWithOp() {
        // With no bean there is nothing to show, so the dialog dismisses itself at once.
        if (bean == null) {
            ShowUtil.dismissDialog(this@JobBChatListTipsDialog, activity)
            return
        }
        contentTv?.text = bean.primaryText

        // A null or blank label hides the button entirely. A blank URL keeps the button visible,
        // but clicking it only traces and dismisses.
        if (bean.btnAText.isNullOrBlank()) {
            btnA?.visibility = View.GONE
        } else {
            btnA?.visibility = View.VISIBLE
            btnA?.text = bean.btnAText
            btnA?.setOnClickListener {
                if (!bean.btnAUrl.isNullOrBlank()) {
                    ZPRouterProvider.jump(activity, bean.btnAUrl)
                }
                doTraceEvent("b_chat_list_popup_buttonA_click")
                ShowUtil.dismissDialog(this@JobBChatListTipsDialog, activity)
            }
        }


        if (bean.btnBText.isNullOrBlank()) {
            btnB?.visibility = View.GONE
        } else {
            btnB?.visibility = View.VISIBLE
            btnB?.text = bean.btnBText
            btnB?.setOnClickListener {
                if (!bean.btnBUrl.isNullOrBlank()) {
                    ZPRouterProvider.jump(activity, bean.btnBUrl)
                }
                doTraceEvent("b_chat_list_popup_buttonB_click")
                ShowUtil.dismissDialog(this@JobBChatListTipsDialog, activity)
            }
        }
    }

    override fun show() {
        super.show()
        // Exposure is traced after super.show, so it follows the actual display call.
        doTraceEvent("b_chat_list_popup_expo")
    }

    private fun doTraceEvent(actionType: String?) {
        val trace = ZpTrace.build(tracePage, actionType, "zp_b_chat_list")
        val jobject = JSONObject()
        // putOpt skips a null scene, in which case the ex1 JSON is an empty object.
        jobject.putOpt("scene", bean?.scene)
        trace.withEx1(jobject.toString()).trace()
    }
}
