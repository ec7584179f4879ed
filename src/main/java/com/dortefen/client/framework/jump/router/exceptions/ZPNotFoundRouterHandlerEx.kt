/*
 * Router failure for a packet that has no handler, which ZPRouterResult.isRouterNotFound detects
 * by type.
 */
package com.dortefen.client.framework.jump.router.exceptions

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket

class ZPNotFoundRouterHandlerEx : ZPRouterException {
    constructor(packet: ZPRouterPacket) : super(packet)
    constructor(message: String?, packet: ZPRouterPacket) : super(
        message, packet
    )
}
