/*
 * Forwards page lifecycle events (create, resume, break) and data load start and end events to
 * PageRealExpCalculator, keyed by a session string. The lifecycle calls are dropped when the
 * session is null or blank after trimming, while dataStart and dataEnd pass every value through
 * unchanged. getZpbPage builds Page objects that carry the shared business map tagging the user
 * role.
 */
package com.dortefen.zpb.resume.helper.realexp

import com.dortefen.hrg.realexp.Page
import com.dortefen.hrg.realexp.PageRealExpCalculator
import com.dortefen.hrg.utils.StringUtils

object PageRealExpHelper {
    /**
     * Result codes for dataEnd: getDataResultOk() (0) is success and getDataResultErr() (1) is failure.
     */
    @JvmStatic
    fun getDataResultOk() = 0

    @JvmStatic
    fun getDataResultErr() = 1

    val KEY_USER_ROLE = "ZPUserRole" // B端通用参数key
    val userRoleB = "B"  // 雇主

    @JvmStatic
    fun pageCreate(session: String?) {
        if (!StringUtils.isTrimEmpty(session)) {
            PageRealExpCalculator.pageCreate(session)
        }
    }

    @JvmStatic
    fun pageResume(session: String?) {
        if (!StringUtils.isTrimEmpty(session)) {
            PageRealExpCalculator.pageResume(session)
        }
    }

    @JvmStatic
    fun pageBreak(session: String?) {
        if (!StringUtils.isTrimEmpty(session)) {
            PageRealExpCalculator.pageBreak(session)
        }
    }

    @JvmStatic
    fun dataStart(session: String?, tag: String?) {
        // The cast selects the calculator's Map overload, since a bare null would match both the
        // String and Map versions. Two-argument calls land here rather than on the defaulted
        // overloads below, because Kotlin prefers the overload that needs no default values.
        PageRealExpCalculator.dataStart(session, tag, null as Map<String, String>?)
    }

    @JvmStatic
    fun dataStart(session: String?, tag: String?, url: String? = null) {
        PageRealExpCalculator.dataStart(session, tag, url)
    }

    @JvmStatic
    fun dataStart(session: String?, tag: String?, extMap: Map<String, String>? = null) {
        PageRealExpCalculator.dataStart(session, tag, extMap)
    }

    @JvmStatic
    fun dataEnd(session: String?, tag: String?, result: Int) {
        PageRealExpCalculator.dataEnd(session, tag, result)
    }

    @JvmStatic
    fun dataEnd(session: String?, tag: String?, result: Int, extMap: Map<String, String>? = null) {
        PageRealExpCalculator.dataEnd(session, tag, result, extMap)
    }

    @JvmStatic
    fun getBCommonBusinessMap(): Map<String, Any> {
        // Yields a single entry, "ZPUserRole" to "B".
        return mapOf(KEY_USER_ROLE to userRoleB)
    }

    @JvmStatic
    fun getZpbPage(
        name: String,
        desc: String,
        vararg coreList: String
    ): Page {
        // The vararg is spread into a new array for the Page; the true and 0 arguments are passed
        // through as given.
        return Page(
            name,
            desc,
            arrayOf(*coreList),
            true,
            0,
            getBCommonBusinessMap()
        )
    }
}
