package com.dortefen.bangjob.layer.aiaudit

import com.dortefen.bangjob.common.im.core.IMSDKMgr
import com.dortefen.client.framework.protoconfig.constant.config.Config
import com.dortefen.jobb.audit.airoom.middleware.AiAuditRoom

/**
 * Every getter maps a null from the IM SDK to an empty string, so callers never receive null from
 * this config.
 */
class AiAuditRoomConfigImpl : AiAuditRoom.IAiAuditRoomConfig {

    override fun getAppId(): String {
        return IMSDKMgr.getInstance().appId ?: ""
    }

    override fun getClientType(): String {
        return IMSDKMgr.getInstance().clientType ?: ""
    }

    override fun getDeviceId(): String {
        return IMSDKMgr.getInstance().deviceId ?: ""
    }

    override fun getImToken(): String {
        return IMSDKMgr.getIMToken() ?: ""
    }

    override fun getUserId(): String {
        return IMSDKMgr.getInstance().userId ?: ""
    }

    override fun isIntegEnv(): Boolean {
        // The integration environment is reported whenever RTC online mode is off.
        return !Config.RTC_ONLINE_MODE
    }

    override fun getSource(): String {
        return IMSDKMgr.getInstance().source.toString()
    }
}
