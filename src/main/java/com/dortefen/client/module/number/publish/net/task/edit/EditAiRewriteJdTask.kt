/*
 * Defines a server-sent-events request task for the AI rewrite endpoint. Its body is the base
 * class's parameters followed by every entry of the caller's requestMap.
 */
package com.dortefen.client.module.number.publish.net.task.edit

import com.dortefen.client.module.number.common.task.ZpSSEBaseTask

class EditAiRewriteJdTask(private val requestMap: HashMap<String, Any>) : ZpSSEBaseTask<Void?>() {

    init {
        url = "https://postai.example/multiPagePostAI/getAIRewriteResp"
    }

    override fun processParams() {
        super.processParams()
        addParams(requestMap)
    }

    /**
     * Public constants with the values 1 and 2. The two values must stay distinct for the title
     * and content cases to be told apart.
     */
    companion object {
        const val LOCATION_TITLE = 1
        const val LOCATION_CONTENT = 2
    }
}
