/*
 * Holds the tag section of a job publish form: a list of ordinary tag groups plus one custom tag.
 * The custom tag keeps its chosen values as one pipe-separated currValue string, which
 * getCurrValues splits. It reads its limit, warning text and pop-up title and content from an
 * optional UnitExtend, falling back to 0 or an empty string when that object or field is null.
 */
package com.dortefen.client.module.number.NRPublish.bean.jobTag

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * @description vo-发布职位中的标签
 */
class PublishJobTagVo {
    @SerializedName("jobTagDataList")
    var jobTagDataList //普通标签
            : List<JobTagVo>? = null

    @SerializedName("selfDefineJobTag")
    var selfDefineJobTag //自定义标签
            : SelfDefineJobTag? = null

    class SelfDefineJobTag {
        var imcParamId = 0

        /**
         * 是否为 必填项
         */
        var isMust = false
        var unitExtend: UnitExtend? = null // unitExtend 特殊配置
        var weightValue = 0

        var ajaxRuleFunction: String? = ""

        var ajaxRuleParamSet: ArrayList<String> = arrayListOf()

        var currValue: String? = "" // 值之间使用 “|” 间隔

        var imcParamName: String? = ""
        var submitParam: String? = "" // 前端上传时的字段

        var unitName: String? = ""
        var unitTitle: String = ""
        var unitTypeName: String = ""

        var maxLimit = 5

        fun getCurrValues(): Array<String>? {
            if (!TextUtils.isEmpty(currValue)) {
                // The regex split keeps empty pieces, so "a||b|" gives a, "", b, ""; only the
                // trailing blanks are stripped below, and inner blanks remain.
                val values = currValue!!.split(Regex("\\|")).toTypedArray()
                //移除末尾所有的 "" 项
                val valueList: MutableList<String> = ArrayList(listOf(*values))
                // Walks back from the end and stops at the first non-empty value; if every piece
                // is empty, as with "||", the result is an empty array rather than null.
                for (i in valueList.indices.reversed()) {
                    if (valueList[i] == "") {
                        valueList.removeAt(i)
                    } else { //已经有值，不处理
                        break
                    }
                }
                return valueList.toTypedArray()
            } else {
                return null
            }
        }

        fun getMaxLimitTag(): Int {
            // Reads the limit from unitExtend, not from the maxLimit field above, which defaults
            // to 5.
            return if (unitExtend != null) unitExtend!!.maxLimit else 0
        }

        val maxLimitTagTip: String
            get() = if (unitExtend != null && unitExtend!!.maxTip != null) unitExtend!!.maxTip!! else ""

        val customTagContent: String
            /**
             * 自定义标签的详细内容
             */
            get() = if (unitExtend != null && unitExtend!!.popUpContent != null) unitExtend!!.popUpContent!! else ""

        val customTagTitle: String
            /**
             * 自定义标签的title
             */
            get() = if (unitExtend != null && unitExtend!!.popUpTitle != null) unitExtend!!.popUpTitle!! else ""
    }

    class UnitExtend {
        var maxLimit = 0 // 如：3, 最多选3个
        var maxTip: String? = "" // 警告文案
        var popUpContent: String? = "" // 自定义标签-详细内容
        var popUpTitle: String? = "" // 自定义标签-title
    }
}
