/*
 * Declares an encrypted request task that sends up to four identifier parameters and parses a
 * ResultVo holding an optional integer result.
 */
package com.dortefen.bangjob.common.router.handlerouter

import android.text.TextUtils
import com.dortefen.client.framework.rx.task.AbsEncryptTask

class UpdateJudgeStateTask(
        infoId: String? = null,
        aiDeliverId: String? = null,
        resumeDeliverId: String? = null,
        encResumeId: String? = null
) : AbsEncryptTask<UpdateJudgeStateTask.ResultVo>("https://service.example/aiinter/client/updateJudgeState") {

    init {
        // Null or empty ids are left out of the request rather than sent as blank values.
        if (!TextUtils.isEmpty(infoId)) addParams("infoId", infoId)
        if (!TextUtils.isEmpty(aiDeliverId)) addParams("aiDeliverId", aiDeliverId)
        if (!TextUtils.isEmpty(resumeDeliverId)) addParams("resumeDeliverId", resumeDeliverId)
        if (!TextUtils.isEmpty(encResumeId)) addParams("encResumeId", encResumeId)
    }

    data class ResultVo(
            var result: Int? = null
    )
}
