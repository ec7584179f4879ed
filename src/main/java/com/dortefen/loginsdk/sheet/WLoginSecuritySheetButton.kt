/*
 * Pairs a displayed button title with the guide item it represents.
 */
package com.dortefen.loginsdk.sheet

import com.dortefen.loginsdk.model.loginguide.LoginGuideItemBean

data class WLoginSecuritySheetButton(
    val title: String,
    val guideItem: LoginGuideItemBean,
)
