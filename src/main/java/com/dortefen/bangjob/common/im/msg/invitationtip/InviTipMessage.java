package com.dortefen.bangjob.common.im.msg.invitationtip;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 聊天页中的邀请面试提示，点击去发面试邀请
 */
public class InviTipMessage extends AbstractMessage {
}
