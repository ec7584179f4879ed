/*
 * Describes one popup request: a nullable creator, an id that alone decides equality and hashing,
 * and an optional set of pages where it may appear. The secondary constructor turns a null or
 * empty page into a null set, so the set is either null or holds at least one name. status and
 * priority default to NONE and 50 and are internal to this package. isShowInPage checks the page
 * name first and then the name returned by pageAliasFun.
 */
package com.dortefen.client.framework.dialogctr

import android.text.TextUtils

class OverflowEvent(
    /**
     * 弹窗创建函数
     */
    val create: ICreate?,
    val toastId: String,
    private val showInPages: Set<String>? =null
) {

    /**
     * showInPages 只有两种情况：
     * 1.null
     * 2.非null && NotEmpty
     */
    constructor(create: ICreate?, toastId: String, showInPage: String? = null) : this(create,
        toastId,
        if (showInPage.isNullOrEmpty()) null else setOf(showInPage))

    /**
     * 默认生成参数
     */
    internal var status = Status.NONE
    @OverflowPriority
    internal var priority = 50
    var pageAliasFun: IPageAliasFun? = null

    fun isShowInPage(page: String?): Boolean {
        // A null set means the event may show on any page.
        showInPages ?: return true
        if (showInPages.contains(page)) return true
        // Without an alias function, alias is null and the second lookup always fails.
        val alias = pageAliasFun?.pageAlias(page)
        return showInPages.contains(alias)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OverflowEvent

        // Only toastId is compared, so two events with the same id but different creators or pages
        // are equal and collapse to one in a set.
        if (toastId != other.toastId) return false

        return true
    }

    override fun hashCode(): Int {
        return toastId.hashCode()
    }

    fun isInvalid(): Boolean {
        // An event is unusable when it has no id or nothing to build its popup.
        return TextUtils.isEmpty(toastId) || create == null
    }

    override fun toString(): String {
        return "OverflowEvent(toastId=$toastId, showInPages=$showInPages, status=$status, create=$create)"
    }

    /**
     * 状态
     */
    enum class Status {
        /**
         * 初始化状态
         */
        NONE,

        /**
         * 执行中状态
         */
        DOING,

        /**
         * 执行完毕，需要弹窗的
         */
        SHOW,

        /**
         * 执行完毕，不需要弹窗
         */
        NOT_SHOW
    }
}
