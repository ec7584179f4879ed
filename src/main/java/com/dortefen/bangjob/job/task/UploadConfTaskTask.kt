/*
 * Encrypted task that uploads the device's push switch as the pushSwitch parameter. The companion
 * helper works out that value: 1 only when system notifications are enabled and push privacy
 * consent is given, otherwise 0.
 */
package com.dortefen.bangjob.job.task

import android.content.Context
import com.dortefen.bangbang.uicomponents.notification.NotifyManager
import com.dortefen.client.framework.rx.task.AbsEncryptTask
import com.dortefen.client.framework.utils.AgreePrivacyHelper
import com.dortefen.wand.spi.android.ServiceProvider

class UploadConfTaskTask(var pushSwitch: Int) :AbsEncryptTask<String>(
    "https://activity.example"
    ,"/device/upload/conf"
) {
    companion object {
        @JvmStatic
        fun getAndPushSwitch(): Int {
            // Both checks must pass; for example, notifications on but consent withheld gives 0.
            return if (NotifyManager.checkNotifyEnabled(ServiceProvider.getApplication() as Context) && AgreePrivacyHelper.isPushAgree()) {
                //开启
                1
            } else {
                //关闭
                0
            }
        }
    }

    override fun processParams() {
        // The base parameters are added first, then pushSwitch is appended.
        super.processParams()
        addParams("pushSwitch",pushSwitch)
    }
}
