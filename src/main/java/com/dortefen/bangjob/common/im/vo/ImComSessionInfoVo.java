package com.dortefen.bangjob.common.im.vo;

import android.text.TextUtils;

import com.dortefen.bangjob.common.im.refer.ReferBean;
import com.dortefen.client.core.utils.JsonUtils;

import java.io.Serializable;

/**
 * 聊天会话信息：对方id、身份来源、自己的来源和邀约引用，以json串随FriendInfo.sessionInfo传递
 */
public class ImComSessionInfoVo implements Serializable {
    private String toChatId;
    private int toSource;
    private int senderSource;
    private ReferBean.InvitationBean invitation;

    /**
     * 空串或解析失败返回null
     */
    public static ImComSessionInfoVo parseSessionJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonUtils.getDataFromJson(json, ImComSessionInfoVo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getToChatId() {
        return toChatId;
    }

    public void setToChatId(String toChatId) {
        this.toChatId = toChatId;
    }

    public int getToSource() {
        return toSource;
    }

    public void setToSource(int toSource) {
        this.toSource = toSource;
    }

    public int getSenderSource() {
        return senderSource;
    }

    public void setSenderSource(int senderSource) {
        this.senderSource = senderSource;
    }

    public ReferBean.InvitationBean getInvitation() {
        return invitation;
    }

    public void setInvitation(ReferBean.InvitationBean invitation) {
        this.invitation = invitation;
    }
}
