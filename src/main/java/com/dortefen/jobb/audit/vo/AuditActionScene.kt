/*
 * Enumerates survey page scenes, each pairing a scene key with a readable description.
 */
package com.dortefen.jobb.audit.vo

/**
 * 描述：业务流程的实勘页面场景枚举
 *
 */
enum class AuditActionScene(
        /**
         * 场景
         */
        var sceneName: String,
        /**
         * 场景描述
         */
        var sceneDesc: String) {

    SCENE_AUDIT_EDIT("auditEditPage", "实勘表单页")
}
