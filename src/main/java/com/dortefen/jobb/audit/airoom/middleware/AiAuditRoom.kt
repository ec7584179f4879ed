/*
 * Read-only facade over an IAiAuditRoomConfig implementation fetched from ServiceProvider when the
 * object initializes. Each property has a custom getter that reads the config on every access.
 * Values such as IM_TOKEN therefore come from the implementation at call time, not from a snapshot
 * stored here.
 */
package com.dortefen.jobb.audit.airoom.middleware

import com.dortefen.wand.spi.android.ServiceProvider

object AiAuditRoom {
    const val TAG = "RemoteAiAudit"

    @JvmStatic
    private val aiRoomConfig : IAiAuditRoomConfig = ServiceProvider.getService(IAiAuditRoomConfig::class.java)

    @JvmStatic
    val APP_ID: String
        get() = aiRoomConfig.appId
    @JvmStatic
    val CLIENT_TYPE: String
        get() = aiRoomConfig.clientType
    @JvmStatic
    val DEVICE_ID: String
        get() = aiRoomConfig.deviceId
    @JvmStatic
    val IM_TOKEN: String
        get() = aiRoomConfig.imToken
    @JvmStatic
    val USER_ID: String
        get() = aiRoomConfig.userId
    @JvmStatic
    val SOURCE: String
        get() = aiRoomConfig.source
    @JvmStatic
    val isIntegEnv: Boolean
        get() = aiRoomConfig.isIntegEnv

    interface IAiAuditRoomConfig {
        val appId: String
        val userId: String
        val clientType: String
        val isIntegEnv: Boolean
        val source: String
        val deviceId: String
        val imToken: String
    }

}
