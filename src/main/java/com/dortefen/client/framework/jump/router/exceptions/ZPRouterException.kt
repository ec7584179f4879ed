/*
 * Base unchecked exception for router failures that always carries the packet being routed, so
 * code handling the failure can inspect what was requested. Each constructor matches a
 * RuntimeException constructor and also stores the packet.
 */
package com.dortefen.client.framework.jump.router.exceptions

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket

open class ZPRouterException : RuntimeException {
    val packet :ZPRouterPacket

    constructor(packet: ZPRouterPacket) : super() {
        this.packet = packet
    }

    constructor(message: String?, packet: ZPRouterPacket) : super(message) {
        this.packet = packet
    }
    constructor(message: String?, cause: Throwable?, packet: ZPRouterPacket) : super(message,cause) {
        this.packet = packet
    }

    constructor(cause: Throwable?, packet: ZPRouterPacket) : super(cause) {
        this.packet = packet
    }
}
