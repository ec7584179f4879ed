package com.dortefen.bangjob.common.im.msg.video;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 视频文件消息
 */
public class VideoMessage extends AbstractMessage {
}
