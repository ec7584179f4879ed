/*
 * Holds data for a chat workbench entry: titles, a help link, an optional right button, an action,
 * an id, log parameters and optional insurance details.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks.bean

import com.dortefen.hrg.utils.json.JsonUtils

data class ChatWorkBenchBean(var title: String? = null,
                             var subTitle: String? = null,
                             val helpUrl: String? = null,
                             var rightButton: RightButtonDTO? = null,
                             var action: String? = null,
                             var id: String? = null,
                             var logParams: Any?,
                             var insurance: Insurance? = null) {
    /**
     * Turns logParams into JSON text again on each read, and gives an empty string when that
     * conversion yields null.
     */
    val logParamStr: String
        get() = JsonUtils.toJson(logParams)?.toString() ?: ""
}
