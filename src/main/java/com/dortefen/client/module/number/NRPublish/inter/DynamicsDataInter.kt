/*
 * Contract for a dynamic publish module: it parses JSON into a DynBaseVo and takes caller-owned
 * publish and AI request maps.
 */
package com.dortefen.client.module.number.NRPublish.inter

import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynBaseVo

interface DynamicsDataInter {
    fun parseObject(json: String?): DynBaseVo?
    fun getPublishParams(requestMap: HashMap<String, Any>)

     fun getAIParams(requestAIMap: HashMap<String, Any>)

     fun getContentValue():String?
}
