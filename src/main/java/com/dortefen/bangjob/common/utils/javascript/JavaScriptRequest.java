package com.dortefen.bangjob.common.utils.javascript;

import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;

/**
 * H5发给Native的指令
 */
public class JavaScriptRequest {

    private final JSCmdReq jsCmdReq;

    public JavaScriptRequest(JSCmdReq jsCmdReq) {
        this.jsCmdReq = jsCmdReq;
    }

    public String getCmd() {
        return jsCmdReq.getCmd();
    }

    public Object getParams() {
        return jsCmdReq.getObject();
    }
}
