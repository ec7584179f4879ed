package com.dortefen.loginsdk.sheet

/**
 * Holds the message, buttons and contact-service flag a sheet displays.
 */
data class WLoginSecuritySheetContent(
    val message: String,
    val buttons: List<WLoginSecuritySheetButton>,
    val showsContactService: Boolean
)
