/*
 * Pre-request result from which RollController takes its interval, time limit and data.
 */
package com.dortefen.client.module.number.publish.ai.vo;

public interface IPreSuccessBean<T> {
    int getMaxDuration();
    int getInterval();
    T getData();
}
