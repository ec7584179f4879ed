/*
 * Asks the server to validate a supplementary work address and parses the answer into Result; each
 * of the two nullable inputs is sent only when it is non-empty.
 */
package com.dortefen.client.module.number.NRPublish.task

import android.text.TextUtils
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

/**
 *@title 补充地址校验
 */
class NRCheckAddressTask(var addressType: String?, var addressId: String?) : ZpNRBaseTask<NRCheckAddressTask.Result>() {

    init {
        url = "https://post.recruit.example/multiPagePost/check/workAddress"
    }

    override fun processParams() {
        super.processParams()
        // TextUtils.isEmpty treats null and "" alike, so either value leaves the parameter out.
        if (!TextUtils.isEmpty(addressType)) {
            addParam("workAddressType", addressType)
        }
        if (!TextUtils.isEmpty(addressId)) {
            addParam("addressId", addressId)
        }
    }

    class Result(var valid: Boolean? = null, var msg: String? = null, var popType: String? = null, var logParam: String? = null) {
        /**
         * Only the exact string "1" counts as an alert, so a null or any other popType gives
         * false.
         */
        fun isAlertPopType(): Boolean {
            return "1" == popType
        }
    }
}
