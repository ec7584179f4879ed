package com.dortefen.client.framework.protoconfig.module.jobedit.callback;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

/**
 * 职位下架结果
 */
public interface JobDownGanjiListener {
    void jobDownGanjiSuccess(Wrapper02 result);
}
