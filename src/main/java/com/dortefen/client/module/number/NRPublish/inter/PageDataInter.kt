/*
 * Page-side counterpart of DynamicsDataInter, whose request maps accept null values.
 */
package com.dortefen.client.module.number.NRPublish.inter

/**
 * Description 每个页面需要保存和获取发布数据的接口
 */
interface PageDataInter {
    fun getPublishParams(requestMap: HashMap<String, Any?>)
    fun getAIParams(requestAIMap: HashMap<String, Any?>)
}
