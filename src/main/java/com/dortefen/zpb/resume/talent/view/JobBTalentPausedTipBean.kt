/*
 * Carries the tip title, button label and URL; a null isShow counts as not shown.
 */
package com.dortefen.zpb.resume.talent.view

data class JobBTalentPausedTipBean(
    @JvmField val isShow: Boolean? = false,
    @JvmField val tipTitle: String?,
    @JvmField val btnTitle: String?,
    @JvmField val btnUrl: String?
){
    fun shouldShow() = isShow == true
}
