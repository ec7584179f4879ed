/*
 * Keeps one in-memory map from page name to that page's data object for the publish flow, and
 * builds request parameter maps from it. setPageDataList resets the map from a page list, and
 * pages then save and read their data by name. getPublishParams and getAIParams let every stored
 * page write its entries into one shared map. Category, address and salary data can be reset to
 * new instances, and clear empties everything.
 */
package com.dortefen.client.module.number.NRPublish.manager

import com.dortefen.client.module.number.NRPublish.bean.pageData.PageDataTable
import com.dortefen.client.module.number.NRPublish.bean.pageData.PageDataVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.address.AddressPageDataVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.cate.CatePageDataVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.dynamics.DynPageDataVo
import com.dortefen.client.module.number.NRPublish.bean.pageList.PublishPageListVo
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger

/**
 * 页面数据管家
 */
object PageDataManager {

    val TAG: String = PageDataManager::class.java.simpleName

    /**页面数据列表*/
    val pageDataList: HashMap<String, PageDataVo> = hashMapOf()

    /**初始化*/
    fun setPageDataList(currentPageList: List<PublishPageListVo.PageDataVo>?){
        // Old entries are dropped first, so pages missing from the new list lose their data.
        pageDataList.clear()
        currentPageList?.forEach {
            // Entries with a null pageName are skipped. Dynamic pages get a DynPageDataVo whatever
            // their name, while other pages get an entry only when PageDataTable has a type
            // registered for that name.
            val pageName = it.pageName
            pageName?.let { pageKey ->
                if (it.dynamic == true) {//动态页面
                    pageDataList[pageKey] = DynPageDataVo()
                } else {
                    if (PageDataTable.isHaveKey(pageKey)) {
                        // The !! relies on isHaveKey having just confirmed the key.
                        pageDataList[pageKey] = PageDataTable.pageDataTab[pageKey]!!.newInstance()
                    }
                }
            }
        }
    }

    /**
     * 中间页拦截事件id
     */
    fun getOnlyId(): String{
        return PublishModuleSingle.getInstance().publishPolicyAlertId
    }

    /**获取类目id*/
    fun getCateId(): String{
        // Returns an empty string rather than null when catePage is not registered, not yet
        // stored, of another type, or has no cateId; getCompanyId, getCateName and isChangeCompany
        // use the same lookup.
        var cateId = ""
        if (PageDataTable.isHaveKey("catePage")){
            val cateVo = pageDataList["catePage"]
            if (cateVo is CatePageDataVo){
                cateId = cateVo.cateId ?: ""
            }
        }
        return cateId
    }

    /**获取店招公司详情id*/
    fun getCompanyId(): String{
        var companyId = ""
        if (PageDataTable.isHaveKey("catePage")){
            val cateVo = pageDataList["catePage"]
            if (cateVo is CatePageDataVo){
                companyId = cateVo.dzCompanyId ?: ""
            }

        }
        return companyId
    }

    /**获取类目名称*/
    fun getCateName(): String{
        var cateName = ""
        if (PageDataTable.isHaveKey("catePage")){
            val cateVo = pageDataList["catePage"]
            if (cateVo is CatePageDataVo){
                cateName = cateVo.cateName ?: ""
            }
        }
        return cateName
    }

    /**清空工作地址数据*/
    fun addressClearData() {
        if (PageDataTable.isHaveKey("workAddressPage")){
            // Replaces the stored address data with a new instance instead of removing the key, so
            // getPageData and getCityId still find an object afterwards.
            pageDataList["workAddressPage"] = PageDataTable.pageDataTab["workAddressPage"]!!.newInstance()
        }
    }

    /**清空薪资数据*/
    fun salaryClearData() {
        if (PageDataTable.isHaveKey("salaryPage")){
            pageDataList["salaryPage"] = PageDataTable.pageDataTab["salaryPage"]!!.newInstance()
        }
    }

    /**
     * 是否需要更换公司
     */
    fun isChangeCompany(): Boolean{
        if (PageDataTable.isHaveKey("catePage")){
            val cateVo = pageDataList["catePage"]
            if (cateVo is CatePageDataVo){
                return cateVo.isChangeCompany == true
            }
        }
        return false
    }

    /**获取城市id*/
    fun getCityId(): String {
        var cityId = ""
        if (PageDataTable.isHaveKey("workAddressPage")){
            // The safe cast yields null for a missing entry or a different type, which leaves
            // cityId empty.
            val addressVo = pageDataList["workAddressPage"] as? AddressPageDataVo
            addressVo?.let {
                cityId = it.getCityId() ?: ""
            }
        }
        return cityId
    }

    /**保存页面数据*/
    fun <T: PageDataVo> setPageData(key: String?, pageDataVo: T){
        key ?: return
        /**兼容老逻辑，多个页面存同一份json*/
        val getTag = if (key == "catePage2") "catePage" else key
        pageDataList[getTag] = pageDataVo
    }

    /**获取页面数据*/
    fun getPageData(key: String?): PageDataVo?{
        key ?: return null
        /**兼容老逻辑，多个页面存同一份json*/
        val getTag = if (key == "catePage2") "catePage" else key
        return pageDataList[getTag]
    }

    /**清空类目相关数据*/
    fun cateClearData(){
        /**清除该类目相关页面数据并初始化*/
        pageDataList.forEach {
            // Only keys that PageDataTable marks as category-dependent are reset. Each assignment
            // replaces the value of an existing key, so no entries are added during the iteration.
            // Keys without a registered type are treated as dynamic pages and get a fresh
            // DynPageDataVo.
            if (PageDataTable.cateIsNeedValue(it.key)){
                if (PageDataTable.isHaveKey(it.key)){
                    pageDataList[it.key] = PageDataTable.pageDataTab[it.key]!!.newInstance()
                } else { //兼容动态页面
                    pageDataList[it.key] = DynPageDataVo()
                }
            }
        }
    }

    /**获取发布参数*/
    fun getPublishParams(): HashMap<String, Any> {
        val paramMap: HashMap<String, Any> = hashMapOf()
        pageDataList.entries.forEach {
            // Every page writes into the same map, so when two pages write the same key, the page
            // visited later wins, and HashMap iteration order decides which that is.
            it.value.getPublishParams(paramMap as HashMap<String, Any?>)
            Logger.d(TAG,"每个页面的publishParams: ${JsonUtils.toJson(paramMap)}结束")
        }
        return paramMap
    }

    /**获取ai参数*/
    fun getAIParams(): HashMap<String, Any>{
        val paramMap: HashMap<String, Any> = hashMapOf()
        pageDataList.entries.forEach {
            // Works like getPublishParams, but asks each page for its AI parameters.
            it.value.getAIParams(paramMap as HashMap<String, Any?>)
            Logger.d(TAG,"每个页面的aiParams: ${JsonUtils.toJson(paramMap)}结束")
        }
        return paramMap
    }

    /**数据清理*/
    fun clear() {
        // After this call, the category and city getters return empty strings until pages are
        // stored again.
        pageDataList.clear()
    }

}
