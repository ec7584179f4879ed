/*
 * Holds the fields of a business guide bottom sheet and builds them from a router packet. Only
 * packets whose type is 0 or 1 produce an instance, and every other field is an optional string
 * passed through as read.
 */
package com.dortefen.bangjob.job.dialog

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket

/**
 * 商业引导位弹框数据模型
 */
data class BGuideDialogData(val type: Int, val bg: String? = null, val cardBg: String? = null,
                            val titleimg: String? = null, val content: String? = null, val bestPrice: String? = null,
                            val oldPrice: String? = null, val validity: String? = null, val btnText: String? = null,
                            val btnActionParams: String? = null, val traceData: String? = null) {
    /**
     * Type 0 selects the variant that shows content, prices and validity, while type 1 hides them.
     */
    fun isBestType(): Boolean {
        return type == 0
    }
    companion object {
        @JvmStatic
        fun buildFromPacket(packet: ZPRouterPacket): BGuideDialogData? {
            // A missing type reads as -1, which fails the check below and yields null.
            val type = packet.dataOptInt("type", -1)
            if (type == 0 || type == 1) {
                return BGuideDialogData(type,
                        packet.dataOptString("bg"),
                        packet.dataOptString("cardBg"),
                        packet.dataOptString("titleimg"),
                        packet.dataOptString("content"),
                        packet.dataOptString("bestPrice"),
                        packet.dataOptString("oldPrice"),
                        packet.dataOptString("validity"),
                        packet.dataOptString("btnText"),
                        packet.dataOptString("btnActionParams"),
                        packet.dataOptString("traceData"))
            }
            return null
        }
    }
}
