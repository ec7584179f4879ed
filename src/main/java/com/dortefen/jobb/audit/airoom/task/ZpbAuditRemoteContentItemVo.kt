/*
 * Holds image content with coordinates that default to 0.0 when none are given.
 */
package com.dortefen.jobb.audit.airoom.task

import com.dortefen.jobb.audit.constant.Config

data class ZpbAuditRemoteContentItemVo(
    @JvmField val content: String?,
    @JvmField val longitude: Double = 0.0,
    @JvmField val latitude: Double = 0.0
) {
    constructor(content: String?) : this(content, 0.0, 0.0)

    /**
     * Recomputed through Config.getFullPicUrl on every read rather than stored.
     */
    val picContent: String
        get() = Config.getFullPicUrl(content)
}
