/*
 * Writes the chosen job tag id and the custom tag text into the publish map; the AI map also gets
 * the tag text.
 */
package com.dortefen.client.module.number.NRPublish.bean.pageData

import com.dortefen.client.module.number.NRPublish.bean.jobTag.PublishJobTagVo

class PageDataTagVo  : PageDataVo() {

    //岗位标签PageData部分
    var jobTagVo: PublishJobTagVo? = null // 自定义岗位标签内容
    var  jobTag: String? = null  //岗位标签ID
    var  jobTagText: String? = null  //岗位标签text

    override fun getPublishParams(requestMap: HashMap<String, Any?>) {
        requestMap["jobtag"] = jobTag
        // The custom tag is sent as an empty string when missing, while jobtag may be null.
        requestMap["submit_selfdefinejobtag"] = jobTagVo?.selfDefineJobTag?.currValue ?: ""
    }

    override fun getAIParams(requestAIMap: HashMap<String, Any?>) {
        requestAIMap["submit_selfdefinejobtag"] = jobTagVo?.selfDefineJobTag?.currValue ?: ""
        requestAIMap["jobtag"] = jobTag
        requestAIMap["jobtagtext"] = jobTagText
    }
}
