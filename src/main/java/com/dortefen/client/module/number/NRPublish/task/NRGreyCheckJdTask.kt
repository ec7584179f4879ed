/*
 * Sends a job category, title and description to the singlePageCheck endpoint and parses a
 * GreyCheckJdResult. Parameters are assembled in processParams after the base class adds its own.
 */
package com.dortefen.client.module.number.NRPublish.task

import android.text.TextUtils
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask
import com.dortefen.client.module.number.common.bean.jd.GreyCheckJdResult

class NRGreyCheckJdTask(var publishParam: Map<String, Any>//发布页相关参数
                        , var cateId: String?//职位类型
                        , var jobTitle: String?//职位标题
                        , var jd: String?) : ZpNRBaseTask<GreyCheckJdResult>() {

    init {
        url = "https://api.hire.example/multiPagePost/singlePageCheck"
    }

    override fun processParams() {
        super.processParams()
        // Null or empty values are skipped, so blank cateId, title or content fields are not sent.
        if (!TextUtils.isEmpty(cateId)) {
            addParam("cateId", cateId)
        }
        if (!TextUtils.isEmpty(jobTitle)) {
            addParam("title", jobTitle)
        }
        if (!TextUtils.isEmpty(jd)) {
            addParam("content", jd)
        }
        // The publish-page parameters are added after the three fields above.
        this.publishParam?.let { addParams(it) }
    }


}
