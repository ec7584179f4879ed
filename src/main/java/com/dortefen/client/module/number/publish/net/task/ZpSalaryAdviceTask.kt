/*
 * Asks for a recommended salary tip. Construction fixes the URL and the first parameter map, and
 * setReqMap stores a second map that is added when processParams runs.
 */
package com.dortefen.client.module.number.publish.net.task

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask

/**
 * 获取薪资建议，推荐薪资
 */
class ZpSalaryAdviceTask(url: String?, params: Map<String?, Any?>?) : ZpPublishBaseTask<ZpSalaryAdviceTask.SalaryAdviceData>() {
    data class SalaryAdviceData(
            val recommendedSalaryTip: String?
    )

    private var mReqMap: Map<String?, Any?>? = null

    init {
        this.url = url
        addParams(params)
    }

    /**
     * Returns this, so the call can be chained after the constructor.
     */
    fun setReqMap(param: Map<String?, Any?>): ZpSalaryAdviceTask {
        this.mReqMap = param
        return this
    }

    /**
     * Runs the base processing first, then adds mReqMap, which stays null unless setReqMap was
     * called.
     */
    override fun processParams() {
        super.processParams()
        addParams(mReqMap)
    }
}
