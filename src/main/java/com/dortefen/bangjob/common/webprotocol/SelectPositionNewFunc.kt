/*
 * Forwards the web page's raw JSON string, unparsed, to ZpNumberPublish's area selection on the
 * host activity. Whatever that selection hands back is sent to the page through callbackWeb.
 */
package com.dortefen.bangjob.common.webprotocol

import android.app.Activity
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.module.number.publish.ZpNumberPublish

class SelectPositionNewFunc(context: WebContext) : AbstractWebInvokeParser<String>(context) {


    override fun invoke(context: WebContext, data: String?): Boolean {
        ZpNumberPublish.getInstance().toAreaSelect(context.activity as Activity, data) {
            callbackWeb(it)
        }
        return true
    }

    override fun parse(json: String): String {
        return json
    }
}
