package com.dortefen.zpb.imchatquick.vo

/**
 * 向求职者反馈状态的反馈内容
 */
class FeedbackSendMsg(
    var intervieweable: String?,//可以面试
    var inappropriate: String?//不合适
) {

}
