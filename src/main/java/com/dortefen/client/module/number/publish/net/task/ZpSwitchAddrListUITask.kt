/*
 * Asks whether the new address-list UI applies; the endpoint, its parameters and the method all
 * come from PublishUrlManager at construction.
 */
package com.dortefen.client.module.number.publish.net.task

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager

class ZpSwitchAddrListUITask : ZpPublishBaseTask<ZpSwitchAddrListUITask.Result?>() {

    data class Result(private val isAuditAddressGray: Boolean?) {
        /**
         * Only an explicit true counts, so null and false both mean the old UI.
         */
        fun isNewUi() = isAuditAddressGray == true
    }

    init {
        val publishUrl = PublishUrlManager.getPublishUrl(58)
        url = publishUrl.reqUrl
        addParams(publishUrl.reqParam)
        method = publishUrl.reqMethod
    }
}
