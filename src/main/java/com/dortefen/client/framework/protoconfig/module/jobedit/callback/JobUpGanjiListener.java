package com.dortefen.client.framework.protoconfig.module.jobedit.callback;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

/**
 * 职位上架结果
 */
public interface JobUpGanjiListener {
    void jobUpGanjiSuccess(Wrapper02 result);

    void jobUpGanjiFailed();
}
