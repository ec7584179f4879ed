/*
 * A data class that holds reply-rate values. isDefault is true only when all four fields are null,
 * as in a freshly built instance.
 */
package com.dortefen.zpb.imchatquick.resprate

data class RespRateData(
    var replyRate: Int? = null,
    var replyRateContent: String? = null,
    var replyRatePopup: String? = null,
    var needReplyCount: Int? = null,
    ) {
    val isDefault: Boolean
        get() = this.replyRate == null &&
                this.replyRateContent == null &&
                this.replyRatePopup == null &&
                this.needReplyCount == null
}
