package com.dortefen.client.framework.hybrid.protocol

import com.dortefen.client.core.rx.module.bus.RxBus
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

/**
 * 页面向应用发通知：{"name":"...","data":"..."}，以 name 为事件名经 RxBus 发出
 */
class BFuseNotificationFunc(context: WebContext) : AbstractWebInvokeParser<BFuseNotificationFunc.Params>(context) {

    class Params {
        var name: String? = null
        var data: String? = null
    }

    override fun parse(json: String): Params? {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        val name = data?.name
        if (!name.isNullOrEmpty()) {
            RxBus.getInstance().postEvent(SimpleEvent(name, data.data))
        }
        return true
    }
}
