/*
 * Posts a session info string to the fast-detail endpoint and parses the reply into
 * MesFlowFastDetailData.
 */
package com.dortefen.zpb.imchatquick.tasks

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask

class MesFlowFastDetailTask(private val sessionInfo:String) : ZpBaseTask<MesFlowFastDetailData>() {

    init {
        setUrl(NetConfig.url_fast_detail)
        setMethod(NetConfig.POST)
        addParam("sessionInfo", sessionInfo)
    }
}
