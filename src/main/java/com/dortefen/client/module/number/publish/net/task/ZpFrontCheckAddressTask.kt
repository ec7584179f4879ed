/*
 * Posts a work address for a check before publishing and gets back a risk rule message. Extra
 * parameters given at construction are added in init, while the address fields are added later in
 * processParams.
 */
package com.dortefen.client.module.number.publish.net.task

import com.dortefen.client.module.number.publish.bean.address.JobAreaVo
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.core.utils.NumberUtils

/**
 * 前置地址检查接口
 */
class ZpFrontCheckAddressTask(private val address: JobAreaVo?, params: Map<String, Any?>?) : ZpPublishBaseTask<ZpFrontCheckAddressTask.RiskRuleData>() {

    init {
        method = "POST"
        url = PublishUrlManager.getPublishUrl(68).reqUrl
        // A null or empty map adds nothing.
        if (params != null && params.isNotEmpty()) {
            addParams(params)
        }
    }

    override fun processParams() {
        // With a null address no address fields are sent, only the parameters from init.
        if (address != null) {
            addParam("workAddressId", address.addressId)
            addParam("areaId", address.cityId)
            addParam("floorNumber", address.floorNumber)//楼层号
            addParam("workAddress", address.workAddress)    //地址
            addParam("addressDesc", address.addressDesc)//地址说明
            // Longitude and latitude go through NumberUtils.round with 6 as the scale argument
            // before they are sent.
            addParam("longitude", NumberUtils.round(address.longitude, 6, 0))//经度
            addParam("latitude", NumberUtils.round(address.latitude, 6, 0))//纬度
        }
    }

    data class RiskRuleData(
            val riskMsg: String?//风控规则提示文案
    )
}
