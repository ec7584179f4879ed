package com.dortefen.client.framework.component.trace.trigger;

public interface CFTrigger {

    /**
     * 注册监听器
     */
    void register();

    /**
     * 触发器的名字，CFTriggerManager 以此为键
     */
    String getName();

    void setTriggerListener(CFTriggerListener listener);
}
