/*
 * Bus event that carries an action and a string-keyed map of arbitrary values. The constructor
 * keeps the map reference it is given, and `getMap` returns that same reference, so sender and
 * receiver share one map.
 */
package com.dortefen.bangjob.common.rx.bus.event;

import java.util.Map;

/**
 * 在特定情况下，实现多重的键值对的来实现
 */
public class MultiEvent implements Event {
    private String action;
    private Map<String, Object> map;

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
