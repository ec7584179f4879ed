/*
 * Receives the final result of a generate step, its failure, or an in-progress reply.
 */
package com.dortefen.client.module.number.publish.ai;

/**
 * @Description: 生成回调
 */
public interface IGenerateCallback<T> {

    void generateSuccess(T data);

    void generateFail(Throwable throwable);

    void continueGenerate(Object msg);
}
