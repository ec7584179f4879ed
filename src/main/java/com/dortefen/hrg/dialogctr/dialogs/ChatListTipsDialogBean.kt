/*
 * Holds the display and trace data for the chat list tips dialog.
 */
package com.dortefen.hrg.dialogctr.dialogs

data class ChatListTipsDialogBean(
    val primaryText: String?,
    val btnAText: String?,
    val btnAUrl: String?,
    val btnBText: String?,
    val btnBUrl: String?,
    val scene: String?
)
