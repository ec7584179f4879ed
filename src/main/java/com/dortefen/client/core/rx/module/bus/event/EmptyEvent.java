package com.dortefen.client.core.rx.module.bus.event;

/**
 * 只有事件名，没有附带数据
 */
public class EmptyEvent implements Event {

    private final String action;

    public EmptyEvent(String action) {
        this.action = action;
    }

    @Override
    public String action() {
        return action;
    }
}
