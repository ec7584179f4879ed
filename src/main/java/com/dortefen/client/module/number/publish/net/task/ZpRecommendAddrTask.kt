/*
 * Asks for a trusted, recommended address for an enterprise and an address id. The constructor is
 * private, so callers must go through exe.
 */
package com.dortefen.client.module.number.publish.net.task

import android.text.TextUtils
import com.dortefen.client.module.number.publish.ZpNumberPublish
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import io.reactivex.Observable

class ZpRecommendAddrTask private constructor(hrEntId: String?, addressId: String?) : ZpPublishBaseTask<ZpRecommendAddrTask.Result>() {
    /**
     * All fields are nullable and default to null.
     */
    data class Result(
            var tipMsg: String? = null,
            var trustedAddressId: String? = null,
            var addressCheckState: Int? = null,
            var trustedAddressCount: Int? = null
    )

    init {
        val publishUrl = PublishUrlManager.getPublishUrl(61)
        url = publishUrl.reqUrl
        addParams(publishUrl.reqParam)
        method = publishUrl.reqMethod
        addParam("hrEntId", hrEntId)
        addParam("addressId", addressId)
    }

    companion object {
        @JvmStatic
        fun exe(hrEntId: String?, addressId: String?): Observable<Result> {
            // Observable.empty completes at once and emits nothing, so subscribers see neither a
            // result nor an error when the dialog flag is off or the address id is empty.
            if (!ZpNumberPublish.showRecommendAddrDialog) {
                return Observable.empty()
            }
            if (TextUtils.isEmpty(addressId)) {
                return Observable.empty()
            }
            // Only the data part of the reply is emitted. In RxJava 2, map must not return null,
            // so a reply with null data ends the stream with an error.
            return ZpRecommendAddrTask(hrEntId, addressId).exec().map { it.data }
        }
    }
}
