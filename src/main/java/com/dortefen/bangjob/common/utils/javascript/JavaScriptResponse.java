package com.dortefen.bangjob.common.utils.javascript;

import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;

/**
 * Native回给H5的结果，按指令的sessionId回传
 */
public class JavaScriptResponse {

    private final JavaScriptUtils javaScriptUtils;

    private final JSCmdReq jsCmdReq;

    public JavaScriptResponse(JavaScriptUtils javaScriptUtils, JSCmdReq jsCmdReq) {
        this.javaScriptUtils = javaScriptUtils;
        this.jsCmdReq = jsCmdReq;
    }

    public void write(String result) {
        javaScriptUtils.sendCmdToWebPage(jsCmdReq.getSessionId(), result);
    }
}
