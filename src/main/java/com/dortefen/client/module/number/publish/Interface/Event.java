package com.dortefen.client.module.number.publish.Interface;

/**
 * 消息总线上的事件，订阅方按action过滤
 */
public interface Event {
    String action();
}
