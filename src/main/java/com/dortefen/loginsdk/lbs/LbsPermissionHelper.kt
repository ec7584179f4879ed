/*
 * Decides whether location permission is held, can still be requested, or is out of reach for the
 * scan flow, and issues the system request. Every check first confirms that the host manifest
 * lists fine or coarse location. If neither is listed, the check short-circuits to false, DENIED
 * or a skipped request. requestLocationPermission stores a persistent flag in LoginSettingsStore.
 * resolveStatus later reads that flag together with the rationale flags to tell a first-time
 * request from a permanent refusal. Errors are logged and mapped to the negative answer.
 */
package com.dortefen.loginsdk.lbs

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.dortefen.loginsdk.data.LoginSettingsStore
import com.dortefen.loginsdk.log.LOGGER

/**
 * 扫码流程中对「定位」权限的只读判定与（可选）系统弹窗请求。
 */
object LbsPermissionHelper {

    private const val TAG = "LbsPermissionHelper"

    /**
     * Settings key for the flag set by markPermissionRequested. Once it is true, resolveStatus
     * treats a missing rationale as a permanent refusal.
     */
    private const val SP_KEY_LOCATION_PERM_REQUESTED = "loginsdk_lbs_location_perm_requested"

    /**
     * 当前宿主是否声明了任意一条定位相关权限（细节/粗略，以 merged manifest 为准）。
     */
    @JvmStatic
    fun isLocationPermissionDeclared(context: Context): Boolean {
        return isPermissionDeclared(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                isPermissionDeclared(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * 是否已经为任一已声明的定位细则/粗则授予运行时权限。
     * 未声明定位权限时恒为 false，不触发系统弹窗。
     */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        if (!isLocationPermissionDeclared(context)) {
            return false
        }
        // Below API 23, permissions are granted at install time, so a declared permission counts
        // as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        return isGranted(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                isGranted(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun isGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun isPermissionDeclared(context: Context, permission: String): Boolean {
        return try {
            // Reads the package's requested-permission list. Any exception here is logged and
            // treated as "not declared".
            val pi = context.packageManager.getPackageInfo(
                context.packageName,
                android.content.pm.PackageManager.GET_PERMISSIONS
            )
            val names = pi.requestedPermissions
            if (names == null || names.isEmpty()) {
                false
            } else {
                names.any { permission == it }
            }
        } catch (e: Throwable) {
            LOGGER.d(TAG, "isPermissionDeclared error", e)
            false
        }
    }

    /**
     * Fine and coarse are requested together, and isLocationGrantedFromResult accepts a grant of
     * either one.
     */
    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * 解析当前定位能力状态。
     */
    @JvmStatic
    fun resolveStatus(activity: Activity): LbsPermissionStatus {
        try {
            if (!isLocationPermissionDeclared(activity)) {
                return LbsPermissionStatus.DENIED
            }
            if (hasLocationPermission(activity)) {
                return LbsPermissionStatus.GRANTED
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return LbsPermissionStatus.GRANTED
            }
            // The rationale flag is false both before the first request and after a refusal the
            // system no longer prompts for. The stored flag is what separates these two cases.
            val hasRequestedBefore = LoginSettingsStore.getBoolean(SP_KEY_LOCATION_PERM_REQUESTED, false)
            val shouldShowRationale =
                androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) ||
                        androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        )
            // If the flag is true and neither permission shows a rationale, the result is DENIED.
            // If the flag is false, or either permission shows a rationale, the result is
            // REQUESTABLE.
            return if (hasRequestedBefore && !shouldShowRationale) {
                LbsPermissionStatus.DENIED
            } else {
                LbsPermissionStatus.REQUESTABLE
            }
        } catch (e: Throwable) {
            LOGGER.d(TAG, "resolveStatus error", e)
            return LbsPermissionStatus.DENIED
        }
    }

    /**
     * 请求定位权限。仅申请细则+粗则两项；未声明则跳过。
     */
    @JvmStatic
    fun requestLocationPermission(activity: Activity, requestCode: Int) {
        try {
            if (!isLocationPermissionDeclared(activity)) {
                LOGGER.d(TAG, "requestLocationPermission: not declared in host manifest, skip")
                return
            }
            // The flag is written before the API check and the request call, so it is set even
            // when no dialog appears.
            markPermissionRequested()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return
            }
            androidx.core.app.ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, requestCode)
        } catch (e: Throwable) {
            LOGGER.d(TAG, "requestLocationPermission error", e)
        }
    }

    @JvmStatic
    fun markPermissionRequested() {
        try {
            LoginSettingsStore.putBoolean(SP_KEY_LOCATION_PERM_REQUESTED, true)
        } catch (e: Throwable) {
            LOGGER.d(TAG, "markPermissionRequested error", e)
        }
    }

    /**
     * 回调结果里是否包含对细则/粗则的任一授权成功。
     */
    @JvmStatic
    fun isLocationGrantedFromResult(permissions: Array<String>, grantResults: IntArray): Boolean {
        // Pairs permissions with results by index, up to the shorter of the two lengths. For
        // example, [FINE, COARSE] with [DENIED, GRANTED] returns true because of COARSE.
        if (permissions.isEmpty() || grantResults.isEmpty()) {
            return false
        }
        val n = minOf(permissions.size, grantResults.size)
        for (i in 0 until n) {
            val p = permissions[i]
            if ((p == android.Manifest.permission.ACCESS_FINE_LOCATION ||
                        p == android.Manifest.permission.ACCESS_COARSE_LOCATION) &&
                grantResults[i] == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            }
        }
        return false
    }
}
