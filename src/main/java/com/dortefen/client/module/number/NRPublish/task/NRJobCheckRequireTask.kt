/*
 * Posts a job-requirement map to the check/jobRequire endpoint for validation and parses a
 * CommonCheckVo.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.common.CommonCheckVo
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

class NRJobCheckRequireTask(var map: Map<String, Any>?) : ZpNRBaseTask<CommonCheckVo>() {

    init {
        url = "https://api.hire.example/multiPagePost/check/jobRequire"
    }

    override fun processParams() {
        super.processParams()
        // The category comes from shared PageDataManager state, so it must be set before this task
        // builds its parameters.
        addParam("cateId", PageDataManager.getCateId())
        // A null map sends only cateId.
        map?.let { addParams(it) }
    }
}
