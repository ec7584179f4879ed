/*
 * Describes one normal audit form item read from JSON, where each renamed field also accepts its
 * older key. The companion object turns groups of mixed form beans into submit groups. A plain
 * item is sent with its own fields. A support bean sends only its currently chosen option. Any
 * other bean type is left out.
 */
package com.dortefen.jobb.audit.vo.formbean

import com.google.gson.annotations.SerializedName
import com.dortefen.jobb.audit.utils.ArrayUtils

/**
 * 一个表单项按钮的Vo
 */
data class AuditFormItemVo(
        // 兼容 contentId 与 contentTypeId 两种字段名
        @SerializedName(value = "contentId", alternate = ["contentTypeId"])
        @JvmField val contentTypeId: Int,
        @JvmField val contentName: String? = null,
        @JvmField val isCanEdit: Boolean? = true,
        val type: Int? = null,
        val result: Int? = null,
        // 审核不通过原因
        @JvmField var reason: String? = null,
        @JvmField val maxSize: Int?,

        // 一个二级窗口里面，对应的多个项目
        // 兼容 coordinateContentList 与 contentList 两种字段名
        @SerializedName(value = "coordinateContentList", alternate = ["contentList"])
        @JvmField var contentList: List<AuditFormContentItemVO>? = null,
        val checkbox: Int? = null,
        @JvmField val isAllowAlbum: Int? = 0,

        // 是否为文本多行
        val isMultiText: Int? = null,
        val orderId: Int? = null,

        // 全局的提示
        @JvmField val tip: String? = "",

        // 枚举值
        var enumList: List<String>? = emptyList(),

        // 是否必填
        val isNecessary: Boolean? = false,

        // 模板信息
        @JvmField val exampleInfo: AuditExampleInfo? = null
) : IAuditFormBaseBean {

    /**
     * Tells form code to treat this bean as an ordinary item rather than a support or address
     * bean.
     */
    override fun beanType() = AuditFormType.TypeNormal

    fun isMultiOptions(): Boolean {
        // Only the value 2 means multiple choice, so null or any other value gives single choice.
        return checkbox == 2
    }

    fun isShowPicExample(): Boolean {
        exampleInfo ?: return false
        // Returns true only when example info exists and has at least one example picture URL.
        return !ArrayUtils.isEmpty(exampleInfo.examplePicUrls)
    }

    /**
     * 是否可以显示模板对话框, 用本地数量来判断
     */
    val canShowExampleDialog: Boolean
        get() {
            // Reading this property changes state, because each true result uses up one of
            // exampleInfo.canShowTimes. With a count of 2, three reads give true, true, false. A
            // data class copy reuses the same exampleInfo, so copies share one count.
            exampleInfo ?: return false
            var canShow = false
            if (exampleInfo.canShowTimes > 0) {
                exampleInfo.canShowTimes--
                canShow = true
            }
            return canShow
        }

    companion object {

        /**
         * These codes are the values of the type field, and getNoInputTipPrefix switches on the
         * same literals.
         */
        const val ITEM_TEXT = 11
        const val ITEM_PICTURE = 12
        const val ITEM_OPTION = 13

        @JvmStatic
        fun getNoInputTipPrefix(type: Int?): String {
            // A null or unknown type gives an empty prefix.
            return when (type) {
                11 -> "\u586b\u5199"
                12 -> "\u62cd\u6444"
                13 -> "\u9009\u62e9"
                else -> ""
            }
        }

        /**
         * 将表单数据转成 请求需要的格式
         */
        @JvmStatic
        fun mapToReqData(list: List<AuditFormGroupMergeBean>) : List<AuditSubmitGroupVo> {

            // Group order is kept, and each input group yields exactly one submit group.
            return list.map {
                mapToReqData(it)
            }
        }

        @JvmStatic
        fun mapToReqData(group: AuditFormGroupMergeBean): AuditSubmitGroupVo {
            val groupName = group.contentGroupName
            val groupKey = group.contentGroupKey
            val groupDesc = group.contentGroupDesc

            // 将原先的contentList 转成提交的格式
            val finalSubmitContentList = group.contentList.mapNotNull { item ->
                when (item) {
                    is AuditFormItemVo -> {
                        // A normal item is submitted with its nested contentList as it stands.
                        AuditSubmitFormItemVo(
                                item.contentName,
                                item.contentTypeId,
                                item.type,
                                item.contentList
                        )
                    }
                    is AuditFormSupportBean -> {
                        // If no option matches selectedContentId and there is more than one
                        // option, curSelectSupport is null, so mapNotNull drops the item.
                        item.curSelectSupport?.run {
                            AuditSubmitFormItemVo(
                                    contentName,
                                    contentTypeId,
                                    type,
                                    contentList
                            )
                        }
                    }
                    else -> {
                        // Any other bean type is left out of the submission.
                        null
                    }
                }
            }


            return AuditSubmitGroupVo(
                    groupName, groupKey, groupDesc, finalSubmitContentList
            )
        }
    }
}
