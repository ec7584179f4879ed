/*
 * Checks and normalizes a packet before later interceptors see it. A web-scheme packet is rebuilt
 * from its full path through RouterPacketHelper.openH5Page, and the result replaces the chain's
 * packet. Any other packet must have a scheme, host and path; if isCommon holds, its scheme and
 * host are set to the defaults. Anything else ends the chain with a ZPUnSupportRouterPacketEx
 * error and never calls onNext.
 */
package com.dortefen.client.framework.jump.router.interceptors

import com.dortefen.client.framework.jump.router.RouterPacketHelper
import com.dortefen.client.framework.jump.router.core.IRouterInterceptorChain
import com.dortefen.client.framework.jump.router.core.isCommon
import com.dortefen.client.framework.jump.router.core.isWebScheme
import com.dortefen.client.framework.jump.router.core.ZPRouterResult
import com.dortefen.client.framework.jump.router.exceptions.ZPUnSupportRouterPacketEx

import io.reactivex.Observable

class ZPPacketCheckInterceptor : BaseRouterInterceptor() {

    override val priority: Int = 100

    override fun intercept(chain: IRouterInterceptorChain): Observable<ZPRouterResult> {
        val packet = chain.packet
        if (packet.isWebScheme()) {
            val packetStr = packet.toFullPath()
            val packetById = RouterPacketHelper.openH5Page(packetStr)
                ?: return Observable.error(ZPUnSupportRouterPacketEx(packet))
            // Because chain.packet is replaced, later interceptors see the converted packet, not
            // the web one.
            chain.packet = packetById
        } else if (packet.isEmpty|| packet.scheme.isNullOrEmpty() || packet.host.isNullOrEmpty() || packet.path.isNullOrEmpty()) {
            return Observable.error(ZPUnSupportRouterPacketEx(packet))
        } else {
            if (packet.isCommon()) {
                packet.scheme = "bangjob"
                packet.host = "zcmclient"
            } else if (packet.scheme == "bangjob" && packet.host == "zcmclient")
            // the default scheme and host pass through unchanged
            else return Observable.error(ZPUnSupportRouterPacketEx(packet))
        }
        return chain.onNext()
    }
}
