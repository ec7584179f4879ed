package com.dortefen.zpb.imchatquick.card.impl.resume

/**
 *  职业信息
 */
data class ResumeLastWork(val companyName: String?, val positionName: String?, val positionTime: String?)
