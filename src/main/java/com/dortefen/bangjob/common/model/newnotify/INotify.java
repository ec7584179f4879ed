/*
 * Listener contract that NewNotify calls with each entity sent to a key it registered.
 */
package com.dortefen.bangjob.common.model.newnotify;

/**
 * 通知消息回调接口
 *
 */
public abstract interface INotify {
    public abstract void notifyCallback(NotifyEntity entity);
}
