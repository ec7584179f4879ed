/*
 * Sets up a POST request for the listed info ids, whose reply is typed as Result holding infoList.
 */
package com.dortefen.zpb.imchatquick.tasks

import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask
import com.dortefen.zpb.imchatquick.vo.JobInfoVO

/**
 * 获取招聘信息列表task
 * @param infoIds  信息id列表
 */
class GetJobInfoListTask(infoIds: List<String>) : ZpBaseTask<GetJobInfoListTask.Result>() {
    init {
        setUrl("https://im-api.example/mesflow/infolist")
        // All ids go as one JSON string under a single parameter.
        addParam("infoIds", JsonUtils.toJson(infoIds))
        setMethod("POST")
    }

    inner class Result(
        var infoList: ArrayList<JobInfoVO>? = null
    )
}
