/*
 * Holds the current, replaceable packet, and onNext passes control to the next step.
 */
package com.dortefen.client.framework.jump.router.core

import io.reactivex.Observable

interface IRouterInterceptorChain {
    var packet: ZPRouterPacket
    fun onNext(): Observable<ZPRouterResult>
}
