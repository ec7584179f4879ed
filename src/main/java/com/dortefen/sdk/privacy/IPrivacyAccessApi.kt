package com.dortefen.sdk.privacy

import android.app.Activity

/**
 * 由宿主实现的隐私权限申请入口
 */
interface IPrivacyAccessApi {

    fun requestPermission(activity: Activity, description: String?, permissions: Array<String>, callback: PermissionAccessCallback?)

    interface PermissionAccessCallback
}
