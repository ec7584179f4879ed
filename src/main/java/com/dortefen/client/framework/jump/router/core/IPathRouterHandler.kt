/*
 * Handles a packet and emits its result as an RxJava Observable. The companion invoke lets a
 * lambda be written as IPathRouterHandler { packet -> ... }.
 */
package com.dortefen.client.framework.jump.router.core

import io.reactivex.Observable

interface IPathRouterHandler {
    fun handle(packet: ZPRouterPacket): Observable<ZPRouterResult>

    companion object {
        operator fun invoke(block: (ZPRouterPacket) -> Observable<ZPRouterResult>): IPathRouterHandler =
            object : IPathRouterHandler {
                override fun handle(packet: ZPRouterPacket): Observable<ZPRouterResult> = block(packet)
            }
    }
}
