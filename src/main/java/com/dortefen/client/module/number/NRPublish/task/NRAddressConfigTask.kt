/*
 * Requests the work-address page configuration for one category and city and parses the reply into
 * AddressConfigBean, whose only field is addressPageBottomDesc.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

/**
 *@title 新版发布页地址配置
 */
class NRAddressConfigTask(var cateid: String, var cityid: String) : ZpNRBaseTask<NRAddressConfigTask.AddressConfigBean>() {

    init {
        url = "https://post.recruit.example/multiPagePost/getWorkAddressConfig"
    }

    override fun processParams() {
        super.processParams()
        addParam("cateid", cateid)
        // The city goes out under the key localcityid, and both values are added every time, with
        // no empty check.
        addParam("localcityid", cityid)

    }

    class AddressConfigBean {
        var addressPageBottomDesc: String? = null
    }
}
