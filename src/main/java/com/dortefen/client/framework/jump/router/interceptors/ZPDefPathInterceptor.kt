/*
 * Interceptor that passes a packet to the handler registered for its path and returns that
 * handler's result.
 */
package com.dortefen.client.framework.jump.router.interceptors

import com.dortefen.client.framework.jump.router.core.IRouterInterceptorChain
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.jump.router.core.ZPRouterResult

import io.reactivex.Observable

class ZPDefPathInterceptor : BaseRouterInterceptor() {

    override val priority: Int = 5

    override fun intercept(chain: IRouterInterceptorChain): Observable<ZPRouterResult> {
        // When no handler is registered for the path, the chain moves on to the next interceptor
        // instead of failing.
        val handler = ZPRouter.getPathHandlerInstance(chain.packet.path) ?: return chain.onNext()
        return handler.handle(chain.packet)
    }
}
