package com.dortefen.client.core.rx.module.bus.event;

import java.util.Map;

/**
 * 带多个键值对的事件
 */
public class MultiEvent implements Event {

    private final String action;
    private final Map<String, Object> map;

    public MultiEvent(String action, Map<String, Object> map) {
        this.action = action;
        this.map = map;
    }

    @Override
    public String action() {
        return action;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
