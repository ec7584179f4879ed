/*
 * Event carrying only an action string, returned unchanged by action(), no payload.
 */
package com.dortefen.zpb.imchatquick.utils.rxbus;

/**
 * 无附带数据的事件
 */
public class EmptyEvent implements Event {
    private String mAction;

    public EmptyEvent(String action) {
        this.mAction = action;
    }

    @Override
    public String action() {
        return mAction;
    }
}
