/*
 * Extension wrappers on a nullable IMChatBean that forward to MessageReadStatusHelper, so a null
 * receiver reaches the helper's own null checks.
 */
@file:JvmName("MessageReadStatusHelperKt")

package com.dortefen.bangjob.common.im.helper

import com.dortefen.bangjob.common.im.vo.IMChatBean

/**
 * 判断将列表页最后一条信息的发送为送达还是已读成功
 *
 * @receiver IMChatBean
 * @return [SendMsgStatus]
 */
fun IMChatBean?.parserLastSendMsgStatus():SendMsgStatus{
    return MessageReadStatusHelper.parserLastSendMsgStatus(this)
}

/**
 * 核查当前记录的读取状态
 *
 * @receiver IMChatBean
 */
fun IMChatBean?.checkRecordReadStatus(){
    MessageReadStatusHelper.checkRecordReadStatus(this)
}
