package com.dortefen.client.share.core.subscribe;

/**
 * 订阅者：接收分享/授权通道上的消息
 */
public interface Subscriber {
    void onReceive(SubscribeEntity entity);
}
