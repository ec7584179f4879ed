package com.dortefen.jobb.audit.airoom.bean

/**
 * 审核完成检测
 */
class AuditCompleteCheck(
        var isAllSubmitted: Boolean? = null,// 任务是否在后端节点提交

        var detainData: DetainData? = null,// 非空代表需要挽留
)
