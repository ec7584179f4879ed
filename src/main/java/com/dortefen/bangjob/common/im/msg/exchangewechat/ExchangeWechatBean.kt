package com.dortefen.bangjob.common.im.msg.exchangewechat

/**
 * Every field is nullable, so keys missing from the response leave fields null. Flags such as
 * hideBweChat and hideBPhone are strings, not booleans.
 */
class ExchangeWechatBean(
    var code: Int?, //协议返回状态
    var msg: String?, //后端返回的错误信息
    var recordId: String?, //换微后台记录
    var tips: String?,
    var title: String?, //大标题
    var content: String?, //具体内容
    var btntext: String?, //按钮文字
    var jumpUrl: String?,
    val hideBweChat: String?, //是否隐藏B看微信
    val title1: String?, //左边标题 换微弹窗
    val title2: String?, //右边标题 换微弹窗
    val text: String?, //底部提示
    val linkText: String?, //链接文案
    val linkUrl: String?, //链接跳转
    val bweChat: String?, //B的微信号
    val leftBtnText: String?, //左侧按钮
    val rightBtnText: String?, //右侧按钮
    val hideBPhone: String?, //是否隐藏B的手机号
    val phone: String?, //B的手机号
    var exchangeRole: Int?, //换微角色
)
