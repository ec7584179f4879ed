package com.dortefen.bangjob.common.rx.bus.event;

import com.dortefen.client.core.rx.module.bus.event.Event;

/**
 * 带列表位置与一个数据的事件
 */
public class PositionEvent<T> implements Event {

    private final String action;
    private final int position;
    private final T attachObj;

    public PositionEvent(String action, int position, T attachObj) {
        this.action = action;
        this.position = position;
        this.attachObj = attachObj;
    }

    @Override
    public String action() {
        return action;
    }

    public int getPosition() {
        return position;
    }

    public T getAttachObj() {
        return attachObj;
    }
}
