package com.dortefen.bangjob.job.helper

/**
 * Tab ids match exactly and case-sensitively; null input returns null.
 */
object DialogCtrHelper {

    /**
     * 将主 tab id 映射为场景名，未知 tab 返回 null
     */
    @JvmStatic
    fun mainTabNamed(tabId: String?): String? = when (tabId) {
        "tanlent" -> "main_find"
        "message" -> "main_im"
        "management" -> "main_post"
        "setting" -> "main_mine"
        else -> null
    }
}
