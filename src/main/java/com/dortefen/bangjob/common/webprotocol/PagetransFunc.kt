/*
 * Lets a web page navigate by sending a router protocol string. invoke builds a ZPRouterPacket
 * from it and rewrites some host-and-path forms onto native route names. Non-web schemes get the
 * bangjob scheme and zcmclient host, with their params moved into dataJSON. The packet then goes
 * to ZPRouter, whose result is sent back to the page.
 */
package com.dortefen.bangjob.common.webprotocol

import android.text.TextUtils

import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.isWebScheme

import kotlin.text.startsWith
import kotlin.text.substringAfter

import org.json.JSONObject

/**
 * H5页面请求跳转的通用自定义协议
 * example：
 * {
 * "protocol":"app://bangjob/zcmclient/resume"
 * }
 */
class PagetransFunc(context: WebContext) : AbstractWebInvokeParser<PagetransFunc.Params>(context) {

    override fun parse(json: String): PagetransFunc.Params {
        Logger.d("PagetransFunc:$json")
        val params = JsonUtils.getDataFromJson(json, Params::class.java)
        return params as PagetransFunc.Params
    }

    override fun invoke(context: WebContext, params: PagetransFunc.Params?): Boolean {
        if (TextUtils.isEmpty(params?.protocol)) {
            return true
        }
        Logger.d("PagetransFunc", params.toString())
        val packet = ZPRouterPacket.build(params?.protocol)
        // Paths starting with jump/bjob/ keep only what follows the first "/" in the path;
        // substringAfter returns the whole path when it has no "/".
        if ("jump/core/common" == packet.hostAndPath()) {//通用跳转协议
            packet.path = "bjob:openWebPage"
        } else if ("jump/core/callWXMiniPro" == packet.hostAndPath()) {
            packet.path = "bjob:callWXMiniPro"
        } else if (packet.hostAndPath().startsWith("jump/bjob/")) {// 适配jump/bjob开头的跳转协议
            packet.path = packet.path?.substringAfter(JUMP_ROUTER_KEY)
        }
        val viewHolder = webView.routerSource
        if (!packet.isWebScheme()) {
            packet.scheme = "bangjob"
            packet.host = "zcmclient"
            // 将公共参数里的params取出，作为router的dataJSON
            val parameter = packet.commonParamRemoveIfExists("params")
            if (parameter != null) {
                try {
                    packet.dataJSON = JSONObject(parameter.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The router's jSResult is relayed to the page as is and may be null.
        ZPRouter.navigation(viewHolder, packet) { data ->
            callbackWeb(data?.jSResult)
        }
        return true
    }

    companion object {
        private const val JUMP_ROUTER_KEY = "/"
    }

    class Params {
        /**
         * 跳转协议
         */
        var protocol: String? = null
    }
}
