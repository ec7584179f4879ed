/*
 * Tells the page whether the app holds the location permission group. Invoke answers "0" when the
 * permission is missing and "1" otherwise, and it takes no arguments.
 */
package com.dortefen.bangjob.common.webprotocol

import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.core.xmpermission.Permission
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.utils.ZCMPermissions

class CheckLocationSettingFunc(context: WebContext) : AbstractWebInvokeParser<CheckLocationSettingFunc.Params>(context) {
    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        var result = "1"
        // If the permission check throws, result stays "1", so the page is told the permission is
        // held.
        try {
            if (!ZCMPermissions.isHasPermission(context.context, *Permission.Group.LOCATION)) {
                result = "0"
            }
        } catch (e: Exception) {
        }

        callbackWeb(result)
        return true
    }

    //该函数无输入参数
    class Params

}
