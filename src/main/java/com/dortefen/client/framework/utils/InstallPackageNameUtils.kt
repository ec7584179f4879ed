/*
 * Reports which installer package installed this app and compares it with one fixed installer
 * name. It also checks the device brand strings for Huawei. isInstalledByZhuoyi builds on
 * installingPackageName. Null input or a caught failure gives null or false instead of an
 * exception.
 */
package com.dortefen.client.framework.utils

import android.content.Context
import android.os.Build
import kotlin.jvm.JvmStatic

object InstallPackageNameUtils {

    private const val ZHUOYI_INSTALLER_PACKAGE = "com.zhuoyi.appstore.lite"

    @JvmStatic
    fun installingPackageName(context: Context?): String? {
        if (context == null) return null
        return try {
            val pm = context.packageManager
            val appPackageName = context.packageName
            // API 30 added getInstallSourceInfo; older levels fall back to the deprecated call.
            if (Build.VERSION.SDK_INT >= 30) {
                pm.getInstallSourceInfo(appPackageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                pm.getInstallerPackageName(appPackageName)
            }
        } catch (e: Exception) {
            // Any exception from the package manager, such as an unknown package, yields null.
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun isInstalledByZhuoyi(context: Context?): Boolean {
        if (context == null) return false
        // No known installer counts as not installed by Zhuoyi.
        val packageName = installingPackageName(context) ?: return false
        return packageName == ZHUOYI_INSTALLER_PACKAGE
    }

    @JvmStatic
    fun isZhuoyiPackageName(packageName: String?): Boolean {
        if (packageName == null) return false
        return packageName == ZHUOYI_INSTALLER_PACKAGE
    }

    @JvmStatic
    fun isHuaweiRom(): Boolean {
        return try {
            // Either field matches, ignoring case, so "Huawei" also counts.
            Build.BRAND.contains("HUAWEI", ignoreCase = true) ||
                    Build.MANUFACTURER.contains("HUAWEI", ignoreCase = true)
        } catch (e: Exception) {
            false
        }
    }
}
