/*
 * Holds one process-wide same-style context object and forwards all reads and updates to it. init
 * stores the given context, which may be null, and clear drops it. While nothing is stored, every
 * getter returns null and every update call does nothing, so updates only take effect after init
 * with a non-null context. isSameStyleMode is true only when a context is stored and its
 * isActive() returns true.
 */
package com.dortefen.client.module.number.NRPublish.manager

import com.dortefen.client.module.number.NRPublish.bean.samestyle.NRSameStyleContextVo

object NRSameStyleManager {
    private var sameStyleContext: NRSameStyleContextVo? = null

    fun init(context: NRSameStyleContextVo?) {
        sameStyleContext = context
    }

    fun getContext(): NRSameStyleContextVo? {
        return sameStyleContext
    }

    fun isSameStyleMode(): Boolean {
        return sameStyleContext?.isActive() == true
    }

    fun getOriginalCateId(): String? {
        return sameStyleContext?.originalCateId
    }

    fun getOriginalCateName(): String? {
        return sameStyleContext?.originalCateName
    }

    fun getSelectedCateId(): String? {
        return sameStyleContext?.selectedCateId
    }

    fun getSelectedCateName(): String? {
        return sameStyleContext?.selectedCateName
    }

    fun getSelectedTitleName(): String? {
        return sameStyleContext?.selectedTitleName
    }

    fun updateOriginalCateName(cateName: String?) {
        sameStyleContext?.updateOriginalCateName(cateName)
    }

    fun updateSelectedCate(cateId: String?, cateName: String?, titleName: String?) {
        sameStyleContext?.updateSelectedCate(cateId, cateName, titleName)
    }

    fun invalidateByCateChange(cateId: String?, cateName: String?, titleName: String?) {
        sameStyleContext?.invalidateForCateChange(cateId, cateName, titleName)
    }

    fun clear() {
        sameStyleContext = null
    }
}
