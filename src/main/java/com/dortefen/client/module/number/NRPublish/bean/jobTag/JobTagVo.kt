/*
 * Maps a tag group from JSON via Gson, with its title, required flag, selection limit and items.
 * Items flip their enable flag through changeEnable, checkSelectValid counts the enabled items
 * against maxLimit, and maxLimitDesc turns the same limit into a label.
 */
package com.dortefen.client.module.number.NRPublish.bean.jobTag

import com.google.gson.annotations.SerializedName

/**
 * @description vo-职位标签
 */
class JobTagVo {
    @SerializedName("groupTitle")
    var groupTitle: String? = null // 选项的title

    @SerializedName("isMust") // 是否必选项
    var isMust = false

    @SerializedName("maxLimit") // <=0 不限制；1 单选；>=10 多选；其余为最多可选项数
    var maxLimit = 0

    @SerializedName(value = "tags", alternate = ["tagGroupValue"])
    var tags: List<TagItemVo>? = null

    @SerializedName("weight")
    var weight: Int? = null

    @SerializedName("submitParam")
    var submitParam: String? = "" // 前端上传对应的字段

    /**
     * 获取 最多选择项文案
     */
    val maxLimitDesc: String?
        get() = if (maxLimit <= 0) {
            null
        } else if (maxLimit == 1) {
            "单选"
        } else if (maxLimit >= 10) {
            "多选"
        } else {
            // For example, maxLimit 3 yields 最多选3个; only values 2 through 9 reach this branch.
            String.format("最多选%d个", maxLimit)
        }

    /**
     * 校验 已选项 数量 是否有效
     */
    fun checkSelectValid(): Boolean {
        var count = 0
        // A limit of 0 or below, or null tags, passes; with maxLimit 3, four enabled items fail,
        // and a limit of 10 or more still caps the count as a number.
        if (maxLimit > 0 && tags != null) {
            for (tagItemVo in tags!!) {
                if (tagItemVo.enable) {
                    count++
                }
            }
            return maxLimit >= count
        }
        return true
    }

    class TagItemVo {
        @SerializedName(value = "entityId", alternate = ["tagId"])
        var entityId: String? = null

        var index = 0

        @SerializedName(value = "entityName", alternate = ["tagName"])
        var entityName: String? = null

        // 是否选中
        var enable = false

        fun changeEnable() {
            enable = !enable
        }

    }
}
