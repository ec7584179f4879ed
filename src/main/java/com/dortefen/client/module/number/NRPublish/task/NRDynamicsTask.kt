/*
 * Loads dynamic or chained page data from a caller-supplied path under the multi-page post base,
 * with optional category and city, and parses it into DynamicsVo.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynamicsVo
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

/**
 *@title 动态/连环
 */
class NRDynamicsTask(private var dataUrl: String?, var cateId: String?, var cityId: String?) : ZpNRBaseTask<DynamicsVo>() {

    init {
        // As in the check task, dataUrl is joined as-is, so it needs a leading slash, and a null
        // dataUrl yields "null".
        url = "https://post.recruit.example/multiPagePost" + dataUrl
    }

    override fun processParams() {
        super.processParams()
        if (!cateId.isNullOrEmpty()) {
            addParam("cateId", cateId)
        }
        if (!cityId.isNullOrEmpty()) {
            addParam("cityId", cityId)
        }
    }

}
