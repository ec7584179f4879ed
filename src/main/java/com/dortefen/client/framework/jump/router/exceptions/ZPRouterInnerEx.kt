/*
 * Router failure that ZPRouterResult reports through isRouterInnerEx. Unlike the not-found and
 * unsupported-packet types, it also takes a cause, so an underlying exception stays attached.
 */
package com.dortefen.client.framework.jump.router.exceptions

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket

class ZPRouterInnerEx : ZPRouterException {
    constructor(packet: ZPRouterPacket) : super(packet)
    constructor(message: String?, packet: ZPRouterPacket) : super(
        message, packet
    )
    constructor(message: String?, cause: Throwable?, packet: ZPRouterPacket) : super(message, cause, packet)
    constructor(cause: Throwable?, packet: ZPRouterPacket) : super(cause, packet)
}
