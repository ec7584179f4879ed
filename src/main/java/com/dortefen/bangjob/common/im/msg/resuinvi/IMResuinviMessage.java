package com.dortefen.bangjob.common.im.msg.resuinvi;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请投递简历卡片（zcm_invite_resume_card）：inviteInfo 为求职者信息（IMInviteVo）的 json 文本
 */
public class IMResuinviMessage extends BaseIMMessage {

    private String inviteInfo;

    public IMResuinviMessage() {
        super("zcm_invite_resume_card");
    }

    @Override
    protected void parseFromJson(JSONObject jsonObject) throws JSONException {
        inviteInfo = jsonObject.optString("inviteInfo");
    }

    @Override
    protected void parseToJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("inviteInfo", inviteInfo);
    }

    @Override
    protected String getDescription() {
        return "[简历]";
    }

    public String getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(String inviteInfo) {
        this.inviteInfo = inviteInfo;
    }
}
