/*
 * Requests the reasons that can go with a mark. CHAT uses the IM gateway and every other source
 * uses the resume gateway, and the source's code is sent as pageLocal.
 */
package com.dortefen.zpb.resume.helper.mark

import com.dortefen.zpb.resume.common.net.ResumeBaseTask

class GetMarkReasonTask(source: MarkPageSource) : ResumeBaseTask<GetMarkReasonTask.Result>() {

    init {
        setUrl(
            if (source == MarkPageSource.CHAT) {
                "https://im-gateway.example/gjpro/im/bcgroup/markreasonlist"
            } else {
                "https://resume-gateway.example/bcgroup/markreasonlist"
            }
        )
        //投递传1 ，聊天传3，面试传4
        addParam("pageLocal", source.code)
    }

    data class Result(
        var reasonList: List<MarkReasonBean>? = null,//原因列表
        var reasonRequired: Boolean? = null,//非常不合适时是否必选原因
    )
}
