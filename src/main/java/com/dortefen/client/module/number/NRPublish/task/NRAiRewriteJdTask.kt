/*
 * Sends job text to the AI rewrite endpoint with a Void result type; the caller builds requestMap,
 * and processParams forwards it whole after the base parameters.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.common.task.ZpSSEBaseTask

/**
 *@title AI改写JD职位信息
 */
class NRAiRewriteJdTask(var requestMap:HashMap<String, Any>):ZpSSEBaseTask<Void>() {
    companion object{
        /**
         * Nothing in this class reads these codes, so any position value has to arrive inside
         * requestMap.
         */
        const val LOCATION_TITLE =  1 //title位置
        const val LOCATION_CONTENT =  2 //职位描述或任职资格位置
    }

    init {
        url = "https://postai.recruit.example/multiPagePostAI/getAIRewriteResp"
    }


    override fun processParams() {
        super.processParams()
        addParams(requestMap)
    }
}
