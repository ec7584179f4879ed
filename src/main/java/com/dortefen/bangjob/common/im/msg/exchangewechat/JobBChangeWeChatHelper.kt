/*
 * Drives the chat flow for exchanging WeChat IDs with the other party: each public entry posts an
 * encrypted request to the exchange, agree or reject endpoint and branches on the numeric code in
 * the JSON reply. Replies that need more from the user open a dialog whose button sends a
 * follow-up request with ack set to 1, either by calling exchange or agree again or through the
 * input sheet in needInputWechat. Caller-supplied extra params are set on every request builder
 * before the fixed fields. The same success callback is carried through each follow-up, so it runs
 * once a reply with code 0 arrives. Trace events record dialog exposure, clicks and error toasts,
 * and buildSessionInfoParam builds a trimmed session-info parameter for callers.
 */
package com.dortefen.bangjob.common.im.msg.exchangewechat

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.dortefen.bangbang.uicomponents.IMAlert
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast
import com.dortefen.bangjob.App
import com.dortefen.bangjob.R
import com.dortefen.bangjob.common.im.interfaces.ChatPage
import com.dortefen.bangjob.common.im.vo.ImComSessionInfoVo
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.rx.task.ErrorResult
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper
import com.dortefen.client.framework.rx.task.AbsEncryptTask
import com.dortefen.client.framework.zlog.page.PageInfo
import org.json.JSONObject

/**
 * Holds no fields besides the reply-code constants, so separate exchanges share no state; each
 * request keeps its context only inside its own subscribe lambdas.
 */
object JobBChangeWeChatHelper {

    /**
     * Starts or continues an exchange; ack true adds ack=1, which every dialog-confirmed retry
     * below passes. JvmOverloads lets Java callers omit trailing arguments.
     */
    @JvmStatic
    @JvmOverloads
    fun exchange(act: Activity?, wechat: String? = null, ack: Boolean? = null, reqExtParams: Map<String, Any>? = null, onSucceedCb: (() -> Unit)? = null) {
        // A null act returns at once, so no request is sent and onSucceedCb never runs.
        act ?: return
        AbsEncryptTask.Builder().setUrl("https://im.service.example/zcmim/weixin/exchange")
                .setEncrypt(true)
                .setParams(reqExtParams)
                .addParams("weiXinId", wechat)
                .setType(String::class.java).apply {
                    if (ack == true) {
                        addParams("ack", 1)
                    }
                }.create()
                .exeForObservable()
                .subscribe(
                        { response ->
                            Logger.d("im>交换微信申请json= $response")
                            // A reply that arrives after the Activity is destroyed is dropped, so
                            // no dialog or toast is attached to a dead window and onSucceedCb is
                            // skipped too.
                            if (act.isDestroyed)
                                return@subscribe

                            // A non-String response or unparsable JSON gives a null bean, whose
                            // null code matches no constant, so that case ends in the else toast.
                            val exchangeWechatBean = JsonUtils.getDataFromJson(response as? String, ExchangeWechatBean::class.java)
                            when (exchangeWechatBean?.code) {
                                CODE_SUCCESS -> {
                                    onSucceedCb?.invoke()
                                }
                                // The server wants the user's own WeChat ID; the reply's
                                // exchangeRole later decides whether the typed ID goes to agree or
                                // to exchange.
                                CODE_WECHAT_INPUT -> {
                                    needInputWechat(act, exchangeWechatBean?.tips, exchangeWechatBean?.recordId, reqExtParams, exchangeWechatBean?.exchangeRole, onSucceedCb)
                                }
                                CODE_INVALIDATE -> {
                                    // The !! cannot throw: a code that matched a constant means
                                    // the bean was non-null, and the same holds in the branches
                                    // below.
                                    showInvalidateDialog(act, exchangeWechatBean!!)
                                }
                                RISK_WARNING -> {
                                    // Confirming repeats exchange with the server-given bweChat
                                    // and ack=1, so its reply is handled again by this same when
                                    // block.
                                    IMAlert.Builder(act).apply {
                                        setTitle(exchangeWechatBean!!.tips ?: "温馨提示")
                                        setMessage(exchangeWechatBean.msg
                                                ?: "与第三方交换联系方式后将会彼此看到微信号，请注意隐私保护谨慎选择是否交换")
                                        setNegativeButton("取消", null)
                                        setPositiveButton("确认") { _, _ ->
                                            exchange(act, exchangeWechatBean.bweChat, true, reqExtParams, onSucceedCb)
                                        }
                                    }.create().show()
                                }
                                CODE_WECHAT_CHANGE -> {
                                    // Both apply-dialog branches build the same bean and differ
                                    // only in source and follow-up: this one retries exchange,
                                    // while the CONFIRM branch calls agree with the reply's
                                    // recordId.
                                    ExchangeApplyDialog(act, ExchangeApplyDialog.ExchangedBean(
                                            true,
                                            exchangeWechatBean!!.bweChat,
                                            exchangeWechatBean.title1,
                                            exchangeWechatBean.title2,
                                            color(exchangeWechatBean.linkText, R.color.jobb_primary_color, exchangeWechatBean.text),
                                            exchangeWechatBean.linkUrl,
                                            exchangeWechatBean.leftBtnText,
                                            exchangeWechatBean.rightBtnText
                                    ), ExchangeApplySource.B_START)
                                    {
                                        exchange(act, exchangeWechatBean.bweChat, true, reqExtParams, onSucceedCb)
                                    }.show()
                                }
                                CODE_WECHAT_CONFIRM -> {
                                    ExchangeApplyDialog(act, ExchangeApplyDialog.ExchangedBean(
                                            true,
                                            exchangeWechatBean!!.bweChat,
                                            exchangeWechatBean.title1,
                                            exchangeWechatBean.title2,
                                            color(exchangeWechatBean.linkText, R.color.jobb_primary_color, exchangeWechatBean.text),
                                            exchangeWechatBean.linkUrl,
                                            exchangeWechatBean.leftBtnText,
                                            exchangeWechatBean.rightBtnText
                                    ), ExchangeApplySource.C_START_BTN)
                                    {
                                        // agree receives C_START_BTN as source, so a further
                                        // CONFIRM reply from it reopens the dialog with that same
                                        // source.
                                        agree(act, exchangeWechatBean.recordId, exchangeWechatBean.bweChat, true, ExchangeApplySource.C_START_BTN, reqExtParams, onSucceedCb)
                                    }.show()
                                }

                                else -> {
                                    // Also reached for a null bean or any unlisted code; the toast
                                    // shows the reply's msg and the same text is traced.
                                    IMCustomToast.show(act, exchangeWechatBean?.msg)
                                    wechatErrorToastLog(act, exchangeWechatBean?.msg)
                                }
                            }
                        },
                        { error ->
                            Logger.d("im>交换微信申请json= $error")
                            (error as? Throwable)?.let { ErrorResultHelper.showErrorMsg(it) }
                            (error as? ErrorResult)?.run {
                                // Only ErrorResult errors are traced, while a Throwable shows its
                                // message through ErrorResultHelper; an error that is both gets
                                // both.
                                wechatErrorToastLog(act, msg)
                            }
                        }
                )
    }


    /**
     * 同意交换微信
     */
    @JvmStatic
    fun agree(act: Context?, recordId: String?, wechat: String? = null, ack: Boolean? = null, source: ExchangeApplySource, reqExtParams: Map<String, Any>? = null, onSucceedCb: (() -> Unit)? = null) {
        // Unlike exchange, act may be any Context; the destroyed check below applies only when it
        // is an Activity.
        act ?: return
        // A null recordId is sent as an empty string here, whereas rejectWechat passes it through
        // unchanged.
        AbsEncryptTask.Builder().setUrl("https://im.service.example/zcmim/weixin/agree")
                .setEncrypt(true)
                .setParams(reqExtParams)
                .addParams("recordId", recordId ?: "")
                .addParams("weiXinId", wechat)
                .setType(String::class.java).apply {
                    if (ack == true) {
                        addParams("ack", 1)
                    }
                }.create()
                .exeForObservable()
                .subscribe(
                        { response ->
                            if (act is Activity && act.isDestroyed)
                                return@subscribe
                            val exchangeWechatBean = JsonUtils.getDataFromJson(response as? String, ExchangeWechatBean::class.java)
                            // Only the success, input and confirm codes are handled here; codes
                            // such as RISK_WARNING or CODE_INVALIDATE fall to the toast.
                            when (exchangeWechatBean?.code) {
                                CODE_SUCCESS -> {
                                    onSucceedCb?.invoke()
                                }
                                CODE_WECHAT_INPUT -> {
                                    // Passes exchangeRole 1 so the typed ID is sent to the agree
                                    // endpoint with this recordId instead of starting a new
                                    // exchange.
                                    needInputWechat(act, exchangeWechatBean!!.tips, recordId, reqExtParams, 1, onSucceedCb)
                                }
                                CODE_WECHAT_CONFIRM -> {
                                    ExchangeApplyDialog(act, ExchangeApplyDialog.ExchangedBean(
                                            true,
                                            exchangeWechatBean!!.bweChat,
                                            exchangeWechatBean.title1,
                                            exchangeWechatBean.title2,
                                            color(exchangeWechatBean.linkText, R.color.jobb_primary_color, exchangeWechatBean.text),
                                            exchangeWechatBean.linkUrl,
                                            exchangeWechatBean.leftBtnText,
                                            exchangeWechatBean.rightBtnText
                                    ), source)
                                    {
                                        agree(act, exchangeWechatBean.recordId, exchangeWechatBean.bweChat, true, source, reqExtParams, onSucceedCb)
                                    }.show()
                                }
                                else -> {
                                    // The toast goes through the application context rather than
                                    // act, and unlike exchange no trace is recorded.
                                    IMCustomToast.show(App.getApp(), exchangeWechatBean?.msg)
                                }
                            }
                        },
                        { error ->
                            (error as? Throwable)?.let { ErrorResultHelper.showErrorMsg(it) }
                            Logger.d("im>点击同意ex= $error")
                        }
                )
    }

    /**
     * Needs no context: code 0 runs the callback, and any other code or unparsable reply shows the
     * reply's msg through the application context. With no destroyed check, onSucceedCb can run
     * after the caller's screen is gone.
     */
    @JvmStatic
    fun rejectWechat(recordId: String?, reqExtParams: Map<String, Any>? = null, onSucceedCb: (() -> Unit)? = null) {
        AbsEncryptTask.Builder().setUrl("https://im.service.example/zcmim/weixin/reject")
                .setEncrypt(true)
                .setParams(reqExtParams)
                .addParams("recordId", recordId)
                .setType(String::class.java).create()
                .exeForObservable()
                .subscribe(
                        { response ->
                            Logger.d("im>拒绝微信json= $response")
                            val respBean = JsonUtils.getDataFromJson(response as? String, ExchangeWechatRejectBean::class.java)

                            // True only for code 0; a null bean or null code yields null, which is
                            // not equal to true.
                            if (respBean?.code?.let { it == CODE_SUCCESS } == true) {
                                onSucceedCb?.invoke()

                            } else {
                                IMCustomToast.show(App.getApp(), respBean?.msg)
                            }
                        },
                        { error ->
                            (error as? Throwable)?.let { ErrorResultHelper.showErrorMsg(it) }
                            Logger.d("im>拒绝微信ex= $error")
                        }
                )
    }


    /**
     * Opens the bottom input sheet and, on each right-button click, sends the typed ID; the sheet
     * stays open until a reply with code 0.
     */
    private fun needInputWechat(act: Context?, tips: String?, recordId: String?, reqExtParams: Map<String, Any>? = null, exchangeRole: Int? = null, onSucceedCb: (() -> Unit)? = null) {
        act ?: return
        val dialog = BottomChangeWXDialog(act)
        // Attaches a callback that traces the sheet's show, OK and cancel events.
        dialog.setCallback(obtainCallback(act))
        dialog.setDesTips(tips)
        dialog.show()
        dialog.setRightClickListener {
            // Empty input keeps the sheet open with an inline error and sends nothing.
            if (TextUtils.isEmpty(dialog.getWeChatID())) {
                dialog.setErrorTip("请输入您的微信号")
                return@setRightClickListener
            }

            // Each click builds a new request, so repeated clicks while one is pending send more
            // than one.
            AbsEncryptTask.Builder().apply {
                setEncrypt(true)
                setParams(reqExtParams)
                addParams("weiXinId", dialog.getWeChatID())
                addParams("recordId", recordId)
                // ack=1 is always sent here, the same flag the confirmed retries in exchange and
                // agree send.
                addParams("ack", 1)
                setType(String::class.java)
                // Role 1, which agree passes, targets agree with the recordId; a null or any other
                // role targets exchange.
                if (exchangeRole != null && exchangeRole == 1) {
                    setUrl("https://im.service.example/zcmim/weixin/agree")
                } else setUrl("https://im.service.example/zcmim/weixin/exchange")
            }.create()
                    .exeForObservable()
                    .subscribe(
                            { response ->
                                if (act is Activity && act.isDestroyed)
                                    return@subscribe

                                val respBean = JsonUtils.getDataFromJson(response as? String, ExchangeWechatBean::class.java)

                                // On success the callback runs before the sheet is dismissed; on
                                // failure the reply's msg is shown inside the sheet and it stays
                                // open for another try.
                                if (respBean?.code?.let { it == CODE_SUCCESS } == true) {
                                    onSucceedCb?.invoke()
                                    dialog.dismiss()
                                } else {
                                    dialog.setErrorTip(respBean?.msg)
                                }
                            },
                            { error ->
                                (error as? Throwable)?.let { ErrorResultHelper.showErrorMsg(it) }
                                (error as? ErrorResult)?.run {
                                    wechatErrorToastLog(act, msg)
                                }
                                Logger.d("im>交换微信申请222json= $error")
                            })
        }
    }


    /**
     * Reply codes read from ExchangeWechatBean.code: exchange handles all six, agree handles 0, 20
     * and 60, and rejectWechat and needInputWechat check only 0.
     */
    private const val CODE_SUCCESS = 0
    private const val CODE_WECHAT_INPUT = 20   //需要输入微信号
    /**
     * Leads to showInvalidateDialog, reached only from exchange.
     */
    private const val CODE_INVALIDATE = 101
    private const val RISK_WARNING = 40        //交换风险弹框
    /**
     * Leads to the B_START apply dialog, whose confirm retries exchange with ack=1.
     */
    private const val CODE_WECHAT_CHANGE = 50
    private const val CODE_WECHAT_CONFIRM = 60 //交换同意


    /**
     * Returns pre followed by str with only the str part coloured; e.g. pre "Read " and str
     * "terms" give "Read terms" with the span over indices 5 to 10. A null str returns pre
     * uncoloured, or an empty string when both are null.
     */
    private fun color(str: String?, colorId: Int, pre: String? = null): CharSequence {
        if (str == null) {
            return pre ?: ""
        }
        val ss = SpannableString((pre ?: "") + str)
        ss.setSpan(ForegroundColorSpan(App.getResColor(colorId)), pre?.length ?: 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * Cancel and confirm each record their own trace, and confirm also routes to jumpUrl; the show
     * trace is recorded after the dialog is displayed.
     */
    private fun showInvalidateDialog(activity: Activity, exchangeWechatBean: ExchangeWechatBean) {
        val dialog = IMAlert.Builder(activity)
                .setTitle(exchangeWechatBean.title)
                .setMessage(exchangeWechatBean.content)
                .setNegativeButton("取消")
                {_, _ ->
                    ZCMTrace.trace(PageInfo.get(activity), "im_wx_exchange_intercept_alert_cancel")
                }
        dialog
                .setPositiveButton(exchangeWechatBean.btntext ?: "确定")
                {_, _ ->
                    ZPRouter.jump(activity, exchangeWechatBean.jumpUrl)
                    ZCMTrace.trace(PageInfo.get(activity), "im_wx_exchange_intercept_alert_confirm")
                }.create().show()
        ZCMTrace.trace(PageInfo.get(activity), "im_wx_exchange_intercept_alert_show")
    }

    /**
     * Only records a trace carrying the toast text as its extra value; it displays nothing itself.
     */
    private fun wechatErrorToastLog(jobBIMActivity: Context, toast: String?) {
        ZCMTrace.trace(PageInfo.get(jobBIMActivity), "b_chat_detail_exchange_wechat_toast_expo", toast)
    }

    /**
     * Builds a new callback per sheet, mapping its show, OK and cancel events to trace keys on the
     * page of the given context.
     */
    private fun obtainCallback(activity: Context) = object : BottomChangeWXDialog.Callback {
        override fun onShow() {
            ZCMTrace.trace(PageInfo.get(activity), "b_chat_detail_input_wechat_popup_expo")
        }

        override fun onOK() {
            ZCMTrace.trace(PageInfo.get(activity), "b_chat_detail_input_wechat_popup_yes_click")
        }

        override fun onCancel() {
            ZCMTrace.trace(PageInfo.get(activity), "b_chat_detail_input_wechat_popup_no_click")
        }
    }

    /**
     * Returns a map whose single sessionInfo entry holds a JSON string with only the chat and
     * source fields, plus invitation when present.
     */
    @JvmStatic
    fun buildSessionInfoParam(chatContext: ChatPage?): HashMap<String, String> {
        val params = HashMap<String, String>()
        try {
            // A null chatContext gives an empty map.
            if (chatContext == null) return params
            val sessionInfoStr = chatContext.friendInfo.sessionInfo
            val sessionInfoVo = ImComSessionInfoVo.parseSessionJson(sessionInfoStr)
            //只传递特定字段
            val pick = JSONObject().apply {
                // JSONObject.put with a null value removes the key, so fields missing from the
                // parsed VO are left out rather than written as null.
                put("toChatId", sessionInfoVo?.toChatId)
                put("toSource", sessionInfoVo?.toSource)
                put("senderSource", sessionInfoVo?.senderSource)
                try {
                    // The invitation object is copied from the raw JSON as is, and the parsed VO
                    // is only checked for its presence; a parse failure here drops just the
                    // invitation.
                    val oriJson = JSONObject(sessionInfoStr)
                    if (sessionInfoVo?.invitation != null) {
                        put("invitation", oriJson.optJSONObject("invitation"))
                    }
                } catch (e: Exception) {
                    Logger.e("buildSessionInfoParam.$e")
                }
            }
            // For example, when only toChatId is set to "x", the entry is {"toChatId":"x"}.
            params["sessionInfo"] = pick.toString()
            return params
        } catch (e: Exception) {
            Logger.e("buildSessionInfoParam.error:$e")
            return params
        }
    }

}
