/*
 * Sends the AI title request with a Void result type; like the job-description task, it reads the
 * page id and the shared AI parameters from PageDataManager when processParams runs.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.common.task.ZpSSEBaseTask

/**
 *@title ai生成标题
 */
class NRAiTitleTask : ZpSSEBaseTask<Void>() {
    init {
        url = "https://postai.recruit.example/multiPagePost/aiTitle"
    }

    override fun processParams() {
        super.processParams()
        addParam("newpublish", PageDataManager.getOnlyId())
        addParams(PageDataManager.getAIParams())
    }
}
