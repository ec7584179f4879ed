/*
 * Reads alert settings from a JSONObject and shows them as a non-cancelable IMAlert, with trace
 * events on show and on each button click. Each field is read lazily on first use through optStr,
 * which turns missing or empty values into null. As a result the title, message, buttons and their
 * actions are each added only when present, and onCloseListener runs on dismissal.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import android.text.TextUtils
import com.dortefen.bangbang.uicomponents.IMAlert
import com.dortefen.bangjob.R
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.zlog.page.PageInfo
import org.json.JSONObject

data class AlertData(val sourceJson: JSONObject) {

    private val title by lazy { optStr("title") }
    private val msg by lazy { optStr("msg") }
    private val rightBtn by lazy { optStr("rightBtn") }
    private val rightBtnAction by lazy { optStr("rightBtnAction") }
    private val leftBtn by lazy { optStr("leftBtn") }
    private val leftBtnAction by lazy { optStr("leftBtnAction") }
    private val traceExt by lazy { optStr("traceExt") }
    private val animType by lazy { optStr("animType") }

    /**
     * Missing key and empty value both give null, which callers treat as "leave this part out".
     */
    private fun optStr(key: String): String? {
        val v = sourceJson.optString(key, "")
        return if (TextUtils.isEmpty(v)) null else v
    }

    fun show(context: Context, onCloseListener: () -> Unit) {
        val builder = IMAlert.Builder(context).setEditable(false)
        title?.let {
            builder.setTitle(it)
            builder.setTitleStyle(R.style.alert_title_bold_style)
        }
        msg?.let { builder.setMessage(it) }

        // "none" keeps the default animation and "bottom" slides from the bottom; any other value,
        // including a missing one, uses dialogWindowAnim.
        when(animType){
            "none" -> {}
            "bottom" -> builder.setWindowAnimations(R.style.commonDialogBottomAnim)
            else -> {
                builder.setWindowAnimations(R.style.dialogWindowAnim)
            }
        }

        // A button appears only when its label is present; a click traces the label, then jumps to
        // the action route only if one is given.
        rightBtn?.let { builder.setPositiveButton(it) { _, _ ->
            ZCMTrace.trace(PageInfo.get(context), "common_alert_dilaog_positive_click", traceExt, rightBtn)
            rightBtnAction?.let { ZPRouter.jump(context, it) }
        }}
        leftBtn?.let { builder.setNegativeButton(it) { _, _ ->
            ZCMTrace.trace(PageInfo.get(context), "common_alert_dilaog_negative_click", traceExt, leftBtn)
            leftBtnAction?.let { ZPRouter.jump(context, it) }
        }}

        builder.create().apply {
            // Back-key cancelling is turned off, and the close callback is tied to dismissal, so
            // it runs however the dialog is closed.
            setCancelable(false)
            setOnDismissListener { onCloseListener() }
        }.show()
        // The show event is traced after show() is called.
        ZCMTrace.trace(PageInfo.get(context), "common_alert_dilaog_show", traceExt)
    }
}
