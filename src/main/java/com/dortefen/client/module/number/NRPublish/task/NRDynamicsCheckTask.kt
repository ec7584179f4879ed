/*
 * Posts a dynamic-form check to a path chosen by the caller and parses the answer into DynCheckVo;
 * optional category, city and company ids come first, then any extra field values.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynCheckVo
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

/**
 *@title 动态数据
 */
class NRDynamicsCheckTask(private var checkUrl:String?, var cateId:String?, var cityId:String?, var companyId:String?, var dynMap: HashMap<String, Any>?) :ZpNRBaseTask<DynCheckVo>(){

    init {
        // checkUrl is appended as-is, so it must begin with a slash; a null checkUrl becomes the
        // text "null" in the URL.
        url = "https://post.recruit.example/multiPagePost" + checkUrl
    }

    override fun processParams() {
        super.processParams()
        if (!cateId.isNullOrEmpty()){
            addParam("cateId",cateId)
        }
        if (!cityId.isNullOrEmpty()){
            addParam("cityId",cityId)
        }
        if (!companyId.isNullOrEmpty()){
            addParam("daizhaogongsiid",companyId)
        }

        // isNullOrEmpty skips both a null map and a map with no entries; otherwise every entry is
        // added after the fixed ids.
        if (!dynMap.isNullOrEmpty()){
            addParams(dynMap)
        }
    }
}
