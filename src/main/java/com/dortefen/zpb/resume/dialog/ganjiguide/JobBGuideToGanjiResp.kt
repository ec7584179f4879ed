/*
 * Pairs a popup flag, false by default, with optional guide data.
 */
package com.dortefen.zpb.resume.dialog.ganjiguide

data class JobBGuideToGanjiResp (
    val popupFlag: Boolean? = false,
    val data: JobBGuideToGanjiBean?
)
