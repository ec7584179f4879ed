/*
 * Request for the visitor page banner, whose response parses into BannerResult.
 */
package com.dortefen.zpb.resume.visitor.task

import com.dortefen.zpb.resume.common.constant.ResumeUrlManager
import com.dortefen.zpb.resume.common.net.ResumeBaseTask

class VisitorBannerTask : ResumeBaseTask<BannerResult>() {
    init {
        // 访客页 banner 活动接口
        url = ResumeUrlManager.getResumeUrl(6)
        // Parameters are added in init, so every instance carries them.
        addParam("platform","android")
        addParam("encrypt",1)
    }

}
