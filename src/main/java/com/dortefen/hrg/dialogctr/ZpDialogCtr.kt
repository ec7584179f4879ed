/*
 * Decides, per page, whether a server-driven popup should be shown. check validates the page,
 * enforces a stored per-page request interval and a three-second duplicate guard, then runs a
 * CheckTask and hands its result to the app's dialogHandler. Interval deadlines persist in user
 * storage under storeKey plus the page id, while the duplicate guard lives only in an in-memory
 * map. Each server result is traced and its next interval saved before any handler runs. Callers
 * get DialogResultData with code 0 when a dialog was handled, code 1 otherwise, or an error for
 * rejected pages.
 */
package com.dortefen.hrg.dialogctr

import android.app.Activity
import android.text.TextUtils

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.dialogctr.task.CheckTask
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.platform.api.storage.ZPStorager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONException
import org.json.JSONObject

object ZpDialogCtr {

    const val tag = "ZpDialogCtr"

    @JvmStatic
    var dialogHandler: IZPDialogHandler? = null


    /**
     * 检查弹窗线索.
     *
     * @param page 页面标识
     * @param extParams 扩展参数
     * @param localExtObj 扩展对象，不会上报后台，用于客户端处理！
     * @return 是否有弹窗线索.
     */
    @JvmStatic
    @JvmOverloads
    fun check(act: Activity, page: String?, extParams: Map<String, Any>? = null, localExtObj: Any? = null): Observable<DialogResultData> {
        Logger.d(tag, "check -->$page")
        // The checks run in this order, so a request blocked by the stored interval never
        // refreshes the duplicate-guard timestamp.
        if (page == null || TextUtils.isEmpty(page)) {
            Logger.e(tag, "page is empty!")
            return Observable.error(RuntimeException("page is empty!"))
        }
        if (!checkNeedFetch(page)) {
            Logger.d(tag, "$page Not meeting time requirements!")
            return Observable.error(RuntimeException("设置了请求间隔，还没到时间"))
        }
        if (checkPageConcurrency(page)) {
            Logger.d(tag, "$page concurrency requirements!")
            return Observable.error(RuntimeException("$page 页面并发请求，丢弃!!"))
        }
        val task = CheckTask(page, extParams)
        // The page and localExtObj are copied onto the response data so the handler sees them;
        // localExtObj is never passed to CheckTask. The inner observable is subscribed and
        // observed on the main thread, so the handler, which receives an Activity, runs there.
        return task.exec().flatMap {
            return@flatMap Observable.create<DialogResultData> { e ->
                it.data.page = page
                it.data.localExtObj=localExtObj
                setReqTime(page, it.data)
                traceShow(it.data)

                // The app handler gets the first chance. Code 0 means a dialog was handled, and
                // code 1 means no handler took it.
                val hasDialog = dialogHandler?.handle(act, it.data) ?: false
                if (hasDialog) {
                    Logger.d(tag, "=app=>$page<==\n${it.data}")
                    e.onNext(DialogResultData(0, it.data))
                    e.onComplete()
                    return@create
                }
                val internalHasDialog = innerHandle(act, it.data)
                if (internalHasDialog) {
                    Logger.d(tag, "=inner=>$page<==\n${it.data}")
                    e.onNext(DialogResultData(0, it.data))
                    e.onComplete()
                    return@create
                }
                e.onNext(DialogResultData(1, it.data))
                e.onComplete()
            }.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Records a show event for every received result, whether or not a dialog is handled later,
     * with popupId, templateId and traceExtJson packed into the ex1 JSON.
     */
    private fun traceShow(result: NetResultData?) {
        if (result == null) return
        val zpTrace = ZpTrace.build(tracePage, traceActionType, tracePageType)
        val jo = JSONObject()
        jo.put("popupId", result.popupId)
        jo.put("templateId", result.templateId)
        jo.put("traceExtJson", result.traceExtJson)
        zpTrace.withEx1(jo.toString()).trace()
    }

    private fun setReqTime(pageId: String?, result: NetResultData?) {
        val timeStamp = result?.nextRequestInterval
        if (!TextUtils.isEmpty(pageId) && timeStamp != null && timeStamp > 0) {
            // nextRequestInterval is in seconds. A value of 60 stores now plus 60000 ms, and
            // checkNeedFetch rejects the page until then. A zero, negative or missing value leaves
            // any earlier deadline in place.
            val time = timeStamp * 1000 + System.currentTimeMillis()
            ZPStorager.getUserStorage().setLong(storeKey + pageId, time)
        }
    }

    private fun checkNeedFetch(pageId: String?): Boolean {
        if (TextUtils.isEmpty(pageId)) {
            return true
        }
        // A page with no stored deadline reads -1 and is always allowed.
        val time = ZPStorager.getUserStorage().getLong(storeKey + pageId, -1L)
        return time <= System.currentTimeMillis()
    }

    /**
     * Returns true when the same page was accepted less than 3000 ms ago; for example, a second
     * call 1.5 s after the first is dropped. Rejected calls keep the old timestamp, so the window
     * counts from the last accepted call.
     */
    private fun checkPageConcurrency(pageId: String): Boolean {
        val value = pageConcurrencyRecordMap[pageId]
        if (value == null) {
            pageConcurrencyRecordMap[pageId] = System.currentTimeMillis()
            return false
        }
        if (value + 3 * 1000 > System.currentTimeMillis()) {
            return true
        }
        pageConcurrencyRecordMap[pageId] = System.currentTimeMillis()
        return false
    }

    private fun innerHandle(act: Activity, data: NetResultData?): Boolean {
        // 目前没有内部弹窗
        return false
    }

    /**
     * Holds the last accepted check time for each page, kept only in memory for this process.
     */
    private val pageConcurrencyRecordMap = HashMap<String, Long>()
    private const val storeKey = "ZpDialogCtr_"

    private const val traceActionType = "zp_popup_window_control_show"
    private const val tracePageType = "zp_popup_window_control"

    private val tracePage: ITracePage by lazy { ITracePage { "ZpDialogCtrSDK" } }

    interface IZPDialogHandler {

        /**
         * 处理弹窗
         *
         * @param act 显示所需的 Activity
         * @param data 显示设置参数
         * @return 是否处理了弹窗
         */
        @Throws(JSONException::class)
        fun handle(act: Activity, data: NetResultData): Boolean
    }

}
