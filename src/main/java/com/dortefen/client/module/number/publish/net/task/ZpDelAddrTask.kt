/*
 * Builds a request that deletes one work address. It takes the URL, base parameters and method
 * from one URL entry, then adds the address id and a source that defaults to App_PostSDK. The
 * reply carries a code and a business message.
 */
package com.dortefen.client.module.number.publish.net.task

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager

class ZpDelAddrTask(private val workAddressId: String?, val source: String? = "App_PostSDK") : ZpPublishBaseTask<ZpDelAddrTask.Result>() {
    data class Result(
            var code: Int?,
            var bizMsg: String?
    )

    init {
        val publishUrl = PublishUrlManager.getPublishUrl(56)
        url = publishUrl.reqUrl
        addParams(publishUrl.reqParam)
        method = publishUrl.reqMethod
        addParam("workAddressId", workAddressId)
        addParam("source", source)
    }
}
