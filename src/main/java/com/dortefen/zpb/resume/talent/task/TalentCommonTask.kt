/*
 * Request with no parameters whose response is parsed into JobBTalentCommonBean; only the endpoint
 * URL is set here.
 */
package com.dortefen.zpb.resume.talent.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask
import com.dortefen.zpb.resume.talent.bean.JobBTalentCommonBean

class TalentCommonTask : ResumeBaseTask<JobBTalentCommonBean>() {

    init {
        this.url = "https://resume-list.example/wbpro/resumelist/refresh/state"
    }
}
