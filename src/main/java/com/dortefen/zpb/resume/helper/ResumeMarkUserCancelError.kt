package com.dortefen.zpb.resume.helper

/**
 * 用户在标记时取消
 */
@Deprecated("已弃用,请使用 com.dortefen.zpb.resume.helper.mark.MarkHelper")
class ResumeMarkUserCancelError : RuntimeException() {
}
