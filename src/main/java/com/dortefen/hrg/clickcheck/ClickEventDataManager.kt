/*
 * Buffers click events in memory and reports them in batches through ZpTrace. Each recorded click
 * is appended, and once the first and last buffered clicks are at least 10 s apart, the whole
 * buffer is turned into one JSON report, traced and cleared. Separately, it stores the list of
 * pages to collect as a JSON array string in shared prefs and reads it back.
 */
package com.dortefen.hrg.clickcheck

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.clickcheck.tools.SharedPrefsHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 数据管理类
 */
object ClickEventDataManager {
    //上报Action
    private const val traceActionType = "dev_zp_b_env_report_result"
    //上报Page
    private const val tracePageType = "dev_zp_b_env_report"
    //上报埋点
    private val tracePage by lazy { ITracePage { "EnvReportSDK" } }

    //点击事件缓存数组
    private var mCacheEventList = arrayListOf<ClickEvent>()

    //存储到sharePrefs的key
    private const val SP_COLLECT_PAGE_KET = "collectPage"

    //途径发生超过10s，则上报
    private const val UPLOAD_DELAY_MILLIS = 10 * 1000L

    /**
     * 添加点击事件记录
     */
    fun recordClickEvent(pageName: String, pointX: Float, pointY: Float, screen: String) {
        // The timestamp is taken at the moment of recording and is what shouldUpload compares.
        mCacheEventList.add(
            ClickEvent(
                pageName, pointX, pointY, screen, System.currentTimeMillis()
            )
        )
        // Checked after adding, so the click that crosses the threshold is included. For example,
        // a first click at 1000 and this one at 11000 differ by 10000, so both are uploaded.
        if (shouldUpload()) {
            uploadClickEvents()
        }
    }

    /**
     * 判断当时是否该上传
     */
    private fun shouldUpload(): Boolean {
        if (mCacheEventList.isEmpty()) return false

        val lastEvent = mCacheEventList.last()
        val firstEvent = mCacheEventList.first()

        // There is no timer. Buffered clicks wait until a later click makes this span long enough.
        return lastEvent.timeMillis - firstEvent.timeMillis >= UPLOAD_DELAY_MILLIS
    }

    /**
     * 上传点击事件
     */
    private fun uploadClickEvents() {
        val json = toReportJson().toString()
        ZpTrace.build(tracePage, traceActionType, tracePageType)
            .withEx1(json)
            .trace()
        // Cleared only after the trace call, so the next window starts at the next recorded click.
        mCacheEventList.clear()
    }

    /**
     * 保存收集需要收集的页面到sharePrefs中
     */
    fun saveCollectPagesInCache(list: List<String>?) {
        try {
            val jsona = JSONArray()
            // A null list is saved as an empty array.
            list?.forEach {
                jsona.put(it)
            }
            SharedPrefsHelper.putString(SP_COLLECT_PAGE_KET, jsona.toString())
        } catch (e: Exception) {
            // On failure the previously stored value is left as it was.
            e.printStackTrace()
        }
    }

    /**
     * 获取收集的页面
     */
    fun getCachedCollectPages(): List<String> {
        // The default gives an empty list when nothing was ever saved; content that cannot be
        // parsed also yields an empty list.
        val jsonStr = SharedPrefsHelper.getString(SP_COLLECT_PAGE_KET, "[]")
        return try {
            val jsona = JSONArray(jsonStr)
            val list = mutableListOf<String>()
            for (i in 0 until jsona.length()) {
                list.add(jsona.getString(i))
            }
            list
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 组装上报数据
     */
    private fun toReportJson(): JSONObject {

        val rootJson = JSONObject()

        rootJson.put("type", "click")
        rootJson.put("code", 1)
        rootJson.put("ver", 1)
        // This is the report time, not the time of any click.
        rootJson.put("time", System.currentTimeMillis())

        val dataJson = JSONArray()
        // One object per buffered click, in recording order.
        mCacheEventList.forEach {
            dataJson.put(it.toJson())
        }
        rootJson.put("data", dataJson)
        return rootJson
    }


    // 定义一个数据类来封装点击事件的信息
    data class ClickEvent(
        val pageName: String,  // 页面名
        val pointX: Float,     // x 坐标
        val pointY: Float,     // y 坐标
        val screen: String,    // 所在屏幕的辅助数据（如辅助文案）
        val timeMillis: Long   // 点击事件发生的时间戳
    ) {
        @Throws(JSONException::class)
        fun toJson(): JSONObject {
            return JSONObject().apply {
                put("pageName", pageName)
                put("pointX", pointX)
                put("pointY", pointY)
                put("screen", screen)
                put("timeMillis", timeMillis)
            }
        }
    }

}
