/*
 * Starts a certification flow for the page and reports how it ended. Invoke hands type,
 * redirect_uri and appid to JobAuthenticationHelper.startCertify along with an AuthCallback. That
 * callback maps the result code to a string and sends it, with the message, back to the page. If
 * type is empty or missing, nothing starts and no callback is ever sent.
 */
package com.dortefen.bangjob.common.webprotocol

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.dortefen.bangjob.job.authentication.AuthCallback
import com.dortefen.bangjob.job.authentication.JobAuthenticationHelper
import com.dortefen.certify.ErrorCode
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

class AuthSdkFunc(context: WebContext) : AbstractWebInvokeParser<AuthSdkFunc.Params>(context) {

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        var type: String? = null
        if (!TextUtils.isEmpty(data?.type)) {
            type = data?.type
            val callback = AuthCallback { code, msg ->
                val codeNum: String = when(code){
                    ErrorCode.SUCCESS.code->{
                        "0"
                    }
                    ErrorCode.CANCEL.code->{
                        "2"
                    }
                    ErrorCode.CERTIFING.code->{
                        "3"
                    }
                    else->{
                        "1"
                    }
                }
                context.callbackWebParams(listOf(codeNum, msg.toString()))
            }
            type?.let {
                JobAuthenticationHelper.startCertify(context.activity, it, data?.redirect_uri, data?.appid, null, callback)
            }
        }
        return true
    }

    class Params {
        @SerializedName("type")
        var type: String? = null
        @SerializedName("appid")
        var appid: String? = null
        @SerializedName("redirect_uri")
        var redirect_uri: String? = null
    }
}
