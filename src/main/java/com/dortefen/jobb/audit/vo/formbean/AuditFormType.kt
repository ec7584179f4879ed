package com.dortefen.jobb.audit.vo.formbean

/**
 * 表单表单Item的Type
 */
enum class AuditFormType {
    // 地址类型
    TypeAddress,
    // 内容的支撑项
    TypeSupport,
    // 常规类型
    TypeNormal
}
