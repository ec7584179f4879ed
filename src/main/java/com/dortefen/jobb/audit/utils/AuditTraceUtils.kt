/*
 * Takes one accelerometer and gyroscope reading, merges their axis values into the ex1 JSON of a
 * trace event and reports it through ZpTrace. traceWithSensorData starts
 * MotionSensorManager.fetchCombinedSafe. It passes the combined reading to appendMotionSensorData,
 * which flattens it into a key map for appendParams to merge into ex1. If the sensor stream
 * errors, the event is still reported with the unchanged ex1. traceThreeTimes runs the whole path
 * three times, three seconds apart.
 */
package com.dortefen.jobb.audit.utils

import android.text.TextUtils
import com.google.gson.JsonObject
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.wand.spi.android.ServiceProvider
import rx.Observable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object AuditTraceUtils {

    /**
     * 合并加速度和陀螺仪传感器数据
     */
    @JvmStatic
    fun appendMotionSensorData(originalJson: String?, data: MotionCombinedData?): String? {
        // Keys are added only for sensors that returned a reading. With null data or both sensors
        // null the map stays empty, so appendParams returns originalJson unchanged.
        val motionParams = HashMap<String, Float>()

        data?.accelerometer?.let {
            motionParams["acc_x"] = it.x
            motionParams["acc_y"] = it.y
            motionParams["acc_z"] = it.z
        }
        data?.gyroscope?.let {
            motionParams["gyro_x"] = it.x
            motionParams["gyro_y"] = it.y
            motionParams["gyro_z"] = it.z
        }

        return appendParams(originalJson, motionParams)
    }

    /**
     * 链式调用：采集传感器 + 拼接 + trace
     */
    @JvmStatic
    fun traceWithSensorData(
        page: ITracePage,
        actionType: String,
        pageType: String?,
        ex1: String? = null,
        ex2: String? = null
    ) {
        // An empty action type drops the event before any sensor is read.
        if (TextUtils.isEmpty(actionType)) return
        val safePageType = if (TextUtils.isEmpty(pageType)) "zp_b_enterprise_audit" else pageType
        val actualEx1 = ex1 ?: ""
        val actualEx2 = ex2 ?: ""

        MotionSensorManager
            .fetchCombinedSafe(ServiceProvider.getApplication(), timeoutSeconds = 3L)
            .subscribe({ combinedData ->
                val finalParams = appendMotionSensorData(actualEx1, combinedData)

                // The call returns at once. The trace is sent later, when the combined reading
                // arrives or the stream errors. On success ex1 carries the merged sensor JSON and
                // ex2 passes through unchanged.
                ZpTrace.build(page, actionType, safePageType)
                    .withEx1(finalParams)
                    .withEx2(actualEx2)
                    .trace()
            }, { error ->
                error.printStackTrace()
                // 出错时使用原参数上报
                ZpTrace.build(page, actionType, safePageType)
                    .withEx1(actualEx1)
                    .withEx2(actualEx2)
                    .trace()
            })
    }

    /**
     * 将键值对 Map 附加到已有的 JSON 字符串里
     * @param json 原始 JSON，可为 null / 空 "" / "null"
     * @param newParams 要追加的参数，Key → Value(Float)
     * @return 追加后的 JSON 字符串
     */
    @JvmStatic
    fun appendParams(json: String?, newParams: Map<String, Float?>?): String? {
        // A null or empty map returns the input as is, including null.
        if (newParams.isNullOrEmpty()) return json

        // 清洗：空 key 跳过，值原样保留
        val cleaned = mutableMapOf<String, Float?>()
        // Blank keys are dropped. Null values are kept and written by Gson as JSON null.
        for ((key, value) in newParams) {
            if (key.isNullOrBlank()) continue
            cleaned[key] = value
        }

        var root: JsonObject? = null
        // A parse failure is swallowed, and root stays null.
        try {
            val e = JsonUtils.getJsonObject(json)
            if (e != null && e.isJsonObject) {
                root = e.asJsonObject
            }
        } catch (ex: Exception) {
            // json 不是有效 JSON 就走下面的兜底
        }

        // 原 json 不是 JsonObject（null / "" / "null" / 数组 / 纯字符串等）→ 重新构造
        if (root == null) {
            // The original text is discarded here, and the result holds only the cleaned keys.
            return JsonUtils.toJson(cleaned)
        }

        // Keys already present are replaced. For example, {"a":1} plus acc_x=0.5 gives
        // {"a":1,"acc_x":0.5}.
        for ((key, value) in cleaned) {
            root.addProperty(key, value)
        }
        return JsonUtils.toJson(root)
    }

    @JvmStatic
    fun traceThreeTimes() {
        // Ticks fire at 0s, 3s and 6s. Each starts its own sensor fetch and trace with a fixed
        // page name and action.
        Observable.interval(0, 3, TimeUnit.SECONDS)
            .take(3)
            .subscribe {
                traceWithSensorData(
                    ITracePage { "AuditPicturesObtainDialog" }, "zpb_audit_use_camera",
                    "zp_b_enterprise_audit",
                    "",
                    ""
                )
            }

    }
}
