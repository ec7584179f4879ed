/*
 * Groups sub-templates under one greeting type and reports whether any of them is checked.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks.bean

/**
 *  一级数据是greetingType
 *  greetingTypeName ：显示
 *  subtemplate 二级数据
 */
data class Template(
    val greetingType: Int,
    val greetingTypeName: String?,
    val subTemplates: List<SubTemplate>?
) {
    /** 是否有子模板被选中 */
    fun isSelected(): Boolean {
        // A null or empty list yields false.
        return subTemplates?.any { it.isChecked() } == true
    }
}
