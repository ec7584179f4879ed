/*
 * Fetches a call result for an applicant from VirtualNumberTask and acts on the response code on
 * the main thread. getEncryptNum fires the request and ignores the outcome, while
 * getEncryptNumObservable returns the chain so callers can react. Code 1 navigates to the returned
 * url. Code 3 opens CallPhoneConfirmDialog, and a confirmation restarts the whole chain with
 * CODE_DELIVERY_FROM_DIALOG. Any other code shows its content as a toast. The object is also the
 * trace page for the events it records.
 */
package com.dortefen.zpb.resume.helper

import android.content.Context
import android.text.TextUtils
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.zpb.platform.api.toast.ZPToast
import com.dortefen.zpb.resume.call.bean.EncryptCallForCallListVO
import com.dortefen.zpb.resume.call.task.VirtualNumberTask
import com.dortefen.zpb.resume.call.view.CallPhoneConfirmDialog
import com.dortefen.zpb.resume.common.net.ErrorResultHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

object JobBEncryptCallForCallListManager : ITracePage {

    /**
     * Values for deliveryGetFrom; the retry after the confirm dialog passes
     * CODE_DELIVERY_FROM_DIALOG (2) to VirtualNumberTask.
     */
    const val CODE_DELIVERY_FROM_LIST = 1
    const val CODE_DELIVERY_FROM_DIALOG = 2

    override fun getTracePageName(): String {
        return "zp_b_applicantlist"
    }

    @JvmStatic
    @JvmOverloads
    fun getEncryptNum(
        context: Context?,
        resumeId: String?,
        infoId: String?,
        linkId: String?,
        type: Int?,
        from: String?,
        deliveryGetFrom: Int? = null
    ) {
        // Both callbacks are empty, so a failure ends quietly instead of reaching RxJava's
        // unhandled-error path; the message has already been shown by doOnError.
        getEncryptNumObservable(context, resumeId, infoId, linkId, type, from, deliveryGetFrom)
            .subscribe({ }, { })
    }


    @JvmStatic
    @JvmOverloads
    fun getEncryptNumObservable(
        context: Context?,
        resumeId: String?,
        infoId: String?,
        linkId: String?,
        type: Int?,
        from: String?,
        deliveryGetFrom: Int? = null
    ): Observable<EncryptCallForCallListVO> {
        // This returns before the trace and the task run, and it has no doOnError, so a null
        // context shows no error message.
        if (context == null) {
            return Observable.error(RuntimeException("context is empty!!!"))
        }
        val param = mapOf("from" to from)
        // This runs on every call, including each retry after the dialog, so one user action can
        // record several request events.
        ZpTrace.build(this, "b_applicantlist_requst_click", "zp_b_applicantlist")
            .withEx1(JsonUtils.toJson(param)).trace()

        // The task runs on the IO scheduler and the flatMap runs on the main thread, which the
        // navigation, dialog and toast below need.
        return VirtualNumberTask(
            resumeId,
            infoId,
            linkId,
            type,
            from,
            deliveryGetFrom
        ).exec1().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .flatMap { callResp ->
                when (callResp.code) {
                    // 跳转至返回的链接
                    1 -> {
                        ZPRouterProvider.jump(context, callResp.url)
                        Observable.just(callResp)
                    }
                    // 弹出风险确认弹窗，确认后重新请求
                    3 -> {
                        // Missing dialog data becomes an error, which the doOnError at the end
                        // then shows.
                        if (callResp.riskyCPopData == null) {
                            Observable.error(RuntimeException("riskyCPopData is null!!!"))
                        } else {
                            val riskyCPopData = callResp.riskyCPopData
                            CallPhoneConfirmDialog.open(
                                context,
                                riskyCPopData,
                                linkId,
                                type,
                                from
                            ).flatMap { needReqAgain ->
                                if (needReqAgain) {
                                    // The retry builds a new chain with its own trace, scheduling
                                    // and error handling; if it answers 3 again, the dialog opens
                                    // again.
                                    getEncryptNumObservable(
                                        context,
                                        resumeId,
                                        infoId,
                                        linkId,
                                        type,
                                        from,
                                        CODE_DELIVERY_FROM_DIALOG
                                    )
                                } else {
                                    // Declining emits the first response, so the subscriber still
                                    // receives a value.
                                    Observable.just(callResp)
                                }
                            }
                        }
                    }

                    else -> {
                        // A toast appears only when content is non-null and non-empty.
                        if (!TextUtils.isEmpty(callResp.content)) {
                            ZPToast.showToast(callResp.content)
                        }
                        Observable.just(callResp)
                    }
                }
            }.doOnError { ErrorResultHelper.showErrorMsg(it) }
    }
}
