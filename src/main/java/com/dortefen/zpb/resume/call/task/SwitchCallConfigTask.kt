/*
 * Request task that saves a phone configuration. bizId, bizType and phoneType are all nullable and
 * are passed to addParam exactly as received.
 */
package com.dortefen.zpb.resume.call.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask

/**
 *
 * Describe:切换外呼对象
 */
class SwitchCallConfigTask(bizId: String?, bizType: Int?, phoneType: Int?) : ResumeBaseTask<String>() {
    init {
        setUrl("https://jobs-api.example/phone/savePhoneConfig")
        addParam("bizId", bizId)
        addParam("bizType", bizType)
        addParam("phoneType", phoneType)
    }
}
