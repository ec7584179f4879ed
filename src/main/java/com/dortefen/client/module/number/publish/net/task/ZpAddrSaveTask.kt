/*
 * Builds the save request for one work address from the URL entry numbered 57. It copies the
 * JobAreaVo's city, district, business circle, address, coordinates, building part, floor and
 * description into parameters, along with hrEntId, forceCheck and source. The reply is parsed into
 * AddrSaveRespData.
 */
package com.dortefen.client.module.number.publish.net.task

import android.text.TextUtils
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.core.utils.NumberUtils
import com.dortefen.hrg.utils.log.Logger

class ZpAddrSaveTask
constructor(
    val op: Op, address: JobAreaVo, forceCheck: Boolean = true,
    hrEntId: String?, source: String?
) : ZpPublishBaseTask<AddrSaveRespData>() {

    init {
        // Op is only logged here; no parameter carries it to the server.
        Logger.d("ZpAddrSaveTask","op="+op+";;addressId="+address.addressId)
        // The entry supplies the URL, its base parameters and the request method.
        val urlEntity = PublishUrlManager.getPublishUrl(57)
        setUrl(urlEntity.reqUrl) // 必需
        addParams(urlEntity.reqParam) // 必需
        setMethod(urlEntity.reqMethod)

        addParam("hrEntId", hrEntId)  //非必选

        // 编辑标志
        if (!TextUtils.isEmpty(address.addressId)) {
            // Left out when the id is null or empty, so a new address goes out without
            // workAddressId.
            addParam("workAddressId", address.addressId) ////非必选  工作地址id
        }


        // This is true unless the caller passes false.
        addParam("forceCheck", forceCheck)
        addParam("source", source)


        addParam("cityid", address.cityId) ////非必选   城市id
        addParam("localid", address.dispLocalId) //非必选  区县id
        addParam("circleid", address.bussId) //非必选   商圈id
        addParam("address", address.address) //必选  工作地址
        addParam("longitude", NumberUtils.round(address.longitude, 6, 0)) //    非必选 经度
        addParam("latitude", NumberUtils.round(address.latitude, 6, 0)) //非必选  纬度
        addParam("workAddress", address.workAddress) //非必选 楼栋号部分地址
        addParam("floorNumber", address.floorNumber) //非必选：楼栋层号
        addParam("addressDesc", address.addressDesc) //非必选  地址描述
    }

}
