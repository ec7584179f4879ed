package com.dortefen.bangjob.common.webprotocol

import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.hrg.lbscheck.LBSChecker
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * 按页面给的场景做位置校验并上报；回 {"isFinish":0|1,"lbsToken":...}
 */
class LBSCheckReport(context: WebContext) : AbstractWebInvokeParser<LBSCheckReport.Params>(context) {
    private var disposable: Disposable? = null

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java) ?: Params()
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        disposable?.dispose()
        disposable = LBSChecker.checkAndReport(context.activity, data?.sceneId ?: 0, data?.ext)
            .subscribe({ result ->
                val json = JSONObject()
                json.put("isFinish", if (result.isFinish) 1 else 0)
                json.put("lbsToken", result.lbsToken ?: "")
                callbackWeb(json.toString())
            }, {
                callbackWeb("""{"isFinish":0}""")
            })
        return true
    }

    class Params {
        var sceneId: Int = 0
        var ext: Map<String, Any>? = null
    }
}
