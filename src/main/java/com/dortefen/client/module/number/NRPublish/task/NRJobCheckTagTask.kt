/*
 * Posts the chosen tag ids and self-defined tags to the check/jobTag endpoint, together with the
 * current category from PageDataManager, and parses a CommonCheckVo.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.common.CommonCheckVo
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

class NRJobCheckTagTask(var tagIds: String?, var selfDefaultTags: String?) : ZpNRBaseTask<CommonCheckVo>() {

    init {
        url = "https://api.hire.example/multiPagePost/check/jobTag"
    }

    override fun processParams() {
        super.processParams()
        addParam("cateId", PageDataManager.getCateId())
        // Both tag strings are passed without an emptiness check, unlike NRGreyCheckJdTask, which
        // skips blanks.
        addParam("jobtag", tagIds)
        addParam("submit_selfdefinejobtag", selfDefaultTags)
    }
}
