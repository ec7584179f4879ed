/*
 * An Event that carries only an action string, returned unchanged by action().
 */
package com.dortefen.jobb.information.utils.rxbus;

/**
 * 空事件。
 */
public class EmptyEvent implements Event {
    private String mAction;

    public EmptyEvent(String action) {
        mAction = action;
    }

    @Override
    public String action() {
        return mAction;
    }
}
