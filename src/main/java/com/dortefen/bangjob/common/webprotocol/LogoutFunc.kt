package com.dortefen.bangjob.common.webprotocol

import com.dortefen.bangjob.job.utils.JobFunctionalUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

/**
 * 页面发起退出登录
 */
class LogoutFunc(context: WebContext) : AbstractWebInvokeParser<LogoutFunc.Params>(context) {
    override fun parse(json: String): Params = Params()

    override fun invoke(context: WebContext, data: Params?): Boolean {
        JobFunctionalUtils.logout(context.activity)
        return true
    }

    //该函数无输入参数
    class Params
}
