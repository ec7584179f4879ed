package com.dortefen.client.share.core.subscribe;

/**
 * 通道上的一条消息：来源动作及其数据
 */
public class SubscribeEntity {
    private final String action;
    private final Object data;

    public SubscribeEntity(String action, Object data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}
