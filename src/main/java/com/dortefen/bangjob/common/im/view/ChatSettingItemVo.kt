/*
 * Holds one chat settings row: its action, title and log parameters.
 */
package com.dortefen.bangjob.common.im.view

data class ChatSettingItemVo(
    val action: String? = null,
    val title: String? = null,
    val logParams: String? = null
)
