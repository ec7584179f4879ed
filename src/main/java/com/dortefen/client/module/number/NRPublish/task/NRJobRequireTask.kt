/*
 * Fetches job-requirement form data for the current category and parses it into
 * PublishJobRequireVo.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask
import com.dortefen.client.module.number.common.bean.PublishJobRequireVo

class NRJobRequireTask : ZpNRBaseTask<PublishJobRequireVo>() {

    init {
        url = "https://api.hire.example/multiPagePost/data/jobRequire"
    }

    override fun processParams() {
        super.processParams()
        // The category is read from PageDataManager when parameters are built, not when the task
        // is constructed.
        addParam("cateId", PageDataManager.getCateId())
    }
}
