/*
 * A mark group as an id and name pair, shown through displayText. Id 0 means unmarked and id 3
 * means unfit; an unfit group can carry a reason. The factory methods build these two cases.
 */
package com.dortefen.zpb.resume.helper.mark

import com.dortefen.zpb.resume.deliver.view.IDisplayText

import kotlin.jvm.JvmStatic

data class MarkGroupInfo(
    var groupId: Int? = null,
    var groupName: String? = null,
) : IDisplayText {
    /** 不合适的列表数据有可能会携带标签内容 */
    var reason: MarkReasonBean? = null

    val isUnFit: Boolean
        get() = groupId == UN_FIT_MARK_GROUP_ID

    override fun displayText(): String? = groupName

    /**
     * reason is declared in the body, so the data-class equals and toString leave it out; this
     * override prints it, but equality still ignores it.
     */
    override fun toString(): String {
        return "MarkGroupInfo(groupId=$groupId, groupName=$groupName, reason=$reason, isUnFit=$isUnFit)"
    }

    val isUnMark: Boolean
        get() = groupId == UN_MARK_GROUP_ID

    companion object {
        const val UN_FIT_MARK_GROUP_ID: Int = 3//非常不合适的定义标签ID，3
        const val UN_FIT_MARK_GROUP_NAME: String = "不合适"
        const val UN_MARK_GROUP_ID: Int = 0//未标记的标签ID，0

        @JvmStatic
        fun unMarkInfo(): MarkGroupInfo {
            // An empty name stands for the unmarked state.
            return MarkGroupInfo(groupId = UN_MARK_GROUP_ID, groupName = "")
        }

        @JvmStatic
        fun createUnFitMarkGroupInfo(reasonBean: MarkReasonBean?): MarkGroupInfo {
            return MarkGroupInfo(
                groupId = UN_FIT_MARK_GROUP_ID,
                groupName = UN_FIT_MARK_GROUP_NAME,
            ).apply { reason = reasonBean }
        }
    }
}
