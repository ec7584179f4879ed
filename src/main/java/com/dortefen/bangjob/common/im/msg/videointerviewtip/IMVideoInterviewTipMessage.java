package com.dortefen.bangjob.common.im.msg.videointerviewtip;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本方插入的视频面试提示（zcm_video_tip_message），文字由提示行自己给出
 */
public class IMVideoInterviewTipMessage extends BaseIMMessage {

    public IMVideoInterviewTipMessage() {
        super("zcm_video_tip_message");
    }

    @Override
    protected void parseFromJson(JSONObject jsonObject) throws JSONException {
    }

    @Override
    protected void parseToJson(JSONObject jsonObject) throws JSONException {
    }

    @Override
    protected String getDescription() {
        return "[视频面试]";
    }
}
