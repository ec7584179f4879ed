/*
 * Builds a paged request for an HR entity's trusted addresses, optionally narrowed by an address
 * keyword and a display city, and models the response. The secondary constructors fill in any
 * missing arguments with the first page index and the default page size, then delegate to the
 * primary constructor. The primary constructor's init block then sets the URL, the method and the
 * parameters. Each TrustedAddrBean row in Result can be turned into a JobAreaVo or into a short
 * area label.
 */
package com.dortefen.client.module.number.publish.net.task

import android.text.TextUtils
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager

class ZpTrustedAddrListTask(
    val hrEntId: String?,
    private val addressKeyword: String?,
    private val dispCityId: String?,
    private val pageNo: Int,
    val pageSize: Int
) : ZpPublishBaseTask<ZpTrustedAddrListTask.Result>() {
    companion object {
        const val FIRST_PAGE_INDEX = 0
        const val PAGE_SIZE = 10
    }

    /**
     * With only an entity id, the request has no keyword or city filter and asks for page 0 with
     * 10 items.
     */
    constructor(hrEntId: String?) : this(hrEntId, null, null, FIRST_PAGE_INDEX, PAGE_SIZE)

    constructor(hrEntId: String?, addressKeyword: String?, dispCityId: String?) :
            this(hrEntId, addressKeyword, dispCityId, FIRST_PAGE_INDEX, PAGE_SIZE)

    constructor(hrEntId: String?, addressKeyword: String?, dispCityId: String?, pageNo: Int) :
            this(hrEntId, addressKeyword, dispCityId, pageNo, PAGE_SIZE)

    /**
     * Runs after the primary constructor's properties are assigned, so initParams reads the final
     * argument values; every secondary constructor reaches it by delegation.
     */
    init {
        this.initParams()
    }

    private fun initParams() {
        // The base URL, default parameters and method come from publish URL entry 60, and the
        // task's own parameters are added after them.
        PublishUrlManager.getPublishUrl(60).let {
            this.setUrl(it.reqUrl)
            this.addParams(it.reqParam)
            this.setMethod(it.reqMethod)

            this.addParam("hrEntId", hrEntId)
            this.addParam("addressKeyWord", addressKeyword)
            // The city filter is sent only when it is non-null and non-empty, while the keyword is
            // passed to addParam as given.
            if (!TextUtils.isEmpty(dispCityId)) {
                this.addParam("dispCityId", dispCityId)
            }
            this.addParam("pageSize", pageSize)
            this.addParam("pageNo", pageNo)
        }
    }

    data class TrustedAddrBean(
        /**
         * 信任地址id
         */
        var id: String? = null,
        /**
         * 地址全称
         */
        var address : String? = null,
        /**
         * 城市
         */
        var cityName : String? = null,
        /**
         * 地标
         */
        var localName : String? = null,
        /**
         * 商圈（街道）
         */
        var circleName : String? = null,
        /**
         * 纬度
         */
        var latitude : Double? = null,
        /**
         * 经度
         */
        var longitude : Double? = null,
    ) {
        fun getJobArea() : JobAreaVo {
            val jobAreaVo = JobAreaVo()
            jobAreaVo.address = address
            // Missing coordinates are written as 0.0 rather than left null.
            jobAreaVo.latitude = latitude ?: 0.0
            jobAreaVo.longitude = longitude ?: 0.0
            jobAreaVo.cityName = cityName
            jobAreaVo.dispLocalName = localName
            jobAreaVo.bussName = circleName
            return jobAreaVo
        }

        /**
         * Joins the non-empty city, landmark and business-circle names with "-"; for example, city
         * "A", an empty landmark and circle "C" give "A-C".
         */
        fun getAreaText(): String {
            val stringBuilder = StringBuilder()
            if (!TextUtils.isEmpty(cityName)) {
                stringBuilder.append(cityName)
            }

            if (!TextUtils.isEmpty(localName)) {
                stringBuilder.append("-").append(localName)
            }

            if (!TextUtils.isEmpty(circleName)) {
                stringBuilder.append("-").append(circleName)
            }
            return stringBuilder.toString()
        }

    }

    /**
     * Every field is nullable and defaults to null, so callers must handle a missing list, total
     * or import limit.
     */
    data class Result(
        var trustedAddressList: List<TrustedAddrBean>? = null,
        var totalCount: Int? = null,
        /**
         * 设置信任地址 一次性最多可以选择的企业信任地址数量
         */
        var maxImportCount: Int? = null,
    )
}
