/*
 * Wraps a recommendation response and turns only its first entry into a router packet.
 * getJumpRouter switches on that entry's pageType: 1 builds a web view dialog, 2 opens an H5 page,
 * 3 builds an alert dialog from the page title, content and up to two buttons, and 4 builds a
 * packet straight from the action string. Any other pageType gives null. getTraceLogParams reads
 * logParams from the same first entry.
 */
package com.dortefen.bangjob.job.task

import android.text.TextUtils
import com.dortefen.client.framework.jump.router.RouterPacketHelper
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket

data class ResultData(
    val haveRecommend: Boolean,
    val recommendList: List<RecommendData>?
) {

    /**
     * 返回当前对应的logParams
     * 目前只有第一条参与推荐
     */
    fun getTraceLogParams(): String? {
        // Unlike getJumpRouter, this ignores haveRecommend, so logParams can come back even when
        // haveRecommend is false.
        return if (recommendList.isNullOrEmpty()) null else recommendList[0].logParams
    }

    /**
     * 获取跳转路由
     * 目前只有第一条参与推荐
     */
    fun getJumpRouter(): ZPRouterPacket? {
        // Stays null when haveRecommend is false, the list is empty, or pageType is null or
        // unmatched.
        var sprouter: ZPRouterPacket? = null
        if (this.haveRecommend && !recommendList.isNullOrEmpty()) {
            val data: RecommendData = this.recommendList[0]

            when (data.pageType) {
                1 -> {
                    // Argument order differs between the first two cases: webViewDialog takes name
                    // first, while openH5Page takes action first.
                    sprouter = RouterPacketHelper.webViewDialog(data.name, data.action)
                }

                2 -> {
                    sprouter = RouterPacketHelper.openH5Page(data.action, data.name)
                }

                3 -> {
                    val page = data.page
                    val dialogButtonConfigList: List<BtnData>? = page?.dialogButtonConfigList
                    if (dialogButtonConfigList.isNullOrEmpty()) return null
                    val title = page.title ?: ""
                    val content = page.content ?: ""
                    // The alert needs a title or content; for example, an empty title with content
                    // "Done" still goes on.
                    if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) return null
                    var args1 = ""
                    var args2 = ""
                    var args3 = ""
                    var args4 = ""

                    // With one button, args3 and args4 stay empty strings; any buttons after the
                    // second are ignored.
                    if (dialogButtonConfigList.size == 1) {
                        args1 = dialogButtonConfigList[0].buttonText ?: ""
                        args2 = dialogButtonConfigList[0].buttonAction ?: ""
                    } else if (dialogButtonConfigList.size >= 2) {
                        args1 = dialogButtonConfigList[0].buttonText ?: ""
                        args2 = dialogButtonConfigList[0].buttonAction ?: ""
                        args3 = dialogButtonConfigList[1].buttonText ?: ""
                        args4 = dialogButtonConfigList[1].buttonAction ?: ""
                    } else {
                        return null
                    }
                    // The first button must have text, or no packet is built at all; the second
                    // button's text may be empty.
                    if (TextUtils.isEmpty(args1)) return null

                    sprouter = RouterPacketHelper.alertDialog(
                        title, content, args1, args2, args3, args4, data.logParams ?: ""
                    )
                }

                4 -> {
                    if (TextUtils.isEmpty(data.action)) {
                        return null
                    }
                    // TextUtils.isEmpty also returns true for null, so action is non-null here and
                    // the !! cannot throw.
                    sprouter = ZPRouterPacket.build(data.action!!)
                }

                else -> {
                }
            }
        }

        return sprouter
    }
}
