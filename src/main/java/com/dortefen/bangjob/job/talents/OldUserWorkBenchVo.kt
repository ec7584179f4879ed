package com.dortefen.bangjob.job.talents

/**
 * 老版工作台
 */
data class OldUserWorkBenchVo(
    var leftTopText: String? = null,
    var actionType: String? = null,
    var rightTopButton: RightTopButtonDTO? = null
) {

    data class RightTopButtonDTO(
        var icon: String? = null,
        var url: String? = null
    )

    data class SimpleButtonDTO(
        var icon: String? = null,
        var text: String? = null
    )

    enum class CardStyle {
        BLACK, WHITE
    }
}
