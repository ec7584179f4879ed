/*
 * Turns a raw string into dialog data and that data into a dialog, both as Rx streams. fetchDyData
 * takes either a command for DyFetchDataTask or a JSON body already holding popupConfig;
 * createDyDialog reads popupConfig's location and card name to pick the top, middle or bottom
 * dialog.
 */
package com.dortefen.hrg.dialogctr.dynamic

import android.app.Activity
import android.text.TextUtils
import com.dortefen.hrg.dialogctr.NetResultData
import com.dortefen.hrg.dialogctr.dynamic.dialog.BaseDynamicDialog
import com.dortefen.hrg.dialogctr.dynamic.dialog.DynamicBottomDialog
import com.dortefen.hrg.dialogctr.dynamic.dialog.DynamicMiddleDialog
import com.dortefen.hrg.dialogctr.dynamic.dialog.DynamicTopDialog
import com.dortefen.hrg.dialogctr.dynamic.task.DyFetchDataTask
import com.dortefen.hrg.utils.json.JsonUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

object DynamicDialogHelper {
    /**
     * 获取并解析数据，转化成NetResultData，由动态弹窗框架持有
     * 获取动态弹窗配置数，考虑直出和请求两种方式
     *
     * 数据可以直接是 dialogTask 或者 data 中的成员
     */
    @JvmStatic
    fun fetchDyData(data: String?): Observable<NetResultData> {
        //先尝试解析cmd（dialogTask)
        if (TextUtils.isEmpty(data)) {
            // Observable.error defers the failure to subscription, so callers get a stream rather
            // than an exception.
            return Observable.error<NetResultData>(RuntimeException("data is empty!!!"))
        }
        // A command wins; the direct NetResultData form is tried only when command parsing yields
        // null.
        val cmd = DyFetchDataTask.FetchDataCmd.parser(data)
        if (cmd == null) {
            //如果cmd不存在，尝试解析为NetResultData
            val netResultData = tryParserNetResultData(data)
            return if (netResultData != null) {
                Observable.just(netResultData)
            } else {
                Observable.error<NetResultData>(RuntimeException("cmd parser empty!!!"))
            }
        }
        // Keeps only the data field of each result the task emits.
        return DyFetchDataTask(cmd).exec().map { it.data }
    }

    /**
     * 尝试解析NetResultData
     */
    private fun tryParserNetResultData(jsonStr: String?): NetResultData? {
        if (jsonStr == null || TextUtils.isEmpty(jsonStr)) {
            return null
        }
        return try {
            // Parsing to JSONObject lets the popupConfig check run before bean mapping; malformed
            // JSON throws here and lands in the catch.
            val json = JSONObject(jsonStr)
            //必须包含popupConfig
            if (json.optJSONObject("popupConfig") == null) {
                return null
            }
            return JsonUtils.fromJson(jsonStr, NetResultData::class.java)
        } catch (e: java.lang.Exception) {
            // Failures become null, which fetchDyData reports as a cmd parser error.
            e.printStackTrace()
            null
        }
    }

    /**
     * 创建动态弹窗
     */
    @JvmStatic
    fun createDyDialog(act: Activity?, data: NetResultData?): Observable<BaseDynamicDialog> {
        // The checks and dialog construction run on subscription, on the main thread, so Activity
        // state is read then, not at call time.
        return Observable.create<BaseDynamicDialog> { e ->
            // 校验
            if (act == null || act.isFinishing || act.isDestroyed) {
                e.onError(RuntimeException("act is unavailable!!!"))
                return@create
            }
            val popupLocation: String? = data?.popupConfig?.popupLocation
            val cardName: String? = data?.popupConfig?.cardName
            if (popupLocation == null || cardName == null
                    || TextUtils.isEmpty(popupLocation)
                    || TextUtils.isEmpty(cardName)) {
                e.onError(RuntimeException("popupLocation or cardName is empty!!!"))
                return@create
            }
            //创建弹窗
            var dyDialog: BaseDynamicDialog? = null
            // Example: "20" builds DynamicMiddleDialog; any value besides "10", "20" or "30"
            // leaves dyDialog null and ends in the popupLocation error.
            when (popupLocation) {
                "10" -> dyDialog = DynamicTopDialog.newInstance(act, data)
                "20" -> dyDialog = DynamicMiddleDialog.newInstance(act, data)
                "30" -> dyDialog = DynamicBottomDialog.newInstance(act, data)
                else -> {
                }
            }
            if (dyDialog == null) {
                e.onError(RuntimeException("popupLocation err!!!"))
                return@create
            }
            // Emits one dialog, then completes.
            e.onNext(dyDialog)
            e.onComplete()
        }.subscribeOn(AndroidSchedulers.mainThread())
    }
}
