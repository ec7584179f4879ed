/*
 * Listener that receives a single progress value of type T through success.
 */
package com.dortefen.client.module.number.publish.ai;

/**
 * @Description: 进度监听
 */
public interface IProListener<T> {

    void success(T progress);
}
