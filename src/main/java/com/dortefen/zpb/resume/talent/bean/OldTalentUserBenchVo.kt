package com.dortefen.zpb.resume.talent.bean

import com.dortefen.hrg.utils.json.JsonUtils

/**
 * 老人才类型工作台接口返回
 */
data class OldTalentUserBenchVo(
        var id: String? = null,
        var title: String? = null,
        var subTitle: String? = null,
        var action: String? = null,
        var leftTopText: String? = null,
        var showRtButton: Boolean = false,
        var resumeCount: Int? = null,
        var logParams: Any? = null,
        var topArea: TopAreaDTO? = null,
        var rightButton: RightButtonDTO? = null,
        var rightTopButton: RightTopButtonDTO? = null,
        var leftDownButton: ButtonDTO? = null,
        var rightDownButton: ButtonDTO? = null,
        var preCheckFailedDisplay: PreCheckFailedDTO? = null,
        var insurance: InsuranceLayoutVo? = null
) {
    val logParamStr: String
        get() = JsonUtils.toJson(logParams)?.toString() ?: ""

    data class TopAreaDTO(var recruitSucPr: Int? = null, var text: String? = null)

    data class RightButtonDTO(var type: Int = 0,
                              var text: String? = null,
                              var picList: MutableList<String>? = null,
                              var url: String? = null) {
        val isBtnType: Boolean
            get() = type == 1

        val isPicsType: Boolean
            get() = type == 3
    }

    data class RightTopButtonDTO(var icon: String? = null, var url: String? = null)

    data class ButtonDTO(var text: String? = null, var url: String? = null)

    data class PreCheckFailedDTO(var title: String? = null,
                                 var subTitle: String? = null,
                                 var button: ButtonDTO? = null,
                                 var insurance: InsuranceTipsVo? = null)
}
