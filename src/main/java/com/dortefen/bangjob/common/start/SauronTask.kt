/*
 * Initialises the Sauron SDK with the current uid, the fixed id "10066", the OAID and the channel.
 * It then subscribes a callback to the fingerprint service's init-complete notice. create always
 * returns true.
 */
package com.dortefen.bangjob.common.start

import android.content.Context
import com.dortefen.bangjob.common.im.core.IMSDKMgr
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.miit.MiitManager
import com.dortefen.client.framework.user.UserHelper
import com.dortefen.client.framework.user.login.wuba.LoginHelper
import com.dortefen.client.framework.utils.AndroidUtil
import com.dortefen.hrg.zstartup.BaseInitTask
import com.dortefen.xxzl.sauron.Sauron
import java.util.UUID

class SauronTask : BaseInitTask() {
    /**
     * Typed as Any, so only the SDK's side of the subscription reaches onInitComplete. When it is
     * called, the login cid is refreshed first and then the IM SDK info.
     */
    var callback: Any = object {
        fun onInitComplete(xxid: String) {
            Logger.d("DeviceIdSDK", "onInitComplete-->$xxid<--")
            LoginHelper.updateXXZLCid()
            IMSDKMgr.updateSmartInfoForIMSDK()
        }
    }

    override fun create(context: Context): Boolean {
        val uid = UserHelper.uid
        Sauron.getInstance().init(
            uid,
            "10066",
            MiitManager.getInstance().oaid,
            AndroidUtil.getChannel(context) ?: ""
        )
        // Uses the same "10066" as init. The tag is a random UUID with its four dashes removed,
        // leaving 32 hex characters.
        Sauron.getInstance().getFingerPrintSrv("10066").subscribeInitComplete(
            callback,
            UUID.randomUUID().toString().replace("-", "")
        )
        Logger.td("TAG", "Sauron uid:$uid")
        return true
    }
}
