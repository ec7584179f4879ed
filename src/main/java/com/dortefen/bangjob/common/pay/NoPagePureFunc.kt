/*
 * Bridges a web-page call into a pure recharge through Pay58SDKManager, with no payment page
 * shown. The hybrid framework passes the JSON to parse, where PayType.orderParse copies five
 * fields into an Order. invoke then hands that Order, the web context's activity and a shared
 * callback to the SDK, and the callback writes the SDK result back to the page as JSON.
 */
package com.dortefen.bangjob.common.pay

import android.app.Activity
import com.telnetor.sdk.order.Order
import com.dortefen.bangjob.common.pay.Pay58SDKManagerCallBack
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import org.json.JSONObject

/**
 * 功能说明  免支付页支付功能
 */
class NoPagePureFunc(context: WebContext) : AbstractWebInvokeParser<Order>(context) {
    /**
     * One callback instance is created per parser and reused for every invoke.
     */
    val mCallBack: NoPagePay58ResultCallback = NoPagePay58ResultCallback(context)
    override fun parse(json: String): Order {
        return PayType.orderParse(json)
    }

    override fun invoke(context: WebContext, data: Order?): Boolean {
        // A null order skips the payment, yet invoke still returns true.
        data?.let {
            Pay58SDKManager.getInstance().pay58PureRecharge(context.activity as Activity, data, mCallBack)
        }
        return true
    }

    class NoPagePay58ResultCallback(context: WebContext) : Pay58SDKManagerCallBack() {
        var context: WebContext = context

        override fun resuleCallBack(result: Pay58SDKResult?) {
            // Codes 0, -1, -1001 and -1002 all send result.result to the page; a null result or
            // any other code sends nothing, so the page gets no reply.
            when(result?.resultCode){
                0->{//正确的返回处理
                    context.callbackWeb(JsonUtils.toJson(result.result))
                }
                -1,-1001->{//支付未完成处理
                    context.callbackWeb(JsonUtils.toJson(result.result))
                }
                -1002->{//支付失败
                    context.callbackWeb(JsonUtils.toJson(result.result))
                }
            }
        }

    }

    interface PayType {
        companion object {
            fun orderParse(json: String): Order {
                // Missing keys become empty strings, while malformed JSON makes the JSONObject
                // constructor throw.
                val order = Order()
                val jsonObject = JSONObject(json)
                order.setParameter("payType", jsonObject.optString("payType", ""))// 必传参数
                order.setParameter("param", jsonObject.optString("param", ""))// 必传参数
                order.setParameter("requestId", jsonObject.optString("requestId", ""))// 必传参数
                order.setParameter("v1", jsonObject.optString("v1", ""))// 必传参数
                order.setParameter("v2", jsonObject.optString("v2", ""))// 必传参数
                return order
            }
        }
    }

}
