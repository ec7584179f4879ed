package com.dortefen.bangjob.job.utils.permission;

/**
 * Result of checking one permission. The comment on each constant gives its meaning.
 */
enum Permissions {
    GRANTED, //权限被允许

    DENIED, //权限被拒绝

    NOT_FOUND //该权限找不到
}
