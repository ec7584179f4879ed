package com.dortefen.bangjob.common.webprotocol

import com.dortefen.client.core.rx.module.bus.RxBus
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

/**
 * 页面认证完成后通知首页刷新认证状态
 */
class RefreshMainAuthFunc(context: WebContext) : AbstractWebInvokeParser<RefreshMainAuthFunc.Params>(context) {
    override fun parse(json: String): Params = Params()

    override fun invoke(context: WebContext, data: Params?): Boolean {
        RxBus.getInstance().postEmptyEvent("auth_success")
        return true
    }

    //该函数无输入参数
    class Params
}
