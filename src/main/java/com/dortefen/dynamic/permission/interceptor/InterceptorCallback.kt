/*
 * Callback an interceptor uses to let a permission request proceed or stop it.
 */
package com.dortefen.dynamic.permission.interceptor

interface InterceptorCallback {
    /**
     * 继续申请
     */
    fun onContinue()

    /**
     * 拦截申请
     */
    fun onIntercept(permissions: Array<String>)
}
