/*
 * Defines a server-sent-events request task for the AI title endpoint. The base parameters are
 * added first, then the whole caller-supplied requestMap.
 */
package com.dortefen.client.module.number.publish.net.task.edit

import com.dortefen.client.module.number.common.task.ZpSSEBaseTask

class EditAiTitleTask(private val requestMap: HashMap<String, Any>) : ZpSSEBaseTask<Void?>() {
    init {
        url = "https://postai.example/multiPagePost/aiTitle"
    }

    override fun processParams() {
        super.processParams()
        addParams(requestMap)
    }
}
