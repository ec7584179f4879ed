package com.dortefen.bangjob.common.webprotocol

import android.content.pm.PackageManager
import android.text.TextUtils
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

/**
 * 按包名查询应用是否已安装：已安装回 "1"，否则回 "0"
 */
class IsAppInstallFunc(context: WebContext) : AbstractWebInvokeParser<IsAppInstallFunc.Params>(context) {
    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java) ?: Params()
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val packageName = data?.packageName
        var installed = false
        if (!TextUtils.isEmpty(packageName)) {
            try {
                context.context.packageManager.getPackageInfo(packageName!!, 0)
                installed = true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        callbackWeb(if (installed) "1" else "0")
        return true
    }

    class Params {
        var packageName: String? = null
    }
}
