package com.dortefen.bangjob.common.im.helper

/**
 * 发送消息状态
 */
enum class SendMsgStatus {
    //送达
    DELIVERY,
    //已读
    READ,
    //送达且多次已读
    BOTH_READ,
    //无标识
    NONE
}
