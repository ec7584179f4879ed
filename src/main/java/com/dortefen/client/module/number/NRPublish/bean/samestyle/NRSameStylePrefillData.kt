/*
 * Holds prefill values grouped by page name, as Gson deserializes them, with each item keyed by
 * its submit parameter. Lookups chain from page to item list to item to value. The named getters
 * fix the page and parameter pair for known fields.
 */
package com.dortefen.client.module.number.NRPublish.bean.samestyle

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NRSameStylePrefillData : Serializable {

    @SerializedName("sourceInfoId")
    var sourceInfoId: String? = null

    @SerializedName("pages")
    var pages: List<PagePrefillVo>? = null

    fun getPage(pageName: String?): PagePrefillVo? {
        // The first page with a matching name wins; null pages or no match give null.
        return pages?.firstOrNull { TextUtils.equals(pageName, it.page) }
    }

    fun getPageItems(pageName: String?): List<PrefillItemVo> {
        // Missing pages or items become an empty list, so callers can search without null checks.
        return getPage(pageName)?.items ?: emptyList()
    }

    fun findItem(pageName: String?, submitParam: String?): PrefillItemVo? {
        // A null submitParam matches an item whose submitParam is also null, since
        // TextUtils.equals treats two nulls as equal.
        return getPageItems(pageName).firstOrNull { TextUtils.equals(submitParam, it.submitParam) }
    }

    fun findValue(pageName: String?, submitParam: String?): String? {
        return findItem(pageName, submitParam)?.value
    }

    fun findDynamicItem(pageName: String?, submitParam: String?): PrefillItemVo? {
        // Unlike findItem, a null or empty key returns null at once instead of matching items
        // whose key is also null or empty.
        if (submitParam.isNullOrEmpty()) {
            return null
        }
        return getPageItems(pageName).firstOrNull {
            TextUtils.equals(submitParam, it.submitParam)
        }
    }

    fun findDynamicValue(pageName: String?, submitParam: String?): String? {
        return findDynamicItem(pageName, submitParam)?.value
    }

    fun getCateId(): String? {
        // NRSameStyleContextVo.create reads this to pick the original category.
        return findValue("catePage", "cateid")
    }

    fun getDzCompanyId(): String? {
        return findValue("catePage", "daizhaogongsiid")
    }

    fun getCateIdentityId(): String? {
        return findValue("catePage", "distributionaccess")
    }

    fun getJobTagValue(): String? {
        return findValue("jobTagPage", "jobtag")
    }

    fun getJobRequireValue(submitParam: String?): String? {
        return findValue("jobRequirePage", submitParam)
    }

    fun getJobRequireAgeMinValue(): String? {
        // The age bounds come back as raw strings; any parsing is left to the caller.
        return getJobRequireValue("submit_ageminimum")
    }

    fun getJobRequireAgeMaxValue(): String? {
        return getJobRequireValue("submit_agemaximum")
    }

    fun getJobContentTitleValue(): String? {
        return findValue("contentPage", "title")
    }

    fun getJobContentValue(): String? {
        return findValue("contentPage", "content")
    }

    class PagePrefillVo : Serializable {

        @SerializedName("page")
        var page: String? = null

        @SerializedName("items")
        var items: List<PrefillItemVo>? = null
    }

    class PrefillItemVo : Serializable {

        @SerializedName("moduleKeyName")
        var moduleKeyName: String? = null

        @SerializedName("submitParam")
        var submitParam: String? = null

        @SerializedName("value")
        var value: String? = null
    }
}
