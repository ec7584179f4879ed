/*
 * Request task for the material configuration. Its constructor sets the endpoint and adds the
 * request's infos map as parameters.
 */
package com.dortefen.jobb.audit.airoom.task

import com.dortefen.jobb.audit.base.ZpAuditBaseTask

/**
 * 获取所有资质
 */
class ZpbAuditGetAllMaterialTask(reqParams: ZpbAuditGetAllMaterialReq) :
        ZpAuditBaseTask<ZpbAuditGetAllMaterialResp>() {
    init {
        setUrl("https://auth.example/aiRemoteAuth/getMaterialConfig")
        addParams(reqParams.infos)
    }
}
