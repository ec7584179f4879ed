/*
 * Ignores the packet payload entirely and forwards the jump to the global Docker visitor's
 * goToNumberPublish, passing null as its second argument.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler

class OpenPublishRouter: AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        Docker.getGlobalVisitor().goToNumberPublish(context,null)
    }
}
