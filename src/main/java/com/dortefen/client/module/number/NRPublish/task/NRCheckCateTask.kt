/*
 * Checks a chosen category with the server, optionally together with daizhaogongsiId and
 * cateIdentityId, and parses the answer into CheckCateVo.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.cate.CheckCateVo
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

/**
 *@title  cate 校验接口
 */
class NRCheckCateTask(var cateId: String?, var daizhaogongsiId: String?, var cateIdentityId: String?) : ZpNRBaseTask<CheckCateVo>() {
    init {
        url = "https://post.recruit.example/multiPagePost/check/cate"
    }

    override fun processParams() {
        super.processParams()
        // Each id is sent only when it is neither null nor empty, so any mix can be left out;
        // daizhaogongsiId goes out under the lowercase key daizhaogongsiid.
        if (!cateId.isNullOrEmpty()) {
            addParam("cateId", cateId)
        }
        if (!daizhaogongsiId.isNullOrEmpty()) {
            addParam("daizhaogongsiid", daizhaogongsiId);
        }
        if (!cateIdentityId.isNullOrEmpty()) {
            addParam("cateIdentityId", cateIdentityId)
        }
    }
}
