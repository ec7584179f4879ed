/*
 * Forwards the dynamics page data into the request maps by delegating to pageVo's own parameter
 * builders.
 */
package com.dortefen.client.module.number.NRPublish.bean.pageData.dynamics

import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynamicsVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.PageDataVo

class DynPageDataVo : PageDataVo() {
    var pageVo: DynamicsVo? = null
    var sameStylePrefillApplied: Boolean = false

    override fun getPublishParams(requestMap: HashMap<String, Any?>) {
        // With a null pageVo nothing is added, and the map is left as passed in.
        pageVo?.let {
            requestMap.putAll(it.getPublishParams())
        }
    }

    override fun getAIParams(requestAIMap: HashMap<String, Any?>) {
        pageVo?.let {
            requestAIMap.putAll(it.getAIPublishParams())
        }
    }
}
