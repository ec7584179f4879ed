/*
 * Gives path handlers a lazily built log tag made of "ZPRouter_" and the concrete subclass's
 * simple name.
 */
package com.dortefen.client.framework.jump.router.pathhandler

import com.dortefen.client.framework.jump.router.core.IPathRouterHandler

/**
 * 导航处理基类
 */
abstract class BasePathRouterHandler : IPathRouterHandler {
    val tag by lazy {
        "ZPRouter_${this::class.java.simpleName}"
    }
}
