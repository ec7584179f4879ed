/*
 * Holds the sheet message, guide items defaulting to empty, and a contact-service flag.
 */
package com.dortefen.loginsdk.sheet

import com.dortefen.loginsdk.model.loginguide.LoginGuideItemBean

data class WLoginSecuritySheetState(
    val message: String?,
    val guideItems: List<LoginGuideItemBean> = emptyList(),
    val showsContactService: Boolean = false,
)
