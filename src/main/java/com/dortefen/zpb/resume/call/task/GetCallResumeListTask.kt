/*
 * Builds the resume-list request from one CallResumeReqParams. The init block sets the endpoint,
 * copies each of the five fields as a named parameter, then appends the font parameters.
 */
package com.dortefen.zpb.resume.call.task

import com.dortefen.zpb.resume.call.bean.CallResumeListBean
import com.dortefen.zpb.resume.common.net.ResumeBaseTask
import com.dortefen.zpb.resume.support.ResumeApiFactory

//拨打电话 获取简历列表 数据
class GetCallResumeListTask(@get:JvmName("getParams_2") val params: CallResumeReqParams) : ResumeBaseTask<CallResumeListBean>() {
    init {
        setUrl("https://jobs-api.example/ordereffective/list")
        addParam("orderId", params.orderId)
        addParam("callType", params.callType)
        addParam("infoId", params.infoId)
        addParam("page", params.page)
        addParam("size", params.size)
        // These font parameters go after the paging fields, and what they contain is decided by
        // the resume API.
        addParams(ResumeApiFactory.getResumeApi().getFontParams())
    }


}
