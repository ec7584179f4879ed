/*
 * Fetches the data for one category by its id and parses a SpecialCateVo.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.cate.SpecialCateVo
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

class NRSpecialCateTask(var cateId: String?) : ZpNRBaseTask<SpecialCateVo>() {

    init {
        url = "https://api.hire.example/multiPagePost/data/cate"
    }

    override fun processParams() {
        super.processParams()
        // A null cateId is passed as is; no emptiness check is made here.
        addParam("cateId", cateId)
    }


}
