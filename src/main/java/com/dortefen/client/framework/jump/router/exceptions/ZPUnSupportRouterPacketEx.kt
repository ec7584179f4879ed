/*
 * Router failure for a packet that cannot be routed, raised by ZPPacketCheckInterceptor and
 * detected by ZPRouterResult.isRouterErrorPacket.
 */
package com.dortefen.client.framework.jump.router.exceptions

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket

class ZPUnSupportRouterPacketEx : ZPRouterException {
    constructor(packet: ZPRouterPacket) : super(packet)
    constructor(message: String?, packet: ZPRouterPacket) : super(
        message, packet
    )
}
