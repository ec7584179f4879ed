/*
 * Launches the AI audit room after an IM login check, passing the packet's infos object as a JSON
 * string. The Activity is the given context if it is one, otherwise AppLike.topActivity.
 * Exceptions thrown while setting this up are caught and ignored.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.app.Activity
import android.content.Context

import com.dortefen.bangjob.AppLike
import com.dortefen.bangjob.common.im.core.IMLoginHelper
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler

import io.reactivex.android.schedulers.AndroidSchedulers

import com.dortefen.jobb.audit.airoom.AiAuditEntry

import org.json.JSONObject

class AiAuditRouter : AbsUIRouterPathHandler() {

  override fun hand(context: Context, packet: ZPRouterPacket) {
    // A missing or non-object infos value becomes an empty JSONObject, so the room receives "{}"
    // rather than null.
    val infos = packet.dataJSONNoNull.optJSONObject(INFOS) ?: JSONObject()
    try {
      val activity = context as? Activity ?: AppLike.topActivity
      // The launch runs only after the login check emits. A login failure reaches the empty error
      // callback, so no room opens.
      IMLoginHelper.checkOrLogin(packet.tryGetActContext())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({
                AiAuditEntry.launchAiAuditRoom(activity, infos.toString())
              }) { /* 登录失败时不做处理 */ }
    } catch (e: Exception) {
      // 忽略异常
    }
  }

  companion object {
    const val INFOS = "infos"
  }
}
