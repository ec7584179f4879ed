package com.dortefen.jobb.audit.airoom.bean

/**
 * 挽留数据
 */
class DetainData(var showTitle: String?  = null,// 标题
                 var showText: String? = null,// 挽留文案
                 var colorText: List<String>? = null,// 颜色的文本["要将详情","改成工作描述"]
                 var negativeBt: String? = null,// 挽留按钮文案
                 var positiveBt: String? = null,// 关闭按钮文案
)
