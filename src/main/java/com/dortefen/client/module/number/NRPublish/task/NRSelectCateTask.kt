/*
 * Fetches hot categories for a city and parses a PublishCateVo.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.cate.PublishCateVo
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

class NRSelectCateTask(var cityid: String) : ZpNRBaseTask<PublishCateVo>() {

    init {
        url = "https://api.hire.example/multiPagePost/data/hotcate"
    }

    override fun processParams() {
        super.processParams()
        // The city id is sent under the localcityid key.
        addParam("localcityid", cityid)
    }
}
