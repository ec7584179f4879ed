package com.dortefen.client.framework.jump.router.core

/**
 * A router packet for a path ("bjob:openWebPage") or a full uri.
 */
@JvmName("toRouter")
fun String?.router(): ZPRouterPacket = ZPRouterPacket.build(this)

fun router(pathOrUri: String?): ZPRouterPacket = ZPRouterPacket.build(pathOrUri)
