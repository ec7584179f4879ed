package com.dortefen.bangjob.common.im.msg.videointerviewtip;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 聊天页中的视频面试提示
 */
public class VideoInterviewTipMessage extends AbstractMessage {
}
