/*
 * Listener for a generate run: intermediate values, a final value, or a failure.
 */
package com.dortefen.client.module.number.publish.ai;

/**
 * @Description: 生成监听
 */
public interface IRollListener<T> {

    void fail(Throwable throwable);

    void success(T bean);

    void process(T vo);
}
