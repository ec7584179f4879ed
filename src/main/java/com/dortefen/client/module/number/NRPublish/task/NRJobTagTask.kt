/*
 * Fetches job tag options for the current category and parses a PublishJobTagVo.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.jobTag.PublishJobTagVo
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

class NRJobTagTask : ZpNRBaseTask<PublishJobTagVo>() {

    init {
        url = "https://api.hire.example/multiPagePost/data/jobTag"
    }

    override fun processParams() {
        super.processParams()
        // This endpoint takes the category under dispCateId rather than the cateId key that the
        // other tasks send.
        addParam("dispCateId", PageDataManager.getCateId())
    }
}
