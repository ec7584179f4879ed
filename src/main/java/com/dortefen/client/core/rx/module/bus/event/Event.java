package com.dortefen.client.core.rx.module.bus.event;

/**
 * 总线事件，action 为事件名
 */
public interface Event {
    String action();
}
