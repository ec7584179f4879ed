/*
 * Registers a router path by handler class rather than by instance, passing the class itself to
 * ZPRouter. An empty name or a null class registers nothing.
 */
@file:JvmName("ZPRouterInitKt")

package com.dortefen.bangjob.common.router

import android.text.TextUtils
import com.dortefen.client.framework.jump.router.core.IPathRouterHandler
import com.dortefen.client.framework.jump.router.core.ZPRouter

fun pathHandler(name: String, handlerClazz: Class<out IPathRouterHandler>?) {
    if (!TextUtils.isEmpty(name) && handlerClazz != null) {
        ZPRouter.registerPathHandler(name, handlerClazz)
    }
}
