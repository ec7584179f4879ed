/*
 * Submits the video room ID with the current coordinates and any extra audit fields, and parses
 * the answer as AuditTask.
 */
package com.dortefen.jobb.audit.airoom.task

import com.dortefen.jobb.audit.airoom.bean.AuditTask
import com.dortefen.jobb.audit.base.ZpAuditBaseTask

class ReportRoomInfoTask(
    private val roomId: String,
    private val curLat: Double,
    private val curLng: Double,
    private val auditInfo: Map<String, Any>?
) : ZpAuditBaseTask<AuditTask?>() {

    override fun processParams() {
        super.processParams()
        addParam("videoRoomId", roomId)
        addParam("curLat", curLat)
        // The longitude is sent under the key curLon.
        addParam("curLon", curLng)
        // The extra audit fields are added after the fixed keys.
        addParams(auditInfo)
    }

    override fun getUrl(): String {
        return "https://api.example/aiRemoteAuth/submitRoomId"
    }
}
