package com.dortefen.bangjob.common.im.msg.universalcard2;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 聊天页中的通用卡片2：type 0 为职位卡片，1 为数字人视频面试卡片
 */
public class UnCard2Message extends AbstractMessage {

    private UniversalCard2Vo vo;
    private int type;

    public UniversalCard2Vo getVo() {
        return vo;
    }

    public void setVo(UniversalCard2Vo vo) {
        this.vo = vo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
