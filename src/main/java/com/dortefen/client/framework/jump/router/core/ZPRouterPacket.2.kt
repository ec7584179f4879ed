package com.dortefen.client.framework.jump.router.core

import android.net.Uri

import org.json.JSONObject

fun ZPRouterPacket.isWebScheme(): Boolean = scheme == "https" || scheme == "http"

fun ZPRouterPacket.isCommon(): Boolean = scheme == "zpb" && host == "client"

fun String?.isWebUrl(): Boolean {
    return !isNullOrEmpty() && (startsWith("https://") || startsWith("http://"))
}

fun String?.isRouterUrl(): Boolean {
    return !isNullOrEmpty()
            && (startsWith(ZPRouterPacket.defSchemeAndHost)
            || startsWith(ZPRouterPacket.commonSchemeAndHost))
}

fun Uri.isWebScheme(): Boolean = scheme == "https" || scheme == "http"

fun ZPRouterPacket.checkAndGetWebUrl(): String? {
    // A non-web packet yields a URL only for these four paths, which carry it in the "url" data
    // field; any other path gives null.
    if (isWebScheme()) return this.toFullPath()
    if(path=="bjob:openWebPage" ||
        path =="bjob:newStaticWebPage"||
        path =="bjob:webview_dialog"||
        path =="openWebPage"){
        return this.dataOptString("url")
    }
    return null
}

fun String.router(data: JSONObject? = null): ZPRouterPacket {
    return ZPRouterPacket.build(this).apply {
        this.dataJSON = data
    }
}


fun String.routerCommonByPath(vararg kvs: Pair<String, Any>): ZPRouterPacket {
    // toSet drops only identical pairs, so one key with two different values keeps both.
    return ZPRouterPacket.buildByPath(this, kvs.toSet(), true)
}

fun String.routerByPath(vararg kvs: Pair<String, Any>): ZPRouterPacket {
    return ZPRouterPacket.buildByPath(this, kvs.toSet(), false)
}
