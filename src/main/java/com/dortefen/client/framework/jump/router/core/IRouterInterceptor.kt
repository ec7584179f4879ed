/*
 * A named step with a priority that handles a packet through the chain and yields an Observable
 * result.
 */
package com.dortefen.client.framework.jump.router.core

import io.reactivex.Observable

interface IRouterInterceptor {
    val name: String
    val priority: Int
    fun intercept(chain: IRouterInterceptorChain): Observable<ZPRouterResult>
}
