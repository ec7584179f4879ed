/*
 * Holds one answer's text with coordinates, which default to 0.0 when not given.
 */
package com.dortefen.jobb.audit.vo.formbean

/**
 * 描述：实勘基本上属于一类问题，就包含一个填写内容，逻辑单一
 */
data class AuditFormContentItemVO(
        @JvmField
        val content: String?,
        @JvmField
        val longitude: Double = 0.0,
        @JvmField
        val latitude: Double = 0.0
) {
    constructor(content: String?) : this(content, 0.0, 0.0)
}
