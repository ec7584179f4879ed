/*
 * Opens an authorization web page in the common web view activity. hand first picks an Activity
 * context, then takes the page address from the packet's "url" or the built-in default. It appends
 * authSource as the "source" query parameter, builds the web request bean from that address plus
 * the packet data, and starts the activity.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.dortefen.bangjob.AppLike
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.base.CommonWebViewActivity
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity

class DoAuthRouter : AbsUIRouterPathHandler() {

    /**
     * Used only when the packet's url is missing or empty.
     */
    private val defAuthBaseUrl = "https://h5.cdn.example/enterprise/app-auth-list/index.html"

    override fun hand(context: Context, packet: ZPRouterPacket) {
        // 如果context不是Activity类型的，则尝试获取最前面的Activity
        val realContext = if (context is Activity) {
            context
        } else {
            AppLike.topActivity?.run {
                this
            } ?: context
        }
        val paramsObj = packet.dataJSONNoNull
        // authSource defaults to 0, so the query always carries a source, for example "source=0".
        val authSource = paramsObj.optInt("authSource", 0).toString()
        var baseUrl = paramsObj.optString("url")
        if(TextUtils.isEmpty(baseUrl)){
            baseUrl = defAuthBaseUrl
        }
        Logger.d("DoAuthRouter","baseUrl->$baseUrl")
        // appendQueryParameter keeps any query already in the address: "page?a=1" with authSource
        // 3 becomes "page?a=1&source=3".
        val url = Uri.parse(baseUrl)
            .buildUpon()
            .appendQueryParameter("source", authSource)
            .build()
            .toString()
        Logger.d("DoAuthRouter","url->$url")
        // If build returns null, a bare bean holding only the URL is used, so the activity still
        // receives a request.
        val reqBean =
            AbsBaseWebViewActivity.WebReqBean.build(url, paramsObj) ?: AbsBaseWebViewActivity.WebReqBean(url)
        if (!AbsBaseWebViewActivity.WebReqBean.hasHideTitleFlag(paramsObj)) {
            // 没有标题栏标记时不显示标题栏
            reqBean.isBarShow = false
        }
        CommonWebViewActivity.startActivity(realContext, reqBean)
    }
}
