/*
 * Holds the survey page data and turns its groups into display groups for the editing form or the
 * preview. Both builders walk contentGroupList in order and produce one merged group per input
 * group. The address entry goes only into the first merged group. A group's items come from
 * contentList when it is non-empty, otherwise from supportContentList, and the preview drops
 * unfilled entries.
 */
package com.dortefen.jobb.audit.vo

import com.google.gson.annotations.SerializedName
import com.dortefen.jobb.audit.utils.ArrayUtils
import com.dortefen.jobb.audit.vo.formbean.AuditFormGroupBean
import com.dortefen.jobb.audit.vo.formbean.AuditFormGroupMergeBean
import com.dortefen.jobb.audit.vo.formbean.EnterpriseAddress
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean
import java.io.Serializable

/**
 * 描述：Audit页面信息请求结构体
 *  [contentGroupList] 实勘表单信息
 */
class AuditInfoVO : Serializable {

    /**
     * 地点信息数据结构
     */
    @SerializedName("surveyAddress")
    @JvmField
    var surveyAddress: EnterpriseAddress? = null

    /**
     * Group Content List
     */
    @JvmField
    var contentGroupList: MutableList<AuditFormGroupBean>? = null

    /**
     * 当前表单显示分组序列
     */
    var currentGroupIndex: Int = 0

    /**
     * Audit 加载时请求的总时长
     */
    var loadingDur: Int = 0

    /**
     * 实勘状态
     */
    @JvmField
    var auditState: Int = 0

    /**
     * 实勘状态描述
     */
    @JvmField
    var auditStateDesc: String? = null

    /**
     * 实勘 - 任务单拒绝理由
     */
    @JvmField
    var rejectReason: String? = null

    /**
     * 是否需要显示修改实勘按钮
     */
    @JvmField
    var isShowModifyButton: Boolean = false

    /**
     * 是实勘的预览状态
     */
    @JvmField
    var isPreview: Boolean = false

    /**
     * 地点信息为空时返回一个默认的地点信息
     */
    fun getSurveyAddress(): EnterpriseAddress {
        // Never returns null: a missing address gives a new instance flagged empty, and that
        // instance is not stored back into surveyAddress.
        return surveyAddress ?: EnterpriseAddress(isEmpty = true)
    }

    fun getAuditFormBeanList(): MutableList<AuditFormGroupMergeBean> {
        // A null contentGroupList gives an empty mutable list; otherwise three groups give three
        // merged groups.
        return contentGroupList?.mapIndexed { index, auditGroupBean ->
            val contentList = mutableListOf<IAuditFormBaseBean>()
            // 添加 Map 表单，只添加一次
            if (index == 0) {
                val address = getSurveyAddress()
                // Sets addressVO on the returned object itself, so a non-null surveyAddress is
                // changed in place.
                address.addressVO = EnterpriseAddress.getJobAreaVO(address)
                contentList.add(address)
            }
            /**
             * 实勘表单处理
             * 展示的 Group Content List
             */
            if (!ArrayUtils.isEmpty(auditGroupBean.contentList)) {
                auditGroupBean.contentList?.let {
                    contentList.addAll(it)
                }
            } else {
                // Used only when contentList is null or empty; if this is also null, the group
                // keeps just the address entry at index 0, or nothing.
                auditGroupBean.supportContentList?.let {
                    contentList.addAll(it)
                }
            }
            AuditFormGroupMergeBean(auditGroupBean.contentGroupName, auditGroupBean.contentGroupKey,
                    auditGroupBean.contentGroupDesc, contentList)
        }?.toMutableList() ?: mutableListOf()
    }

    /**
     * 预览时过滤掉没有填写内容的表单项
     */
    fun getAuditPreviewFormBeanList(): MutableList<AuditFormGroupMergeBean> {
        return contentGroupList?.mapIndexed { index, auditGroupBean ->
            val contentList = mutableListOf<IAuditFormBaseBean>()
            // 添加 Map 表单，只添加一次
            if (index == 0) {
                val address = getSurveyAddress()
                address.addressVO = EnterpriseAddress.getJobAreaVO(address)
                contentList.add(address)
            }
            /**
             * 实勘表单处理
             * 展示的 Group Content List
             */
            if (!ArrayUtils.isEmpty(auditGroupBean.contentList)) {
                // Keeps only items whose own contentList is non-empty; a group whose items are all
                // unfilled still appears, without items.
                auditGroupBean.contentList?.filter {
                    !ArrayUtils.isEmpty(it.contentList)
                }?.let {
                    contentList.addAll(it)
                }
            } else {
                // Adds only each support entry's current selection, and only when that selection's
                // contentList is non-empty.
                auditGroupBean.supportContentList?.forEach { support ->
                    support.curSelectSupport?.let {
                        if (!ArrayUtils.isEmpty(it.contentList)) it else null
                    }?.let {
                        contentList.add(it)
                    }
                }
            }
            AuditFormGroupMergeBean(auditGroupBean.contentGroupName, auditGroupBean.contentGroupKey,
                    auditGroupBean.contentGroupDesc, contentList)
        }?.toMutableList() ?: mutableListOf()
    }
}
