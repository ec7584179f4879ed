/*
 * Holds one greeting template entry; only its checked flag can change.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks.bean

data class SubTemplate(
    var checked: Int,

    val greetingType: Int,
    val id: Int,
    val randomGreeting: Int,
    val sendcard: Int,

    val template: String?,
    val type: Int
) {
    /** checked 为 1 时表示选中 */
    fun isChecked(): Boolean {
        // Any value other than 1 counts as unchecked.
        return checked == 1
    }
}
