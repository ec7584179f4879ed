/*
 * Defines a server-sent-events request task that sends the caller's map to the AI job-description
 * endpoint.
 */
package com.dortefen.client.module.number.publish.net.task.edit

import com.dortefen.client.module.number.common.task.ZpSSEBaseTask

class EditAiJdTask(private val requestMap: HashMap<String, Any>) : ZpSSEBaseTask<Void?>() {

    init {
        url = "https://postai.example/multiPagePost/aiJD"
    }

    override fun processParams() {
        // Base setup runs first, then every entry of requestMap is added on top.
        super.processParams()
        addParams(requestMap)
    }
}
