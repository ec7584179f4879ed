package com.dortefen.bangjob.job.mainmsg.talklistpage.item;

import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;

/**
 * 会话列表的一行：单聊会话或助手入口
 */
public abstract class BaseTalkItemVO implements ExposureBaseItem {

    public enum Type {
        TALK, ASSISTANT
    }

    private long showTime;

    public abstract Type talkType();

    public abstract int getUnreadNumber();

    @Override
    public void setShowTime(long time) {
        showTime = time;
    }

    @Override
    public long getShowTime() {
        return showTime;
    }

    @Override
    public Object getItemObj() {
        return this;
    }

    @Override
    public String resumeId() {
        return "";
    }

    @Override
    public String seriesId() {
        return "";
    }
}
