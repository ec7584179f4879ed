package com.dortefen.hrg.lbscheck

/**
 * 位置校验结果，isFinish 为 true 时业务可继续
 */
data class LBSResultData(
    val sceneId: Int,
    val isFinish: Boolean,
    val lbsToken: String? = null,
    val lon: Double = 0.0,
    val lat: Double = 0.0,
    //上报的事件类型，见 LBSChecker.ERR_*
    val errCode: Int = LBSChecker.ERR_NONE,
    val extData: Map<String, Any?>? = null,
)
