/*
 * Tracks a same-style publish session started from an existing entry. create builds it from
 * prefill data and takes the original category from the prefill or from a fallback. Later category
 * picks update the selected fields. Once the user moves to another category the session is
 * invalidated, and isActive then reports false.
 */
package com.dortefen.client.module.number.NRPublish.bean.samestyle

import android.text.TextUtils

import java.io.Serializable

class NRSameStyleContextVo : Serializable {

    var entryInfoId: String? = null
    var sourceInfoId: String? = null
    var originalCateId: String? = null
    var originalCateName: String? = null
    var selectedCateId: String? = null
    var selectedCateName: String? = null
    var selectedTitleName: String? = null

    var isSameStyleMode = false
    var isInvalidatedByCateChange = false
    var prefillData: NRSameStylePrefillData? = null

    fun isActive(): Boolean {
        // All three must hold; a context whose original category id is empty never counts as
        // active.
        return isSameStyleMode && !isInvalidatedByCateChange && !originalCateId.isNullOrEmpty()
    }

    fun isOriginalCate(cateId: String?): Boolean {
        return TextUtils.equals(originalCateId, cateId)
    }

    fun updateSelectedCate(cateId: String?, cateName: String?, titleName: String?) {
        // An empty id or name keeps the earlier selection, but titleName is always replaced, even
        // by null.
        if (!cateId.isNullOrEmpty()) {
            selectedCateId = cateId
        }
        if (!cateName.isNullOrEmpty()) {
            selectedCateName = cateName
        }
        selectedTitleName = titleName
    }

    fun updateOriginalCateName(cateName: String?) {
        if (cateName.isNullOrEmpty()) {
            return
        }
        // Only fills blanks, so a name set earlier is never overwritten here.
        if (originalCateName.isNullOrEmpty()) {
            originalCateName = cateName
        }
        if (selectedCateName.isNullOrEmpty()) {
            selectedCateName = cateName
        }
    }

    fun invalidateForCateChange(cateId: String?, cateName: String?, titleName: String?) {
        // Nothing in this class clears the flag again, so the switch is one-way.
        isInvalidatedByCateChange = true
        updateSelectedCate(cateId, cateName, titleName)
    }

    companion object {
        @JvmStatic
        fun create(
            infoId: String?,
            fallbackCateId: String?,
            prefillData: NRSameStylePrefillData?,
        ): NRSameStyleContextVo? {
            // Without an entry id or prefill data there is no session to build.
            if (infoId.isNullOrEmpty() || prefillData == null) {
                return null
            }
            // The prefill's catePage cateid wins when non-empty; otherwise fallbackCateId is used,
            // and if that is empty too no context is created.
            val resolvedCateId = prefillData.getCateId()?.takeIf { it.isNotEmpty() } ?: fallbackCateId
            if (resolvedCateId.isNullOrEmpty()) {
                return null
            }
            return NRSameStyleContextVo().apply {
                entryInfoId = infoId
                // Falls back to the entry id when the prefill names no source.
                sourceInfoId = prefillData.sourceInfoId ?: infoId
                originalCateId = resolvedCateId
                selectedCateId = resolvedCateId
                this.prefillData = prefillData
                isSameStyleMode = true
            }
        }
    }
}
