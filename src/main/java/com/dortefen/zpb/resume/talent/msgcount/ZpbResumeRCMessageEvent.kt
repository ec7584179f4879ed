package com.dortefen.zpb.resume.talent.msgcount

/**
 * @description: 人才找家中间页消息未读数
 */
data class ZpbResumeRCMessageEvent(
    //我的对话消息未读数
    var chatUnreadCount: Long = 0,

    //消息中心消息未读数
    var msgCenterUnreadCount: Long = 0
)
