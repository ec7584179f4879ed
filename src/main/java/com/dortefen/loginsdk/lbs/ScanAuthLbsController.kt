/*
 * Drives the location step of the scan-auth screen through LbsPermissionHelper, the injected
 * ILocationProvider and LbsStore. The host must call startIfNeeded and forward its
 * onRequestPermissionsResult here. It must also call destroy when the screen goes away. State
 * lives in a weak activity reference and three flags. The first is a one-shot started flag. The
 * second is a destroyed flag checked at each step and inside the location callback. The third
 * marks an outstanding permission request.
 */
package com.dortefen.loginsdk.lbs

import androidx.appcompat.app.AppCompatActivity
import com.dortefen.loginsdk.log.LOGGER
import java.lang.ref.WeakReference

/**
 * 扫码授权页面 LBS 控制器。
 *
 * 构造后调用 [startIfNeeded] 启动；[clearLocationInfo] 清除已保存的位置。
 *
 * startIfNeeded 内部一站式完成：
 *   先检测权限 → 有权限直接定位 → 没权限且可请求则弹权限框 → 权限通过后定位 → 定位成功存内存。
 *   权限拒绝、定位失败均静默跳过，不阻断扫码登录。
 *
 * 若 Activity 在系统授权弹层存活期间被销毁或 finish，回调安全丢弃。
 */
class ScanAuthLbsController(
    private val locationProvider: ILocationProvider = SystemLocationProvider()
) {

    companion object {
        private const val TAG = "ScanAuthLbsController"
    }

    private var activityRef: WeakReference<AppCompatActivity?>? = null
    private var destroyed = false
    private var started = false
    /**
     * Set only when this controller fired the permission request. Results carrying the same
     * request code that arrive without it, including repeats, are ignored.
     */
    private var awaitingPermissionResult = false

    /**
     * 启动定位流程。内部自动判断权限状态：
     * 已有权限的 → 直接定位存内存；
     * 可请求权限的 → 标记 pending 弹框；
     * 权限拒绝 → 跳过定位。
     * 无任何异常抛出，任何环节失败都静默跳过。
     */
    fun startIfNeeded(activity: AppCompatActivity?) {
        if (destroyed) {
            return
        }
        // started is set only after every check passes. A call with a finishing activity or an
        // undeclared permission can therefore be retried later.
        if (started) {
            return
        }
        if (activity == null || activity.isFinishing) {
            return
        }
        if (!com.dortefen.loginsdk.lbs.LbsPermissionHelper.isLocationPermissionDeclared(activity)) {
            LOGGER.d(TAG, "startIfNeeded: location not declared in host manifest, skip LBS")
            return
        }
        started = true
        // Only a weak reference is kept, so the controller does not keep the activity reachable
        // while the dialog is shown.
        activityRef = WeakReference(activity)
        beginFlow(activity)
    }

    private fun beginFlow(activity: AppCompatActivity) {
        try {
            val status = com.dortefen.loginsdk.lbs.LbsPermissionHelper.resolveStatus(activity)
            LOGGER.d(TAG, "beginFlow status=$status")
            when (status) {
                com.dortefen.loginsdk.lbs.LbsPermissionStatus.GRANTED -> fetchAndSave(activity)
                com.dortefen.loginsdk.lbs.LbsPermissionStatus.REQUESTABLE -> requestSystemLocationPermission(activity)
                com.dortefen.loginsdk.lbs.LbsPermissionStatus.DENIED -> {
                    LOGGER.d(TAG, "beginFlow: denied, skip")
                }
            }
        } catch (e: Throwable) {
            LOGGER.d(TAG, "beginFlow error", e)
        }
    }

    private fun fetchAndSave(activity: AppCompatActivity) {
        if (destroyed) return
        try {
            locationProvider.requestLocation(
                activity,
                com.dortefen.loginsdk.lbs.ScanAuthLbsConfig.LOCATE_TIMEOUT_MS
            ) {
                // The callback may arrive after destroy. This check drops it before LbsStore is
                // touched.
                if (destroyed) return@requestLocation
                val info = it
                if (info != null && info.isValid()) {
                    com.dortefen.loginsdk.lbs.LbsStore.update(info)
                    LOGGER.d(TAG, "location saved $info")
                } else {
                    LOGGER.d(TAG, "location empty or failed")
                }
            }
        } catch (e: Throwable) {
            LOGGER.d(TAG, "fetchAndSave error", e)
        }
    }

    private fun requestSystemLocationPermission(activity: AppCompatActivity) {
        if (destroyed) {
            return
        }
        awaitingPermissionResult = true
        com.dortefen.loginsdk.lbs.LbsPermissionHelper.requestLocationPermission(
            activity,
            com.dortefen.loginsdk.lbs.ScanAuthLbsConfig.REQUEST_CODE_LOCATION
        )
    }

    /**
     * 权限请求结果入口；requestCode 非 LBS 定位请求码时忽略。
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>?,
        grantResults: IntArray?
    ) {
        if (requestCode != com.dortefen.loginsdk.lbs.ScanAuthLbsConfig.REQUEST_CODE_LOCATION) {
            return
        }
        if (!awaitingPermissionResult) {
            return
        }
        // Cleared before the activity check, so one permission result is consumed even if the
        // activity is gone.
        awaitingPermissionResult = false
        val activity = getActivity()
        if (activity == null || activity.isFinishing || destroyed) {
            return
        }
        // Null arrays count as not granted. A grant of fine or coarse alone is enough to fetch.
        val granted = permissions != null && grantResults != null &&
            com.dortefen.loginsdk.lbs.LbsPermissionHelper.isLocationGrantedFromResult(permissions, grantResults)
        LOGGER.d(TAG, "onRequestPermissionsResult granted=$granted")
        if (granted) {
            // A denial ends the flow silently. started stays true, so startIfNeeded will not ask
            // again on this instance.
            fetchAndSave(activity)
        }
    }

    private fun getActivity(): AppCompatActivity? {
        return activityRef?.get()
    }

    /**
     * 取消未完成的系统级定位、断弱引用，不可再复用。
     */
    fun destroy() {
        // destroyed is never reset. After this, startIfNeeded, permission results and location
        // callbacks all return early.
        destroyed = true
        awaitingPermissionResult = false
        try {
            locationProvider.cancel()
        } catch (e: Throwable) {
            LOGGER.d(TAG, "destroy cancel error", e)
        }
        activityRef = null
    }

    fun clearLocationInfo() {
        com.dortefen.loginsdk.lbs.LbsStore.clear()
        LOGGER.d(TAG, "location clear")
    }

    fun isStarted(): Boolean = started
}
