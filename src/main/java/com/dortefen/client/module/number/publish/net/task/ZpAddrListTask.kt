/*
 * Builds the request for one page of work addresses from the URL entry numbered 55. It adds the
 * selected address, the optional type code, info and category ids, the paging values and hrEntId
 * as parameters. Every constructor argument has a default, so callers pass only what they need.
 * The reply is parsed into Result, which carries the address list, an audit tip and the city and
 * coordinates of the info.
 */
package com.dortefen.client.module.number.publish.net.task

import com.dortefen.client.module.number.publish.address.AddrType
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager

class ZpAddrListTask
constructor(
    type: AddrType? = null, addressId: String? = null,
    hrEntId: String? = null, infoId: String? = null, cateId: String? = null,
    pageIndex: Int = FIRST_PAGE_INDEX, pageSize: Int = 20
) : ZpPublishBaseTask<ZpAddrListTask.Result>() {
    private val type: AddrType? = type
    private val addressId: String?
    private var hrEntId: String? = null
    private var infoId: String? = null
    private var cateId: String? = null
    private val pageIndex: Int
    private val pageSize: Int

    init {
        this.addressId = addressId
        this.hrEntId = hrEntId
        this.infoId = infoId
        this.cateId = cateId
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        val urlEntity = PublishUrlManager.getPublishUrl(55)
        setUrl(urlEntity.reqUrl)
        addParams(urlEntity.reqParam)
        setMethod(urlEntity.reqMethod)
        addParam("selectedAddressId", this.addressId)
        if (type != null) {
            // The checkbox parameter is sent only when a type is given, and its value is that
            // type's code.
            addParam("checkbox", type.code)
        }
        if (!this.infoId.isNullOrEmpty()) {
        }
        addParam("infoId", this.infoId)
        if (!this.cateId.isNullOrEmpty()) {
        }
        addParam("cateId", this.cateId)
        // Pages count from FIRST_PAGE_INDEX, so a request built with the defaults asks for page 1
        // with 20 items.
        addParam("pageIndex", pageIndex)
        addParam("pageSize", pageSize)
        addParam("hrEntId", this.hrEntId)
    }

    data class Result
    constructor(
        var checkbox: Int?=null,    // 0:(老数据）兼职详细地址 1:（原来的地址是商圈地址）工作地址 2:固定地址 （原来的地址不是商圈地址） 3:固定地址（原来的地址是商圈地址）
        var auditTipMsg: String?=null,
        var addressList: List<JobWorkAddress>?=null,
        //甄选 判断是否可以修改城市
        private var modifyCityCheck: Boolean?=null,
        var infoCityId: String?=null,
        var infoCityName: String?=null,
        var infoLat: String?=null,
        var infoLon: String?=null
    ) {

        // Returns true only when the server sent true; a missing or false flag gives false.
        fun disallowModifyCity(): Boolean {
            return modifyCityCheck == true
        }

    }

    companion object {
        const val FIRST_PAGE_INDEX = 1
    }
}
