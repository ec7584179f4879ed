/*
 * Adds a hook for the start of routing a packet to the result callback.
 */
package com.dortefen.client.framework.jump.router.core

interface INavigationCallBack: INavigationResultCallBack {
    fun onRouterBegin(packet: ZPRouterPacket)
}
