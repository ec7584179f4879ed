/*
 * Fetches the work-address page data for one category into AddressPageVo; the URL is fixed at
 * construction, and processParams adds only cateId after the base parameters.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.address.AddressPageVo
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

/**
 *@title  地址页
 */
class NRAddressTask(var cateId: String) : ZpNRBaseTask<AddressPageVo>() {
    init {
        url = "https://post.recruit.example/multiPagePost/data/workAddress"
    }

    override fun processParams() {
        super.processParams()
        addParam("cateId", cateId);
    }
}
