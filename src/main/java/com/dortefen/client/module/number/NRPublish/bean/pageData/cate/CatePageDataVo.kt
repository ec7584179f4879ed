/*
 * Holds the category page's chosen category, company, identity and store, and writes them as
 * request parameters. getPublishParams adds only the ids. getAIParams adds the same ids plus the
 * category and store display names, and titleName as associativeWord. In both methods a null or
 * empty value leaves its key out of the map.
 */
package com.dortefen.client.module.number.NRPublish.bean.pageData.cate

import android.text.TextUtils
import com.dortefen.client.module.number.NRPublish.bean.pageData.PageDataVo
import java.util.HashMap

class CatePageDataVo : PageDataVo() {
    var cateId: String? = null
    var cateName: String? = null
    var dzCompanyId: String? = null
    var identityId: String? = null
    var storeId: String? = null
    var storeName: String? = null
    var isChangeCompany:Boolean? = false
    var titleName: String? = null

    /**
     * When a value is empty, any entry already in the map under that key is left as it was.
     */
    override fun getPublishParams(requestMap: HashMap<String, Any?>) {
        if(!TextUtils.isEmpty(cateId)){
            requestMap["cateid"] = cateId
        }
        if(!TextUtils.isEmpty(dzCompanyId)){
            requestMap["daizhaogongsiid"] = dzCompanyId
        }
        if(!TextUtils.isEmpty(identityId)){
            requestMap["distributionaccess"] = identityId
        }
        if(!TextUtils.isEmpty(storeId)){
            requestMap["storeId"] = storeId
        }
    }

    override fun getAIParams(requestAIMap: HashMap<String, Any?>) {
        if(!TextUtils.isEmpty(cateId)){
            requestAIMap["cateid"] = cateId
        }
        if(!TextUtils.isEmpty(cateName)){
            requestAIMap["cateidtext"] = cateName
        }
        if(!TextUtils.isEmpty(dzCompanyId)){
            requestAIMap["daizhaogongsiid"] = dzCompanyId
        }
        if(!TextUtils.isEmpty(identityId)){
            requestAIMap["distributionaccess"] = identityId
        }
        if(!TextUtils.isEmpty(storeId)){
            requestAIMap["storeId"] = storeId
        }
        if(!TextUtils.isEmpty(storeName)){
            requestAIMap["storeIdtext"] = storeName
        }
        // The title goes only into the AI request, under associativeWord.
        if(!TextUtils.isEmpty(titleName)){
            requestAIMap["associativeWord"] = titleName
        }
    }
}
