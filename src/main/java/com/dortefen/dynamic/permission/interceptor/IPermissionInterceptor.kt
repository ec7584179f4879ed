package com.dortefen.dynamic.permission.interceptor

import android.content.Context

/**
 * 声明拦截器
 */
interface IPermissionInterceptor {
    /**
     * 动态申请权限前
     *
     * @param context 系统上下文
     * @param permissions 当前需要申请的权限
     * @param callback 处理拦截
     */
    fun onIntercept(context: Context, permissions: Array<String>, privacyText: String, callback: InterceptorCallback)
}
