/*
 * Fetches the meeting configuration for a survey type and parses it as WrtcRoomConfig, adding
 * surveyTypeId after the base class parameters.
 */
package com.dortefen.jobb.audit.airoom.task

import com.dortefen.jobb.audit.airoom.bean.WrtcRoomConfig
import com.dortefen.jobb.audit.base.ZpAuditBaseTask

class AiRoomConfigTask(
    private var surveyTypeId: String?
    ) : ZpAuditBaseTask<WrtcRoomConfig?>() {

    override fun processParams() {
        super.processParams()
        addParam("surveyTypeId", surveyTypeId)
    }

    override fun getUrl(): String {
        return "https://api.example/aiRemoteAuth/getMeetingConfig"
    }
}
