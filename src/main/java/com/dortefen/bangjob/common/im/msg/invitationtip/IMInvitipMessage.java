package com.dortefen.bangjob.common.im.msg.invitationtip;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本方插入的邀请面试提示（zcm_invite_tip），文字由提示行自己给出
 */
public class IMInvitipMessage extends BaseIMMessage {

    public IMInvitipMessage() {
        super("zcm_invite_tip");
    }

    @Override
    protected void parseFromJson(JSONObject jsonObject) throws JSONException {
    }

    @Override
    protected void parseToJson(JSONObject jsonObject) throws JSONException {
    }

    @Override
    protected String getDescription() {
        return "[邀请面试]";
    }
}
