package com.dortefen.jobb.audit.airoom.view.auxiliary

/**
 * 辅助材料选择弹窗的核心数据类
 * @param title 弹窗主标题
 * @param subtitle 副标题
 * @param supportReason 支持理由描述
 * @param options 可选的材料选项列表
 * @param skipButtonText “跳过”按钮文本
 * @param confirmButtonText “确认”按钮文本
 * @param onSkipClickListener "跳过"按钮的点击回调
 * @param onConfirmClickListener 确认按钮的点击回调
 */
data class AuxiliaryMaterialSelectionData(
    val title: String? = "选择辅助材料",
    val subtitle: String? = "请从如下九种辅助材料中选择一种",
    val supportReason: String? = null,
    val options: List<AuxiliaryMaterialOption> = emptyList(),
    val skipButtonText: String? = "跳过",
    val confirmButtonText: String? = "确认",
    val onSkipClickListener: (() -> Unit)? = null,
    val onConfirmClickListener: ((option: AuxiliaryMaterialOption?) -> Unit)? = null
)
