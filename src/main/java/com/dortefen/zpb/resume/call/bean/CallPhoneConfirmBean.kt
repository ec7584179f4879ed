/*
 * Mutable display texts, phone number and button labels. Only phoneType has no default and must be
 * passed on construction.
 */
package com.dortefen.zpb.resume.call.bean

data class CallPhoneConfirmBean(
    var title: String? = "",
    var subTitle: String? = "",
    var phone: String? = "",
    var phoneType: Int?,
    var descContent: String? = "",
    var leftContent: String? = "",
    var leftAction: String? = "",
    var rightContent: String? = "",
    var leftBtn: String? = "",
    var rightBtn: String? = "",
) {

    /**
     * Int codes for phone kinds, of the same type as phoneType.
     */
    companion object {
        const val PHONE_TYPE_REAL: Int = 0
        const val PHONE_TYPE_MASK: Int = 1
        const val PHONE_TYPE_PROTECT: Int = 2
    }

}
