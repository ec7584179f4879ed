package com.dortefen.client.framework.jump.router.interceptors

import com.dortefen.client.framework.jump.router.core.IRouterInterceptor
import com.dortefen.client.framework.jump.router.core.RInterPriority

/**
 * 拦截器基类：名称取类名，优先级默认 normal
 */
abstract class BaseRouterInterceptor : IRouterInterceptor {

    override val name: String
        get() = javaClass.name

    override val priority: Int = RInterPriority.normal
}
