/*
 * Request task typed to CallInfosBean; its init sets only the endpoint and adds no request
 * parameters.
 */
package com.dortefen.zpb.resume.call.task

import com.dortefen.zpb.resume.call.bean.CallInfosBean
import com.dortefen.zpb.resume.common.net.ResumeBaseTask

//拨打电话 获取职位列表
class GetCallResumeInfosTask : ResumeBaseTask<CallInfosBean>() {
    init {
        setUrl("https://jobs-api.example/ordereffective/infos")
    }
}
