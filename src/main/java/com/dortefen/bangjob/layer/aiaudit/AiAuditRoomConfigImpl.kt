/*
 * Supplies the AI audit room's connection settings by reading them from the IM SDK on every
 * property access and turning a null into an empty string; the environment flag comes from the RTC
 * online-mode config.
 */
package com.dortefen.bangjob.layer.aiaudit

import com.dortefen.bangjob.common.im.core.IMSDKMgr
import com.dortefen.client.framework.protoconfig.constant.config.Config
import com.dortefen.jobb.audit.airoom.middleware.AiAuditRoom

class AiAuditRoomConfigImpl : AiAuditRoom.IAiAuditRoomConfig {

    override val appId: String get() {
        return IMSDKMgr.getInstance().appId ?: ""
    }

    override val clientType: String get() {
        return IMSDKMgr.getInstance().clientType ?: ""
    }

    override val deviceId: String get() {
        return IMSDKMgr.getInstance().deviceId ?: ""
    }

    override val imToken: String get() {
        return IMSDKMgr.getIMToken() ?: ""
    }

    override val userId: String get() {
        return IMSDKMgr.getInstance().userId ?: ""
    }

    override val isIntegEnv: Boolean get() {
        // The integration environment is reported whenever RTC online mode is off.
        return !Config.RTC_ONLINE_MODE
    }

    override val source: String get() {
        // Unlike the other strings, source gets no empty-string default; its toString result is
        // returned as is.
        return IMSDKMgr.getInstance().source.toString()
    }
}
