/*
 * Request task for the photo SDK configuration. It adds contentId before the extra map entries and
 * parses the reply as camera parameters.
 */
package com.dortefen.jobb.audit.airoom.task

import com.dortefen.jobb.audit.base.ZpAuditBaseTask

class ZpbAuditGetPicConfigTask(map: Map<String, Any>?, contentId: Int?) :
        ZpAuditBaseTask<ZpbAuditSurveyCamParamsVo>() {
    init {
        setUrl("https://auth.example/aiRemoteAuth/getPhotoSdkConfig")
        addParam("contentId", contentId)
        addParams(map)
    }
}
