/*
 * Fetches job info for a batch of info ids and reads a JobInfoVO list from the reply.
 */
package com.dortefen.bangjob.job.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.zpb.imchatquick.vo.JobInfoVO

/**
 * 批量获取消息流列表页 REMEIMGF 扩展的字段
 */
class GetJobInfoListTask(infoIds:List<String>) : AbsEncryptTask<GetJobInfoListTask.Result>("https://zpimtob.jobs.example/mesflow/infolist") {

    init {
        // All ids go as one JSON string.
        addParams("infoIds",JsonUtils.toJson(infoIds))
    }

    inner class Result(var infoList:ArrayList<JobInfoVO>? = null)

}
