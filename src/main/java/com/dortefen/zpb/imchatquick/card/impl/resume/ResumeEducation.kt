package com.dortefen.zpb.imchatquick.card.impl.resume

/**
 *  教育经历
 */
data class ResumeEducation(val schoolName: String?, val graduateTime: String?, val major: String?)
