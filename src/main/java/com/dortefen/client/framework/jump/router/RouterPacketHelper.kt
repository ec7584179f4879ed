/*
 * Builds ZPRouterPackets for fixed router paths: web pages, web and alert dialogs, the auth list
 * and the publish check. It also passes raw URLs straight to ZPRouter.jump. Each builder turns a
 * path string into a packet with the router() extension, then attaches its arguments with
 * addParams. The packet builders never start navigation themselves; they only return the packet.
 */
package com.dortefen.client.framework.jump.router

import android.content.Context
import android.text.TextUtils
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.router
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType
import org.json.JSONObject

object RouterPacketHelper {

    /**
     * Overload that always uses RouterSourceType.SCHEME as the source type.
     */
    @JvmStatic
    fun jump(url: String?, context: Context? = null): Boolean {
        return jump(url, context, RouterSourceType.SCHEME)
    }

    @JvmStatic
    fun jump(url: String?, context: Context? = null, type: RouterSourceType = RouterSourceType.SCHEME): Boolean {
        // The result of ZPRouter.jump is not used, so this returns true for any url, including
        // null or empty ones.
        ZPRouter.jump(context, url, type)
        return true
    }

    /**
     * open webview dialog page
     */
    @JvmStatic
    fun webViewDialog(title: String?, url: String?): ZPRouterPacket? {
        // A null or empty url produces no packet. A null or empty title is sent as "".
        if (TextUtils.isEmpty(url)) {
            return null
        }
        return "bjob:webview_dialog".router()
                .addParams("title", if (TextUtils.isEmpty(title)) "" else title!!)
                .addParams("url", url!!)
    }

    /**
     * open h5 page
     * @param url h5 url
     * @param title title
     * @param hideTitlePanel hide title panel
     * @param containStatusBar contain status bar
     * @param hideProcess hide progress
     * @param actReqCode activity request code
     */
    @JvmStatic
    fun openH5Page(url: String?, title: String? = null,
                   hideTitlePanel: Boolean? = null, containStatusBar: Boolean? = null, hideProcess: Boolean? = null,
                   actReqCode: Int? = null): ZPRouterPacket? {
        // A null or empty url produces no packet, so callers must handle the null return.
        if (TextUtils.isEmpty(url)) {
            return null
        }
        val packet = "bjob:openWebPage".router()
                .addParams("url", url!!)
        // The title is added only when it is non-null, so an empty string is still sent as a
        // title.
        title?.let { packet.addParams("title", it) }
        // "settings" is always attached, even as an empty {} when all three flags are null. For
        // example, hideTitlePanel=true alone gives {"hide_title_panel":true}.
        val settingsJson = JSONObject()
        hideTitlePanel?.let { settingsJson.put("hide_title_panel", it) }
        containStatusBar?.let { settingsJson.put("contain_status_bar", it) }
        hideProcess?.let { settingsJson.put("hideProcess", it) }
        packet.addParams("settings", settingsJson)
        actReqCode?.let { packet.addParams("actReqCode", it) }
        return packet
    }

    /**
     * Overload for callers that only have a url and a title. It passes null for every setting and
     * for the request code.
     */
    @JvmStatic
    fun openH5Page(url: String?, title: String? = null): ZPRouterPacket? {
        return openH5Page(url, title, null, null, null, null)
    }

    /**
     * open alert dialog
     * @param rightBtnAction : dialog rightButton Action
     */
    @JvmStatic
    fun alertDialog(title: String? = null, msg: String? = null,
                    rightBtn: String, rightBtnAction: String? = null,
                    leftBtn: String? = null, leftBtnAction: String? = null, traceExt: String? = null): ZPRouterPacket {
        // All seven keys are always present, because each null optional value is replaced with "".
        // Only rightBtn must be supplied.
        val packet = "bjob:commonAlert".router()
                .addParams("title", title ?: "")
                .addParams("msg", msg ?: "")
                .addParams("rightBtn", rightBtn)
                .addParams("rightBtnAction", rightBtnAction ?: "")
                .addParams("leftBtn", leftBtn ?: "")
                .addParams("leftBtnAction", leftBtnAction ?: "")
                .addParams("traceExt", traceExt ?: "")
        return packet
    }

    @JvmStatic
    @JvmOverloads
    fun openAuthList(source: Int, actReqCode: Int? = null): ZPRouterPacket {
        val packet = "bjob:fe_auth_list".router()
        packet.addParams("authSource", source)
        actReqCode?.let {
            packet.addParams("actReqCode", it)
        }
        return packet
    }

    @JvmStatic
    fun publishCheck(source: Int? = null): ZPRouterPacket {
        val packet = "bjob:pub_check".router()
        // A missing source is sent as -1, so the key is always present.
        packet.addParams("source", source ?: -1)
        return packet
    }

}
