package com.dortefen.bangjob.job.mainmsg.talklistpage.item;

/**
 * 助手入口行（消息流），点开后未读清零
 */
public abstract class BaseAssistantTalkItemVO extends BaseTalkItemVO {

    protected int unreadNumber;

    @Override
    public Type talkType() {
        return Type.ASSISTANT;
    }

    @Override
    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void cleanUnRead() {
        unreadNumber = 0;
    }
}
