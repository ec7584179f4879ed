/*
 * Holds a debug flag and an ordered list of permission interceptors, and can only be created
 * through Builder. Builder gathers both with chained calls, and build() moves them into a new
 * config.
 */
package com.dortefen.dynamic.permission

import com.dortefen.dynamic.permission.interceptor.IPermissionInterceptor

/**
 * The private constructor means that Builder.build() is the only way to get an instance.
 */
class DynamicPermissionConfig private constructor(){
    private var mInterceptorCallbacks: List<IPermissionInterceptor> = ArrayList()

    val isDebug: Boolean
        get() = _isDebug

    private var _isDebug = false

    fun  interceptorCallbacks(): List<IPermissionInterceptor> {
        return this.mInterceptorCallbacks

    }

    class Builder {
        private var isDebug: Boolean = false
        private var header: MutableList<IPermissionInterceptor> = ArrayList()
        fun isDebug(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun registerPermissionInterceptor(interceptorCallback: IPermissionInterceptor): Builder {
            // Interceptors keep their registration order, and duplicates are not filtered out.
            header.add(interceptorCallback)
            return this
        }


        fun build(): DynamicPermissionConfig {
            val config = DynamicPermissionConfig()
            config._isDebug = isDebug
            // This passes the Builder's own list, not a copy, so interceptors registered on the
            // same Builder after build() also appear in this config.
            config.mInterceptorCallbacks = header
            return config
        }

    }
}
