/*
 * Configures the offline web package manager during startup and then asks it to check for updates.
 * doRun passes init an IOfflineParam object that answers the manager's queries. It then turns the
 * manager's own logging off and registers one WebOfflineTraceImpl as both trace listener and
 * logger. requestUpdate is called last, so the check runs with the configuration and listeners
 * already in place.
 */
package com.dortefen.bangjob.common.start

import android.app.Activity
import com.dortefen.bangjob.common.weboffline.WebOfflineTraceImpl
import com.dortefen.client.core.utils.AndroidUtil
import com.dortefen.client.framework.rx.retrofit.encryption.PrivacyEncryptApi
import com.dortefen.hrg.offline_webclient.IOfflineParam
import com.dortefen.hrg.offline_webclient.PackageManager
import com.dortefen.wand.spi.android.ServiceProvider

class OfflineWebclientTask : AbsAsyncTask() {

    override fun doRun() {
        PackageManager.getInstance().init(ServiceProvider.getApplication(), object : IOfflineParam {
            override fun appType(): String = "2"

            // Falls back to an empty string when startUpUUID returns null.
            override fun devId(): String = PrivacyEncryptApi.startUpUUID() ?: ""

            override fun checkUpdateUrl(): String = "https://offline-packages.example/api/online/projects"

            override fun appVersion(): String =
                AndroidUtil.getVersionName(ServiceProvider.getApplication())

            override fun autoUpdateMinInterval(): Long = 10 * 1000L

            override fun switchForegroundAutoUpdate(): Boolean = true

            override fun switchPageAutoUpdate(): Boolean = true

            override fun switchPageAutoUpdateCondition(activity: Activity): Boolean = true

            // 10 * 1024 = 10240 KB, about 10 MB per offline project.
            override fun maxOfflineProjectSizeKb(): Long = 10 * 1024L

            // 100 * 1024 = 102400 KB, about 100 MB of free disk.
            override fun minDiskAvailableSizeKb(): Long = 100 * 1024L

            override fun platform(): String = "android"
        })
        PackageManager.getInstance().setLogEnable(false)
        WebOfflineTraceImpl().also {
            PackageManager.getInstance().setTraceActionListener(it)
            PackageManager.getInstance().logger = it
        }
        PackageManager.getInstance().requestUpdate()
    }
}
