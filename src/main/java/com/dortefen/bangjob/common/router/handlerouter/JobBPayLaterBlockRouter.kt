/*
 * The trace event is fired before any validation, so a packet with a bad or missing infoId or
 * sceneType is still logged, with an empty infoId string, before the failure toast is shown. Only
 * after both values check out, and the context is an Activity, does the handler pass sceneType,
 * infoId, seriesId and categoryType to AdRecommendHelper.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Activity
import android.content.Context
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast
import com.dortefen.bangjob.job.helper.AdRecommendHelper
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.client.framework.zlog.page.PageInfo
import org.json.JSONObject

/**
 * 付费墙拦截路由：埋点后请求推荐并跳转
 */
class JobBPayLaterBlockRouter : AbsUIRouterPathHandler() {
    companion object {
        private const val INVALID_PARAM = -1
        private const val KEY_INFO_ID = "infoId"
        private const val DEFAULT_CATEGORY_TYPE = 0
        private const val KEY_SOURCE_FROM = "sourceFrom"
    }

    override fun hand(context: Context, packet: ZPRouterPacket) {
        val dataJson = packet.dataJSONNoNull
        val infoId: Long? = parseInfoId(dataJson)
        // 数仓埋点
        val sourceFromValue: String? = dataJson.optString(KEY_SOURCE_FROM, "")
        val infoIdValue: String = infoId?.toString() ?: ""
        val logData = JSONObject().apply {
            put(KEY_SOURCE_FROM, sourceFromValue)
            put(KEY_INFO_ID, infoIdValue)
        }
        ZCMTrace.traceFire(
            PageInfo.get(context), "block_effect_paywall_convert", logData.toString()
        )
        val sceneType: Int = dataJson.optInt("sceneType", INVALID_PARAM)
        // A sceneType absent from the payload reads as INVALID_PARAM (-1); either that or a null
        // infoId stops the flow with a toast.
        if (sceneType == INVALID_PARAM || infoId == null) {
            IMCustomToast.showFail(context, "参数异常，请稍后重试~")
            return
        }
        // Without an Activity context the handler returns silently, after the trace and checks
        // have run.
        val activity = context as? Activity ?: return
        val seriesId = dataJson.optString("seriesId", "")
            .takeIf { !it.isNullOrEmpty() }
        val categoryType =
            dataJson.optInt("categoryType", DEFAULT_CATEGORY_TYPE)
        AdRecommendHelper.requestAndNavigate(
            activity, sceneType, infoId, seriesId, categoryType
        )
    }

    /**
     * Returns a positive info id or null. A non-empty string value is parsed first, so "123" gives
     * 123 while "abc" or "0" gives null with no optLong fallback; only an empty or absent value
     * reaches optLong, where a missing key yields -1 and is rejected.
     */
    private fun parseInfoId(jsonData: JSONObject): Long? {
        val infoIdStr = jsonData.optString(KEY_INFO_ID, "")
        if (!infoIdStr.isNullOrEmpty()) {
            return infoIdStr.toLongOrNull()?.takeIf { it > 0 }
        }
        return jsonData.optLong(KEY_INFO_ID, -1).takeIf { it > 0 }
    }
}
