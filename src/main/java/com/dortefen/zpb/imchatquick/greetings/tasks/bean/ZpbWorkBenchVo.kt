/*
 * Holds workbench data plus two string flags, tested by exact string match.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks.bean

data class ZpbWorkBenchVo(
    var oldWorkbenchNew: ChatWorkBenchBean? = null,

    var status: String? = null,
    var gray: String? = null,
) {
    /**
     * A null status gives false.
     */
    fun isOldTalentState(): Boolean = "3" == status
    fun isGray(): Boolean = "0" == gray
}
