/*
 * Adds a sourceFrom tag to the data of a router URL and can open the tagged URL through ZPRouter.
 * navigateBlockingRoute depends on appendSourceFrom: it parses the returned URL into a new packet,
 * sets the source type and navigates. Any null from appendSourceFrom ends navigation silently. The
 * SourceFrom constants are the tag values callers pass in.
 */
package com.dortefen.bangjob.common.im.helper

import android.content.Context

import com.dortefen.client.framework.jump.router.core.RouterSourceHelper
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType

import org.json.JSONObject

/**
 * 名片详情卡片上的「交换电话 / 交换微信 / 投递简历电话」：只在路由层给承接链接的 data 里追加 `sourceFrom`。
 */
object ImCardContactBlockRouteHelper {

    private const val KEY_SOURCE_FROM = "sourceFrom"
    object SourceFrom {
        /** 聊天详情卡片 · 投递简历电话 */
        const val IM_DETAIL_CARD_DELIVER_PHONE = "im_detail_card_deliver_phone"

        /** 聊天详情卡片 · 交换电话 */
        const val IM_DETAIL_CARD_EXCHANGE_PHONE = "im_detail_card_exchange_phone"

        /** 聊天详情卡片 · 交换微信 */
        const val IM_DETAIL_CARD_EXCHANGE_WECHAT = "im_detail_card_exchange_wchat"


    }



    /**
     * 返回带 `sourceFrom` 的完整路由地址；[routeUrl] 或 [sourceFrom] 为空时返回 `null`。
     */
    @JvmStatic
    fun appendSourceFrom(routeUrl: String?, sourceFrom: String): String? {
        if (routeUrl.isNullOrEmpty() || sourceFrom.isEmpty()) return null
        val trimmed = routeUrl.trim()
        val packet = ZPRouterPacket.build(trimmed)
        // A route that parses to an empty packet yields null, not a URL without the tag.
        if (packet.isEmpty) return null
        val data = packet.dataJSONNoNull
        // When the same tag is already present, the trimmed input is returned as is, with no
        // rebuild of the path.
        if (sourceFrom == data.optString(KEY_SOURCE_FROM, "")) return trimmed
        applySourceFrom(data, sourceFrom)
        // The updated JSON is set back on the packet so that toFullPath includes sourceFrom.
        packet.setDataJSON(data)
        return packet.toFullPath()
    }

    private fun applySourceFrom(data: JSONObject, sourceFrom: String) {
        data.put(KEY_SOURCE_FROM, sourceFrom)
    }

    /**
     * 在注入 `sourceFrom` 后，经 [ZPRouter] 打开阻断承接链接。
     */
    @JvmStatic
    @JvmOverloads
    fun navigateBlockingRoute(
        context: Context?,
        routeUrl: String?,
        sourceFrom: String,
        sourceType: RouterSourceType = RouterSourceType.CHAT
    ) {
        if (context == null) return
        val url = appendSourceFrom(routeUrl, sourceFrom) ?: return
        // The URL is parsed again here because appendSourceFrom returns a string, not its packet.
        val packet = ZPRouterPacket.build(url)
        packet.sourceType = sourceType
        ZPRouter.navigation(RouterSourceHelper.of(context), packet)
    }




}
