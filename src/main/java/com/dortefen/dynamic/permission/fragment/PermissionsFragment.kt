package com.dortefen.dynamic.permission.fragment

import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dortefen.dynamic.permission.DynamicPermissionManager

/**
 * 无界面的 Fragment，负责发起系统权限申请并把结果交回 DynamicPermissionManager
 */
class PermissionsFragment : Fragment() {

    companion object {
        const val SETTINGS_REQUEST_CODE = 8
    }

    private var helper: DynamicPermissionManager.DynamicPermissionManagerHelper? = null

    private var preRequestPermissions: Array<String>? = null

    fun setPermissionHelper(helper: DynamicPermissionManager.DynamicPermissionManagerHelper) {
        this.helper = helper
    }

    /**
     * Fragment 尚未添加时先保存，attach 之后再申请
     */
    fun setPreRequestPermissions(permissions: Array<String>) {
        preRequestPermissions = permissions
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        preRequestPermissions?.let {
            preRequestPermissions = null
            requestPermissions(it, DynamicPermissionManager.PERMISSION_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == DynamicPermissionManager.PERMISSION_REQUEST_CODE) {
            helper?.getPermissionResultHelper(permissions, grantResults)
        }
    }

    /**
     * 打开本应用的系统设置页，返回后重新检查权限
     */
    fun startAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        startActivityForResult(intent, SETTINGS_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != SETTINGS_REQUEST_CODE) {
            return
        }
        val h = helper ?: return
        if (h.areAllPermissionsGrantedHelper(activity)) {
            h.setGrantedCallbackHelper()
        } else {
            h.setDeniedCallBackHelper()
        }
    }
}
