/*
 * Builds the request that saves a mark group, using the IM endpoint for CHAT pages and the resume
 * endpoint for every other source. The source also picks which ID fields are sent and their names;
 * null ids or params, and each null field, are simply left out.
 */
package com.dortefen.zpb.resume.helper.mark

import com.dortefen.zpb.resume.common.net.ResumeBaseTask

class SaveMarkTask(ids: MarkHelper.MarkIds?, params: MarkGroupInfo?, source: MarkPageSource) :
    ResumeBaseTask<SaveMarkTask.Result>() {

    data class Result(
        var state: Boolean? = null,
    )

    init {
        val request = if (source == MarkPageSource.CHAT) {
            "https://im-api.example/gjpro/im/bcgroup/save"
        } else {
            "https://resume-api.example/bcgroup/save"
        }
        setUrl(request)
        addParam("pageLocal", source.code)

        ids?.let {
            if (source == MarkPageSource.CHAT) {
                ids.cUserId?.let { addParam("cUserId", it) }
                ids.sessionInfo?.let { addParam("sessionInfo", it) }
                // The same confused resume id goes out as resumeConfusedId for CHAT but as
                // confuseResumeId otherwise.
                ids.confuseResumeId?.let { addParam("resumeConfusedId", it) }
            } else {
                ids.confuseResumeId?.let { addParam("confuseResumeId", it) }
                ids.zpId?.let { addParam("zpId", it) }
                ids.infoId?.let { addParam("infoId", it) }
            }
        }

        params?.let {
            it.groupId?.let { addParam("groupId", it) }
            it.reason?.let { res ->
                if (!res.isEmpty) {
                    res.reasonId?.let { addParam("markReasonId", it) }
                    res.otherReason?.let { addParam("markReason", it) }
                }
            }
        }
    }
}
