/*
 * Maps the home tabs' old page names to new ones and back, and parses a configured page string
 * into a set of new names. Accessing the object the first time runs init, which installs
 * mapOldPageName as OverflowCtr.pageAliasFun. Empty input gives null from every function. Names
 * without a mapping pass through unchanged.
 */
package com.dortefen.client.framework.dialogctr

import android.text.TextUtils

/**
 * 注意首页新旧页面名称的切换
 */
object PageNameDefine {
    const val main_job_old = "main_job"
    const val main_job = "main_find"
    const val main_msg_old = "main_msg"
    const val main_msg = "main_im"
    const val main_mgr_old = "main_mgr"
    const val main_mgr = "main_post"

    const val main_mine = "main_mine"

    /**
     * 主页配置
     */
    val main = setOf("main_im",  "main_post",  "main_mine",  "main_find")

    /**
     * For example "main_job" becomes "main_find"; "main_mine" is returned as is.
     */
    @JvmStatic
    fun mapNewPageName(page: String?): String? {
        if (TextUtils.isEmpty(page)) return null
        return when (page) {
            main_job_old -> {
                main_job
            }
            main_msg_old -> {
                main_msg
            }
            main_mgr_old -> {
                main_mgr
            }
            else -> page
        }
    }

    /**
     * The reverse of mapNewPageName, e.g. "main_im" becomes "main_msg".
     */
    @JvmStatic
    fun mapOldPageName(page: String?): String? {
        if (TextUtils.isEmpty(page)) return null
        return when (page) {
            main_job -> {
                main_job_old
            }
            main_msg -> {
                main_msg_old
            }
            main_mgr -> {
                main_mgr_old
            }
            else -> page
        }
    }

    init {
        OverflowCtr.pageAliasFun = IPageAliasFun { page -> mapOldPageName(page) }
    }

    /**
     * 原始规则
     * main | main_job | main_mgr
     * "page":"main_job|main_mgr"
     * "main|" 的返回结果
     */
    fun parser(page: String?): Set<String>? {
        // "main" alone gives the full home set; "main_job|main_mgr" gives {"main_find",
        // "main_post"}. "main|" splits into "main" and "", and yields {"main", ""}, not the home
        // set. trim applies only to the whole string, so spaces around "|" stay in the names.
        if (page.isNullOrEmpty()) return null
        if (TextUtils.equals("main", page)) {
            return main
        }
        return if (page.contains("|")) {
            page.trim().split("|").map { name ->
                mapNewPageName(name) ?: ""
            }.toSet()
        } else {
            setOf(mapNewPageName(page) ?: "")
        }
    }

}
