/*
 * Encodes message-page tabs as three-digit codes: a group base of 100, 200 or 300 plus 10 per
 * sub-tab, so CODE_INTENT_CALL_PHONE is 200 + 40 = 240, and dividing any code here by 100 gives
 * its group.
 */
package com.dortefen.client.framework.protoconfig.module.bangjob;

/**
 * 消息页面code
 */
public @interface MsgPageCode {
    /**
     * 消息
     */
    int CODE_CHAT = 100;
    int CODE_CHAT_ALL = CODE_CHAT + 10;
    int CODE_CHAT_INTERVIEW = CODE_CHAT + 20;

    /**
     * 意向
     */
    int CODE_INTENT = 200;
    int CODE_INTENT_DELIVERY = CODE_INTENT + 10;//投递
    int CODE_INTENT_INTERESTED = CODE_INTENT + 20;//感兴趣
    int CODE_INTENT_RECOMMEND = CODE_INTENT + 30;//推荐
    int CODE_INTENT_CALL_PHONE = CODE_INTENT + 40;//拨打电话
    int CODE_INTENT_DOWNLOAD_RESUME = CODE_INTENT + 50;//下载简历

    /**
     * 面试
     */
    int CODE_INTERVIEW = 300;
    int CODE_INTERVIEW_AGREE = CODE_INTERVIEW + 10;
    int CODE_INTERVIEW_COMPLETE = CODE_INTERVIEW + 20;
    int CODE_INTERVIEW_AI_VIDEO = CODE_INTERVIEW + 30;
}
