package com.dortefen.bangjob.common.im.msg.exchangewechat

/**
 * The reply to a rejected exchange; a missing key leaves its field null.
 */
class ExchangeWechatRejectBean(
    var code: Int?, //协议返回状态
    var msg: String?, //后端返回的错误信息
)
