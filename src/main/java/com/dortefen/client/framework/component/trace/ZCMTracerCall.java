package com.dortefen.client.framework.component.trace;

import com.dortefen.client.framework.zlog.trace.TraceMsg;

/**
 * 埋点旁听：注册到 ServiceProvider 后，每条 ZCMTrace 埋点都会回调
 */
public interface ZCMTracerCall {
    void onTrace(TraceMsg traceMsg);
}
