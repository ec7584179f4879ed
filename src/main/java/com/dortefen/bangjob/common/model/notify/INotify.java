/*
 * Callback through which NotifyDispatchComponent hands a filled NotifyEntity to registered
 * listeners.
 */
package com.dortefen.bangjob.common.model.notify;

public interface INotify {
    /**
     * 回调
     */
    void notify(NotifyEntity notifyEntity);
}
