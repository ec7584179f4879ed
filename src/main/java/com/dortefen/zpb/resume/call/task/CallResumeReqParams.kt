package com.dortefen.zpb.resume.call.task

//拨打电话列表接口参数
data class CallResumeReqParams(
    val orderId: String? = null, //订单Id
    val callType: Int, //拨打类型
    val infoId: String, // 职位id
    val page: Int,
    val size: Int
)
