/*
 * Ignores the payload and opens the publish address manager screen through
 * PublishAddressManagerActivity.request with the incoming context, so the route needs no
 * parameters.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.content.Context
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.client.module.number.publish.view.activity.PublishAddressManagerActivity

class PublishCompanyListRouter: AbsUIRouterPathHandler() {
    override fun hand(context: Context, packet: ZPRouterPacket) {
        PublishAddressManagerActivity.request(context)
    }
}
