/*
 * Holds alternative items, one of which is chosen by selectedContentId. curSelectSupport resolves
 * that choice and is used when building the submission. getNotSelectSupportList first needs
 * allSupportSelectSet to be set from outside. The @Transient fields hold local state.
 */
package com.dortefen.jobb.audit.vo.formbean

/**
 * 内容有支撑项的类型：类似健康证的 体检和有限期 二选一的
 */
data class AuditFormSupportBean(
        val supportContentName: String?,
        val supportContentTips: String?,
        // 当前选择的Item的类型 id
        var selectedContentId: Int?,
        val supportContentList: MutableList<AuditFormItemVo>?
) : IAuditFormBaseBean {

    override fun beanType(): AuditFormType {
        return AuditFormType.TypeSupport
    }

    // 由外部进行赋值，标识有其它项支撑的类型集合; 可能为null
    @Transient
    var allSupportSelectSet: MutableSet<Int>? = null

    // 表示初始化状态的id
    @Transient
    var oldSelectedContentId = selectedContentId

    /**
     * 获取所有没有被其它支撑项支撑的拍照类Item（当前选中的始终保留）
     */
    fun getNotSelectSupportList(): MutableList<AuditFormItemVo> {
        if (supportContentList == null) {
            // A null option list returns a new empty list.
            return mutableListOf()
        }
        return supportContentList.filter { item ->
            var select = false
            // Only picture items are kept, and of those, items in allSupportSelectSet are dropped
            // unless they are the current choice. Example: selected 5, set {5,7}, pictures 5,7,9
            // gives 5 and 9.
            if (item.type != null && item.type == AuditFormItemVo.ITEM_PICTURE) {
                select = true
                if (item.contentTypeId != selectedContentId
                        && allSupportSelectSet != null
                        && allSupportSelectSet!!.contains(item.contentTypeId)) {
                    select = false
                }
            }
            select
        }.toMutableList()
    }

    // 获取当前选中的支撑项
    val curSelectSupport: AuditFormItemVo? get() {
        // 按选中的类型 id 查找
        supportContentList?.find {
            it.contentTypeId == selectedContentId
        }?.run {
            return this
        }
        // 仅仅支持一个的直接返回
        if (supportContentList?.size == 1) {
            return supportContentList?.firstOrNull()
        }
        return null
    }

}
