/*
 * Receives a routing result together with the packet it belongs to.
 */
package com.dortefen.client.framework.jump.router.core

interface INavigationResultCallBack {
    fun onRouterResult(result: ZPRouterResult, packet: ZPRouterPacket)
}
