/*
 * Handles a web page call by passing the resume id and ruid from Params to
 * SecrectCallManager.exeCallNew. It then navigates the ZpCallPhoneMarkReportRouter packet built
 * from the same resume id. No result is sent back to the page.
 */
package com.dortefen.bangjob.common.webprotocol

import com.google.gson.annotations.SerializedName
import com.dortefen.bangjob.common.call.SecrectCallManager
import com.dortefen.bangjob.common.router.handlerouter.ZpCallPhoneMarkReportRouter
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket

class ZPCallEncryptPhone(context: WebContext) : AbstractWebInvokeParser<ZPCallEncryptPhone.Params>(context) {


  /**
   * Params is not null-checked, so a null Params sends null ids to both calls below. Both steps
   * run in order and invoke always returns true.
   */
  override fun invoke(context: WebContext, data: Params?): Boolean {
    SecrectCallManager.getInstance(context.context, 0).exeCallNew(data?.mResumeId, data?.mRuid, 1, false)
    ZpCallPhoneMarkReportRouter.markRouterPackage(encResumeId = data?.mResumeId).navigation(context.webView.routerSource)
    return true
  }
  override fun parse(json: String): Params? {
    return JsonUtils.getDataFromJson(json, Params::class.java)
  }

  class Params {

    @SerializedName("mResumeId")
    var mResumeId: String? = null
    @SerializedName("mRuid")
    var mRuid: String? = null
  }
}
