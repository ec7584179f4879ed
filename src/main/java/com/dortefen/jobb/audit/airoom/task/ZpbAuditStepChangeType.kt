package com.dortefen.jobb.audit.airoom.task

/**
 * How the flow moves between audit steps, as each constant's comment names.
 */
enum class ZpbAuditStepChangeType {
    NEXT,               //下一步
    SKIP,               //跳过
    BACK,               //后退
    JUMP                //跳转
}
