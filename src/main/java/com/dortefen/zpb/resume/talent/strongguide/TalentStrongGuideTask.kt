/*
 * Network task that loads the strong-guide data from a fixed URL, parsed as TalentStrongGuideBean.
 */
package com.dortefen.zpb.resume.talent.strongguide

import com.dortefen.zpb.resume.common.net.ResumeBaseTask

class TalentStrongGuideTask : ResumeBaseTask<TalentStrongGuideBean>() {
    init {
        url = ("https://api.recruit.example/workbench/customer/workplatform")
    }
}
