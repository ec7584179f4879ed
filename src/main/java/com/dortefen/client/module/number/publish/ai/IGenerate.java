/*
 * Contract for a generate step: set the pre-data and the callback, then call roll().
 */
package com.dortefen.client.module.number.publish.ai;

public interface IGenerate<T> {

    void roll();  // 第二步骤：开始生成

    void setGenerateCallBack(IGenerateCallback callback);
    void setPreData(T preGenerateVo);
}
