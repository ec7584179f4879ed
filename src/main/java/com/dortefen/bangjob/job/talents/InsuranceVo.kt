package com.dortefen.bangjob.job.talents

/**
 * 工作台保险提示
 */
data class InsuranceVo(
    var insuranceTip: String? = null,
    var insuranceDes: String? = null,
    var insuranceAction: String? = null,
    var hasArrow: Int = 0
)
