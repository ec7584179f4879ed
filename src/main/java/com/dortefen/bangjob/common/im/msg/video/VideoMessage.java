package com.dortefen.bangjob.common.im.msg.video;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 视频文件消息；tip 为聊天页显示的通话记录文字
 */
public class VideoMessage extends AbstractMessage {

    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
