package com.dortefen.jobb.audit.airoom.view.auxiliary

/**
 * 单个辅助材料选项数据类
 * @param id 选项的唯一标识
 * @param name 选项的显示名称
 * @param isPreviouslySelected 是否为历史已选项 (true则禁用)
 */
data class AuxiliaryMaterialOption(
    val id: Int,
    val name: String,
    val isPreviouslySelected: Boolean
)
