package com.dortefen.jobb.audit.airoom.bean

/**
 * 退房来源（不要插入和修改矩角标编码枚举）
 */
enum class AiRoomExitSource {
    /**
     * Ordinals follow declaration order, so a new source belongs at the end to keep existing
     * ordinals unchanged.
     */
    ROOM_CONFIG_NULL,           // roomCfg null
    INIT_COMPONENTS_FAILED,     // 组件初始化失败（已经在新房间）
    TASK_INVALID,               // 任务id无效
    QUIT_ROOM_EVENT,            // 监听到退房事件

    AUDIT_PASSED,               // 审核通过
    USER_RESERVE_MANUAL,        // 用户主动选择预留人工
    USER_FORCE_EXIT,            // 用户主动强制退房
    AUDIT_CHECK_EXCEPTION,      // 审核检查异常

    AI_DETAIN_TIMEOUT_CONFIRM,  // AI 挽留超时，用户选择转人工并退房
    AI_DETAIN_TIMEOUT_CLOSE,    // AI 挽留超时，用户在挽留页面直接关闭
    NETWORK_DISCONNECTED,       // 本地网络断开
    ACCOUNT_KICK_OFF,           // 账号被挤退
    ACCOUNT_TOKEN_INVALID,      // 账号token失效
}
