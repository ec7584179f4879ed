/*
 * Called when the user cancels after a request has failed.
 */
package com.dortefen.client.module.number.publish.Interface;

/**
 * 请求出错点击取消
 */
public interface IBusyCancelCallback {

    void cancel();
}
