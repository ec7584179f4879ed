/*
 * Holds one mark reason picked for a resume, with free text in otherReason for reason id 11; the
 * shared `empty` instance stands for no reason chosen.
 */
package com.dortefen.zpb.resume.helper.mark

data class MarkReasonBean(
    var reasonId: Int? = null, var reasonName: String? = null,
    var reasonType: Int? = null, var reasonTypeDesc: String? = null
) {

    // 其他原因 reasonId = 11
    var otherReason: String? = null

    override fun toString(): String {
        return "MarkReasonBean(reasonId=$reasonId, reasonName=$reasonName, otherReason=$otherReason, isOtherReason=${isOtherReason()})"
    }

    private var _isEmpty: Boolean = false
    val isEmpty: Boolean get() = _isEmpty

    fun isOtherReason(): Boolean {
        return this.reasonId == OTHER_REASON_ID
    }

    companion object {

        const val OTHER_REASON_ID = 11

        /**
         * Only this instance has isEmpty true, because _isEmpty is private and set nowhere else; a
         * new MarkReasonBean() with all nulls, or a copy(), still reports false.
         */
        val empty: MarkReasonBean = MarkReasonBean().apply { _isEmpty = true }
    }
}
