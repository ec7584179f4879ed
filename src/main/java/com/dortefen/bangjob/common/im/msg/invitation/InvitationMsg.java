package com.dortefen.bangjob.common.im.msg.invitation;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

/**
 * 职位/面试邀请卡片；jsonText 为卡片内容（JobInvitationVO 的 json），type 1 为面试邀请，0 为职位卡片
 */
public class InvitationMsg extends AbstractMessage {

    private String jsonText;
    private int type;

    public String getJsonText() {
        return jsonText;
    }

    public void setJsonText(String jsonText) {
        this.jsonText = jsonText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
