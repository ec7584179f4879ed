/*
 * Receives the outcome of a pre-generate step: its success bean or the failure it raised.
 */
package com.dortefen.client.module.number.publish.ai;

import com.dortefen.client.module.number.publish.ai.vo.IPreSuccessBean;

/**
 * @Description: 预生成
 */
public interface IPreGenerateCallback {

    void preSuccess(IPreSuccessBean data);

    void preFail(Throwable msg);
}
