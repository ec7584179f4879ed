/*
 * Holds greeting template settings: tip texts, on/off flags and a template list, with helpers that
 * read them.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks.bean

/**
 * 招呼语模板数据
 */
data class GreetTemplate(
        /**
         * 招呼语提示文案
         */
        val greetingTip: String?,
        val randomConfigText: String?,
        val sendCardText: String?,

        val randomGreeting: Int,
        val sendCard: Int,
        val templates: List<Template>?
) {
    /**
     * Only the value 1 counts as on, so 0, 2 or any other value means off.
     */
    fun isOpenRandom(): Boolean {
        return randomGreeting == 1
    }

    fun isOpenSendCard(): Boolean {
        return sendCard == 1
    }

    /**
     * Gives the greetingType of the first selected template, or null when the list is null or
     * nothing is selected.
     */
    fun findSelectTempType(): Int? {
        return templates?.find { it.isSelected() }?.greetingType
    }
}
