/*
 * Starts the AI remote audit room after asking ZpPermission for audio, camera, location and
 * storage permissions. On grant, the room activity opens if the caller is still alive. On denial,
 * the denied permissions are reduced to category labels and traced. On cancel, nothing opens. The
 * optional LaunchRoomCallback gets true only when the room was launched, and false on every other
 * reported outcome.
 */
package com.dortefen.jobb.audit.airoom

import android.Manifest
import android.app.Activity
import com.dortefen.api.zp.permission.IPermissionCallback
import com.dortefen.api.zp.permission.ZpPermission
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.airoom.activity.AiAuditRoomActivity
import com.dortefen.jobb.audit.airoom.trace.AiAuditTrace
import com.dortefen.jobb.audit.base.page.PageInfo

/**
 * AI远程认证
 */
object AiAuditEntry {

    private const val TAG = "RemoteAiAudit"

    /**
     * 启动远程AI远程认证页面
     *
     * @param activity [Activity]
     * @param info 远程认证任务信息
     */
    @JvmStatic
    fun launchAiAuditRoom(activity: Activity?, info: String) {
        // Delegates with no callback, so the caller learns nothing about the outcome.
        launchAiAuditRoom(activity, info, null)
    }

    @JvmStatic
    fun launchAiAuditRoom(activity: Activity?, info: String, callback: LaunchRoomCallback?) {
        // A null activity returns at once, without requesting permissions or invoking the
        // callback.
        if (activity == null) return
        val permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        ZpPermission.requestPermission(activity, permissions, object : IPermissionCallback {
            override fun onGranted(isOpen: Boolean) {
                // The permission result can arrive after the activity has closed, so a finishing
                // or destroyed activity does not launch the room and reports false.
                if (activity.isFinishing || activity.isDestroyed) {
                    callback?.onResult(false)
                    return
                }

                AiAuditRoomActivity.launchAiAuditRoomActivity(activity, info)
                callback?.onResult(true)
            }

            override fun onDenied(permissionList: MutableList<String>) {
                Logger.d(TAG, "permission: $permissionList")
                // Example: denied fine location, coarse location and camera give "location,camera"
                // or "camera,location", since a HashSet fixes no order.
                val params = hashMapOf<String, Any>(
                    "permission" to getPermissionValue(permissionList)
                )
                AiAuditTrace.trace(
                    viewModel = null,
                    page = { PageInfo.get(activity).getPageName() },
                    actionType = "zpb_remote_permission_not_open",
                    params = params
                )
                callback?.onResult(false)
            }

            override fun onCancel() {
                // 点击禁权限弹窗不允许
                callback?.onResult(false)
            }
        })
    }

    private fun getPermissionValue(permissionList: List<String>?): String {
        permissionList ?: return ""
        // The set turns the two location permissions and the two storage permissions into one
        // label each, and unlisted permissions add nothing.
        val permissionSets = HashSet<String>()
        permissionList.forEach { s ->
            when (s) {
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> permissionSets.add("location")
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE -> permissionSets.add("storage")
                Manifest.permission.CAMERA -> permissionSets.add("camera")
                Manifest.permission.RECORD_AUDIO -> permissionSets.add("audio")
            }
        }
        return permissionSets.joinToString(",")
    }

    fun interface LaunchRoomCallback {
        fun onResult(granted: Boolean)
    }

}
