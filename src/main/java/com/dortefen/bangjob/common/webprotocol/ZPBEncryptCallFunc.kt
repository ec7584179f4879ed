/*
 * Bridges a web page call to JobBEncryptCallForCallListManager. The call is parsed into Params,
 * and every field is handed to getEncryptNumObservable along with the Android context. The page
 * hears the outcome only through callbackWeb, as a map whose resultCode is 0 on success and 1 on
 * error.
 */
package com.dortefen.bangjob.common.webprotocol

import com.google.gson.annotations.SerializedName
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.zpb.resume.helper.JobBEncryptCallForCallListManager

class ZPBEncryptCallFunc(context: WebContext) : AbstractWebInvokeParser<ZPBEncryptCallFunc.Params>(context) {

  override fun invoke(context: WebContext, data: Params?): Boolean {
    // When the Params are null, this block is skipped and invoke returns false. No callback is
    // sent in that case.
    data?.run {
      val getEncryptObservable = JobBEncryptCallForCallListManager.getEncryptNumObservable(
          context.context,
          resumeId,
          infoId,
          linkId,
          type,
          from,
          deliveryGetFrom)
      // This subscribes with no scheduler, so the threads are whatever the returned observable
      // uses. Only success and error are reported, and each sends one callback.
      getEncryptObservable.subscribe({ callbackWeb(mapOf("resultCode" to 0)) },
          { callbackWeb(mapOf("resultCode" to 1)) })
      // Because run is inline, this return leaves invoke itself with true, not just the lambda.
      return true
    }
    return false
  }
  override fun parse(json: String): Params? {
    return JsonUtils.getDataFromJson(json, Params::class.java)
  }

  class Params {
    @SerializedName("resumeId")
    var resumeId: String? = null
    @SerializedName("infoId")
    var infoId: String? = null
    @SerializedName("linkId")
    var linkId: String? = null
    @SerializedName("type")
    var type: Int? = null
    @SerializedName("from")
    var from: String? = null
    @SerializedName("deliveryGetFrom")
    var deliveryGetFrom: Int? = null
  }
}
