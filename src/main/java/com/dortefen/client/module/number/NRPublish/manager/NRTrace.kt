/*
 * Builds a trace event whose ex1 field carries a JSON object that merges the caller's parameters
 * with publish-flow data read from PageDataManager. The caller's map is copied into a new mutable
 * map, so the caller's map is left unchanged.
 */
package com.dortefen.client.module.number.NRPublish.manager

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger

class NRTrace {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun build(page: ITracePage?,actionType:String?,pageType:String?,map: Map<String, Any?>? = null): ZpTrace{
            //先判断是否携带参数
            val map = map?.toMutableMap() ?: mutableMapOf()
            // The alert id and publish_source_type always overwrite any caller value under the
            // same key.
            map["contentPolicyAlertUniqId"] = PageDataManager.getOnlyId()
            //如果没有cate4Id和cate4name
            if (!map.containsKey("cate4Id")){
                map["cate4Id"] = PageDataManager.getCateId()
            }
            if (!map.containsKey("cate4name")){
                map["cate4name"] = PageDataManager.getCateName()
            }
            map["publish_source_type"] = "newaipublish"
            Logger.d("NRTrace","actionType:$actionType,pageType:$pageType,cateId:${PageDataManager.getCateId()},onlyId:${PageDataManager.getOnlyId()}")
            return ZpTrace.build(page,actionType,pageType).withEx1(JsonUtils.toJson(map))
        }
    }
}
