package com.dortefen.client.module.number.publish.util.rxbus;

import com.dortefen.client.module.number.publish.Interface.Event;

/**
 * 只带action、不带数据的事件
 */
public class EmptyEvent implements Event {

    private final String mAction;

    public EmptyEvent(String action) {
        mAction = action;
    }

    @Override
    public String action() {
        return mAction;
    }
}
