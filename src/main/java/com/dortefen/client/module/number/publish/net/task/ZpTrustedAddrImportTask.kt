/*
 * Imports trusted addresses for an enterprise. Every request parameter is set once at construction
 * through initParams, and the server reply is read into Result. The secondary constructor takes
 * address beans and keeps only their ids as strings, dropping null beans and null ids.
 */
package com.dortefen.client.module.number.publish.net.task

import android.text.TextUtils
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager

class ZpTrustedAddrImportTask(
    private val hrEntId: String?,
    private val source: String,
    private val trustIDs: MutableList<String>?
) : ZpPublishBaseTask<ZpTrustedAddrImportTask.Result?>() {

    constructor(hrEntId: String?, trustList: MutableList<ZpTrustedAddrListTask.TrustedAddrBean?>?, source: String)
            : this(
        hrEntId = hrEntId,
        source = source,
        trustIDs = trustList?.mapNotNull { it?.id?.toString() }?.toMutableList()
    )

    data class Result(
        var resultType: Int? = null,
        var resultMsg: String? = null,
        var addressIdList: List<String>? = null,
        var zpWorkAddress: JobWorkAddress? = null
    ) {
        // Only code 1 counts, so a partial success (2) reports false.
        fun isSucceed() = resultType == ImportResultType.SUCCESS.code
    }

    init {
        initParams()
    }

    enum class ImportResultType(val code: Int) {
        SUCCESS(1), PARTIAL_SUCCESS(2), FAILURE(3)

    }

    private fun initParams() {
        val publishUrl = PublishUrlManager.getPublishUrl(62)
        url = publishUrl.reqUrl
        addParams(publishUrl.reqParam)
        method = publishUrl.reqMethod
        addParam("hrEntId", hrEntId)
        // Blank ids are dropped before joining, e.g. ["12", "", "34"] becomes "12,34".
        addParam("trustIDs", trustIDs?.filter { !TextUtils.isEmpty(it) }?.joinToString(","))
        // Detail is requested unless more than one address is imported
        addParam("addressDetailFlag", trustIDs.isNullOrEmpty() || trustIDs.size <= 1)
        addParam("source", source)
    }
}
