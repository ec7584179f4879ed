/*
 * Pairs a chat user with an integer operation type, both set at construction.
 */
package com.dortefen.zpb.imchatquick.vo

class ChatUserOpVO {

    var opType: Int = 0 //操作类型
    var userVO: ChatUserVO //关联用户

    constructor(opType: Int, userVO: ChatUserVO) {
        this.opType = opType
        this.userVO = userVO
    }
}
