/*
 * Posts interview-related IM events onto the shared RxBus as SimpleEvent objects tagged with
 * IM_SIGNALING or IM_LOGOUT_SIGNALING. sendImEvent forwards a JSON string only after it parses as
 * a JSON object; anything else is logged and dropped without throwing.
 */
package com.dortefen.jobb.information.interfaces;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.utils.rxbus.SimpleEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: AI面试相关辅助类
 */
public class ZpBAiVideoHelper {

    public static final String TAG = "ZpBAiVideoHelper";


    /**
     * 聊天相关的框架事件
     */
    public interface ImSignalingType {
        String AIINVITE = "aiinvite";
        //AI面试-口语面试发送开场白语音文本
        String ZPB_AI_INTER_VOICE_OPENING_REMARK = "zpb_ai_inter_voice_opening_remark";
        //更新全局面试保专享入口等信息
        String ZPB_AI_INTER_VOICE_INFO_FOCUS_UPDATE = "zpb_ai_inter_voice_info_focus_update";
        // 是否开启自动开启自动化框架提示
        String ZPB_AI_INTER_AUTO_OPEN = "zpb_ai_inter_auto_open";
        //更新AI面试保状态
        String ZPB_AI_INTER_VOICE_PROMPT_STATUS = "zpb_ai_inter_voice_prompt_status";
    }

    public static final String IM_SIGNALING = "ai_interview_im_signaling";
    public static final String IM_LOGOUT_SIGNALING = "zpb_im_logout_signaling";

    /**
     * 面试宝相关的框架需要用到的im事件
     */
    public static void sendImEvent(String json) {
        try {
            // 仅校验是否为合法JSON
            new JSONObject(json);
            RxBus.getInstance().postEvent(new SimpleEvent<>(IM_SIGNALING, json));
        } catch (JSONException e) {
            Logger.e(TAG, "sendImEvent error = " + e.getMessage());
        }
    }

    public static void sendImLogoutEvent() {
        // The payload repeats the tag, so subscribers can react on the tag alone.
        RxBus.getInstance().postEvent(new SimpleEvent<>(IM_LOGOUT_SIGNALING, IM_LOGOUT_SIGNALING));
    }

}
