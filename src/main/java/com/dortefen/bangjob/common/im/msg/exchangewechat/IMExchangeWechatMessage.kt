package com.dortefen.bangjob.common.im.msg.exchangewechat

import com.dortefen.bangjob.common.im.msg.AbstractMessage

/**
 * 聊天页上的交换微信卡片
 */
class IMExchangeWechatMessage(val exchangeWechatMsg: IMExchangeWechatMsg?) : AbstractMessage()
