/*
 * Request parsed as FilterJobBean that carries an infoScene parameter; a null or blank scene falls
 * back to "0", the find-talent scene.
 */
package com.dortefen.zpb.resume.talent.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask
import com.dortefen.zpb.resume.talent.bean.FilterJobBean

class GetFilterJobTask(infoScene: String?) : ResumeBaseTask<FilterJobBean>() {
    init {
        this.url = "https://resume-pro.example/wbpro/infolist/common"
        addParam("infoScene", infoScene.takeIf { !it.isNullOrBlank() } ?: "0")
    }
}
