/*
 * Sends the AI job-description request through ZpSSEBaseTask with a Void result type; all
 * parameters are read from PageDataManager inside processParams, so they reflect the page state at
 * that moment.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.common.task.ZpSSEBaseTask

/**
 *@title ai 生成JD
 */
class NRAiJdTask:ZpSSEBaseTask<Void>(){
    init {
        url = "https://postai.recruit.example/multiPagePost/aiJD"
    }



    override fun processParams() {
        super.processParams()
        addParam("newpublish",PageDataManager.getOnlyId())
        addParams(PageDataManager.getAIParams())
    }
}
