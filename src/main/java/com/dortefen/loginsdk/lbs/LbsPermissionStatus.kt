package com.dortefen.loginsdk.lbs

/**
 * 定位权限当前状态。
 */
enum class LbsPermissionStatus {
    /** 当前可直接获取定位。 */
    GRANTED,
    /** 当前可触发系统授权弹窗。 */
    REQUESTABLE,
    /** 当前不可请求，且无法通过本流程重新拿到授权。 */
    DENIED
}
