/*
 * Builds the ordered list of publish-flow pages from a server page configuration and answers
 * navigation questions about that list. It maps each page key to a fragment class, which
 * createFragment creates by reflection. setPageList must run first to fill currentPageList. The
 * navigation, progress and button-label methods then find the caller's PageDetailsVo by its
 * position in that list. The two refreshCurrentPageList overloads and refreshPageDetailVo change
 * that same list in place. They can replace the pages after the current one, insert or remove
 * catePage2, or toggle the visibility that next and back navigation honor.
 */
package com.dortefen.client.module.number.NRPublish.manager

import android.content.Context
import android.text.TextUtils
import com.dortefen.client.module.number.NRPublish.bean.pageList.PageDetailsVo
import com.dortefen.client.module.number.NRPublish.bean.pageList.PublishPageListVo
import com.dortefen.client.module.number.NRPublish.view.base.ZPBNRBaseFragment
import com.dortefen.client.module.number.NRPublish.view.fragment.NRDynamicsFragment
import com.dortefen.client.module.number.NRPublish.view.fragment.NRJobAddressFragment
import com.dortefen.client.module.number.NRPublish.view.fragment.NRJobContactFragment
import com.dortefen.client.module.number.NRPublish.view.fragment.NRJobDescFragment
import com.dortefen.client.module.number.NRPublish.view.fragment.NRSpecialCateFragment
import com.dortefen.client.module.number.NRPublish.view.fragment.PublishCateFragment
import com.dortefen.client.module.number.NRPublish.view.fragment.PublishJobRequireFragment
import com.dortefen.client.module.number.NRPublish.view.fragment.PublishJobTagFragment
import com.dortefen.hrg.utils.log.Logger

class PageManager {
    val TAG: String = PageManager::class.java.simpleName
    /**
     * Pages in display order. Every lookup below uses indexOf, so a PageDetailsVo passed in must
     * equal one held here, or the methods treat it as absent.
     */
    var currentPageList = ArrayList<PageDetailsVo>()

    companion object {
        // Maps configuration page names to fully qualified fragment class names. A non-dynamic
        // name missing from this map gets no page. Being a companion var, the map is shared by
        // every PageManager.
        var pageTab: HashMap<String, String> =
            hashMapOf("catePage" to (PublishCateFragment::class.java.name),
                "catePage2" to (NRSpecialCateFragment::class.java.name),
                "jobTagPage" to (PublishJobTagFragment::class.java.name),
                "workAddressPage" to (NRJobAddressFragment::class.java.name),
                "contentPage" to (NRJobDescFragment::class.java.name),
                "salaryPage" to (NRDynamicsFragment::class.java.name),
                "jobRequirePage" to (PublishJobRequireFragment::class.java.name),
                "contactPage" to (NRJobContactFragment::class.java.name))
    }

    private fun getPageDetailsVo(pageKey: String): String {
        // An unknown key gives an empty string, which the callers treat as not found.
        return pageTab[pageKey] ?: ""
    }

    fun setPageList(pageList: List<PublishPageListVo.PageDataVo>?) {
        currentPageList.clear()
        // 根据配置生成对应PageDetailsVo列表
        // 页码只统计非动态页面
        var currentPage = 1
        pageList?.forEach {
            if (it.dynamic == true && !TextUtils.isEmpty(it.pageName)) {
                val vo = PageDetailsVo(it.pageName!!, NRDynamicsFragment::class.java.name)
                vo.dataUrl = it.dataUrl
                vo.checkUrl = it.checkUrl
                currentPageList.add(vo)
            } else {
                // A static entry with no name, or with a name missing from pageTab, is skipped and
                // does not use up a page number.
                val pageKey = it.pageName ?: ""
                val fragmentName = getPageDetailsVo(pageKey)
                if (fragmentName.isNotEmpty() && pageKey.isNotEmpty()) {
                    val pageDetailsVo = PageDetailsVo(pageKey, fragmentName)
                    currentPageList.add(pageDetailsVo)
                    pageDetailsVo.currentPage = currentPage
                    Logger.d(TAG, "插入到页面列表: pageKey = $pageKey")
                    currentPage++
                }
            }
            Logger.d(TAG, "页面列表setPageList: pageKey = $it")
        }
    }

    fun createFragment(context: Context?, pageDetails: PageDetailsVo): ZPBNRBaseFragment? {
        // 创建对应的Fragment
        return try {
            // Requires a public no-argument constructor. A missing class, a failing constructor or
            // a class that is not a ZPBNRBaseFragment all end in the catch and give null.
            val clazz = Class.forName(pageDetails.fragmentName)
            val constructor = clazz.getConstructor()
            val newInstance = constructor.newInstance()
            newInstance as ZPBNRBaseFragment
        } catch (e: Exception) {
            Logger.e(TAG, e)
            null
        }
    }

    fun getNextPageDetailsVo(currentPageDetails: PageDetailsVo?): PageDetailsVo? {
        currentPageDetails?:return null
        val currentIndex = currentPageList.indexOf(currentPageDetails)
        // There is no next page when the current one is absent or already last.
        if (currentIndex < 0 || currentIndex >= currentPageList.size - 1) {
            return null
        }
        for (index in currentIndex + 1 until currentPageList.size) {
            // Pages hidden through refreshPageDetailVo are skipped. If all later pages are hidden,
            // the result is null.
            if (currentPageList[index].isShow) {
                return currentPageList[index]
            }
        }
        return null
    }

    fun getBackPageDetailsVo(currentPageDetails: PageDetailsVo?): PageDetailsVo? {
        currentPageDetails?:return null
        val currentIndex = currentPageList.indexOf(currentPageDetails)
        if (currentIndex <= 0) {
            return null
        }
        for (index in currentIndex - 1 downTo 0) {
            if (currentPageList[index].isShow) {
                return currentPageList[index]
            }
        }
        return null
    }

    fun isLastPage(currentDetails: PageDetailsVo?): Boolean {
        // Decided by position only; isShow is not checked here.
        return currentPageList.indexOf(currentDetails) == currentPageList.size - 1
    }

    fun getBtnText(currentDetails: PageDetailsVo?): String {
        return if (isLastPage(currentDetails)) "发布" else "下一步"
    }


    fun refreshCurrentPageList(currentDetails: PageDetailsVo?, pageList: List<PublishPageListVo.PageDataVo>?) {
        currentDetails?:return
        if (pageList == null || pageList.isEmpty()){
            return
        }
        // Nothing changes unless the current page's key appears in the new configuration and the
        // current page is still in the list.
        val pageDetailsVoByPageKey  = pageList.find { it.pageName == currentDetails.pageKey }
        if (pageDetailsVoByPageKey == null) {return}

        val currentDetailsIndex = currentPageList.indexOf(currentDetails)
        if (currentDetailsIndex == -1){
            return
        }

        // 2. 查找新列表中 currentDetails.pageKey 的位置
        val pageKeyToFind = currentDetails.pageKey // 使用 pageKey 来查找
        val indexInNewList = pageList.indexOfFirst { it.pageName == pageKeyToFind }

        if (indexInNewList == -1) {
            return
        }

        // 3. 提取并转换新列表中 currentDetails 之后的所有 PageDetailsVo
        val newPagesToAdd = pageList.subList(indexInNewList + 1, pageList.size).mapNotNull {
            if (it.dynamic == true && !TextUtils.isEmpty(it.pageName)) {
                val vo = PageDetailsVo(it.pageName!!, NRDynamicsFragment::class.java.name)
                vo.dataUrl = it.dataUrl
                vo.checkUrl = it.checkUrl
                vo
            } else {
                val pageKey = it.pageName ?: ""
                val fragmentName = getPageDetailsVo(pageKey)
                if (fragmentName.isNotEmpty() && pageKey.isNotEmpty()) PageDetailsVo(pageKey, fragmentName) else null
            }
        }

        // 4. 从 currentPageList 中移除 currentDetails 之后的所有 PageDetailsVo
        // 使用 subList().clear() 可以高效地移除一个范围的元素
        currentPageList.subList(currentDetailsIndex + 1, currentPageList.size).clear()
        // 5. 将转换后的新页面详情列表添加到 currentPageList 的末尾
        currentPageList.addAll(currentDetailsIndex + 1, newPagesToAdd) // 使用addAll(index, collection)更精准
        // Renumbers from the page after the current one, dynamic pages included. With the current
        // page at index 2, indices 3 and 4 get currentPage 1 and 2.
        for (index in currentDetailsIndex +1 until currentPageList.size){
            val pageDetailsVo = currentPageList[index]
            pageDetailsVo.currentPage = index  - currentDetailsIndex
        }

        Logger.d(TAG, "refreshCurrentPageList: updated currentPageList with new pages after ${currentDetails.pageKey}")
    }

    fun refreshPageDetailVo(keyName: String, isShow: Boolean) {
        // Only the first page with this key is changed, and an unknown key does nothing. The flag
        // is what next and back navigation check.
        val pageDetailsVoByKeyName = currentPageList.find { it.pageKey == keyName }
        if (pageDetailsVoByKeyName == null){
            return
        }
        val currentPageDetailsIndex = currentPageList.indexOf(pageDetailsVoByKeyName)
        if (currentPageDetailsIndex == -1){
            return
        }
        val pageDetailsVo = currentPageList[currentPageDetailsIndex]
        pageDetailsVo.isShow = isShow
        Logger.d(TAG, "refreshPageDetailVo: updated currentPageList with new pages after ${keyName}")
    }

    fun getProgressPercentage(currentDetails: PageDetailsVo): Int {
        val currentDetailsIndex = currentPageList.indexOf(currentDetails)
        if (currentDetailsIndex == -1){
            return 0
        }
        if (currentPageList.size == 0){
            return 0
        }
        // Integer division over all pages, hidden ones included. The second of three pages gives
        // 200 / 3 = 66, and the last page gives 100.
        val progressPercentage = (currentDetailsIndex +1 )* 100 / currentPageList.size
        return progressPercentage.coerceIn(0, 100)
    }

    fun refreshCurrentPageList(isAddSpecialCate: Boolean) {
        val specialCatePageIndex = currentPageList.indexOfFirst { it.pageKey == "catePage2" }
        // Nothing is added when catePage2 is already present or no catePage exists. Otherwise the
        // new page goes right after the first catePage.
        if (isAddSpecialCate){
            if (specialCatePageIndex != -1) {
                return
            }
            Logger.d(TAG, "refreshCurrentPageList: add specialCate")
            val catePageIndex = currentPageList.indexOfFirst { it.pageKey == "catePage" }
            if (catePageIndex != -1) {

                val fragmentName = getPageDetailsVo("catePage2")
                if (fragmentName.isNotEmpty()){
                    val pageDetailsVo = PageDetailsVo("catePage2", fragmentName)
                    currentPageList.add(catePageIndex + 1, pageDetailsVo)
                    // Pages after catePage are renumbered relative to it: catePage2 gets 1, the
                    // next page gets 2, and so on.
                    for (index in catePageIndex+1 until currentPageList.size){
                        val pageDetailsVo = currentPageList[index]
                        pageDetailsVo.currentPage = index  -catePageIndex
                    }
                }
            }
        }else{
            if (specialCatePageIndex != -1) {
                // Removal leaves the page numbers of later pages as they were.
                currentPageList.removeAt(specialCatePageIndex)
                Logger.d(TAG, "refreshCurrentPageList: remove specialCate"+currentPageList.size)
            }
        }
    }
}
