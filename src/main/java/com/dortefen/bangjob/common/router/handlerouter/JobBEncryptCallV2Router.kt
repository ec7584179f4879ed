/*
 * Handles a router jump by reading five values from the packet's JSON payload and passing them,
 * with a context, to JobBEncryptCallForCallListManager.getEncryptNum. Missing keys fall back to an
 * empty string, or to 0 for the type value, so the manager is called even for an empty payload.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Activity
import android.content.Context
import com.dortefen.bangjob.AppLike
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.zpb.resume.helper.JobBEncryptCallForCallListManager

class JobBEncryptCallV2Router  :  AbsUIRouterPathHandler(){

  /**
   * Payload keys read by hand; the linkId value is held as richText and the from value is held as
   * type.
   */
  companion object {
      const val ROUTER_PARAMS_RESUME_ID = "resumeId"
      const val ROUTER_PARAMS_INFO_ID = "infoId"
      const val ROUTER_PARAMS_LINK_ID = "linkId"
      const val ROUTER_PARAMS_TYPE = "type"
      const val ROUTER_PARAMS_FROM = "from"
  }

  override fun hand(context: Context, packet: ZPRouterPacket) {
      val data = packet.dataJSONNoNull
      val resumeId = data.optString(ROUTER_PARAMS_RESUME_ID, "")
      val jobId = data.optString(ROUTER_PARAMS_INFO_ID, "")
      val richText = data.optString(ROUTER_PARAMS_LINK_ID, "")
      val flag = data.optInt(ROUTER_PARAMS_TYPE, 0)
      val type = data.optString(ROUTER_PARAMS_FROM, "")
      // 非 Activity 时优先使用栈顶 Activity，取不到则沿用原 context
       JobBEncryptCallForCallListManager.getEncryptNum((context as? Activity) ?: AppLike.topActivity ?: context ,resumeId,jobId,richText,flag,type)
  }



}
