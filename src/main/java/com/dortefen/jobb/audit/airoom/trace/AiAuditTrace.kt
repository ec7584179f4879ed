package com.dortefen.jobb.audit.airoom.trace

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.jobb.audit.airoom.vm.AiAuditRoomViewModel
import com.dortefen.jobb.audit.utils.JsonUtils
import java.util.HashMap

/**
 * AI审核页埋点 trace 工具类。
 *
 * - [trace] 带 viewModel 时从 VM 获取 roomId，走 ai_remote_page 页面。
 * - [traceOnPage] 需调用方显式传 pageType。
 */
object AiAuditTrace {

    /**
     * 通用页面事件埋点，从 viewModel 获取 roomId，走 zp_b_ai_remote_page。
     */
    fun trace(
        viewModel: AiAuditRoomViewModel?,
        page: ITracePage,
        actionType: String,
        params: Map<String, Any?>? = null,
        injectRoomId: Boolean = true
    ) {
        // With injectRoomId true, a missing viewModel or roomId still adds roomid as an empty
        // string. With false, roomid is left out.
        val roomId = if (injectRoomId) viewModel?.roomId ?: "" else null
        traceOnPage(page, "zp_b_ai_remote_page", actionType, params, roomId)
    }

    /**
     * 通用页面事件埋点，支持自定义 pageType 和 roomId 注入。
     *
     * @param roomId 设为非 null 值时自动注入 roomid 字段，null 则不注入
     * @param pageType 埋点 pageType
     */
    fun traceOnPage(
        page: ITracePage,
        pageType: String,
        actionType: String,
        params: Map<String, Any?>? = null,
        roomId: String? = null
    ) {
        val map = HashMap<String, Any?>()
        params?.let { map.putAll(it) }
        // This is written after params, so it overwrites any "roomid" the caller passed.
        roomId?.let { map["roomid"] = it }
        ZpTrace.build(page, actionType, pageType).apply {
            // ex1 is attached only when at least one field exists.
            if (map.isNotEmpty()) {
                withEx1(JsonUtils.toJson(map))
            }
        }.trace()
    }
}
