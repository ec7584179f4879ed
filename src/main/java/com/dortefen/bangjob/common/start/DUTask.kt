/*
 * Sets up the dynamic update engine at startup. It first reads two manifest meta-data entries into
 * App.releaseTime and DebugConfig.USE_ASSET_PATH. It then calls DynamicUpdateApi.init with the
 * application, the engine name and three handlers, and finally installs a DULog. Because of this
 * order, both values are set before init runs.
 */
package com.dortefen.bangjob.common.start

import android.content.Context
import android.content.pm.PackageManager
import com.dortefen.bangjob.App
import com.dortefen.bangjob.du.DUCheckVersion
import com.dortefen.bangjob.du.DULog
import com.dortefen.bangjob.du.InitSystemInfo
import com.dortefen.bangjob.du.crash.CrashReport
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.hrg.zstartup.BaseInitTask
import com.dortefen.job.dynamicupdate.DynamicUpdateApi
import com.dortefen.job.dynamicupdate.config.DebugConfig

class DUTask : BaseInitTask() {
    override fun create(context: Context): Boolean {
        initDynamicUpdate(context)
        return true
    }
    /**
     * 初始化动态更新JS引擎
     */
    private fun initDynamicUpdate(context: Context) {
        initAppReleaseTime(context)
        initJsDebugParam(context)
        DynamicUpdateApi.init( //初始化动态更新组件
            App.getApp(), //Application
            "v8", //引擎类型

            // 系统参数的获取接口
            InitSystemInfo(),

            // js引擎的崩溃上报处理
            CrashReport(),

            // JS更新检查的处理
            DUCheckVersion()
        )
        DynamicUpdateApi.setDULog(DULog()) //传入一个自定义的log处理
    }

    private fun initJsDebugParam(context: Context?) {
        if (context == null) {
            return
        }
        try {
            // A missing meta-data bundle, a missing key or a non-Boolean value throws here, and
            // the catch then leaves USE_ASSET_PATH unchanged.
            DebugConfig.USE_ASSET_PATH = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            ).metaData["isJsDebug"] as Boolean
            Logger.td(
                "TAG",
                "USE_ASSET_PATH: " + DebugConfig.USE_ASSET_PATH
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun initAppReleaseTime(context: Context?) {
        if (context == null) {
            return
        }
        try {
            // If the key is missing, toString yields the text "null" rather than throwing; only a
            // missing bundle or a failed lookup reaches the catch, which stores an empty string.
            App.releaseTime = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            ).metaData["releaseTime"].toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            App.releaseTime = ""
        }
    }
}
