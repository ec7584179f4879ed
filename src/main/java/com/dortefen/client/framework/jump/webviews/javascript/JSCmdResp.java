/*
 * Value object for a reply to a page command. toString renders it as a javascript: URL that calls
 * the page's response function with the session id and the Base64-encoded command text.
 */
package com.dortefen.client.framework.jump.webviews.javascript;

import com.dortefen.client.core.utils.Base64.Base64;

import java.util.Locale;

public class JSCmdResp {

    private static final String JS_CMD = "javascript:%s('%s','%s')";
    public static final int TYPE_ZCM = 0;

    private String sessionId;
    private String cmd;
    private int type = TYPE_ZCM;


    public JSCmdResp(String sessionId, String cmd) {
        this.sessionId = sessionId;
        this.cmd = cmd;
    }

    public JSCmdResp(String sessionId, String cmd, int type) {
        this.sessionId = sessionId;
        this.cmd = cmd;
        this.type = type;
    }

    private String getCallBackFunctionName() {
        // Type 0 selects onZCMMAppResponse, and any other value selects onGJZCMMAppResponse.
        return type == TYPE_ZCM ? "onZCMMAppResponse" : "onGJZCMMAppResponse";
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCmd() {
        return cmd;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // For example, sessionId "s1" with type 0 gives javascript:onZCMMAppResponse('s1','<Base64
        // of cmd>').
        return String.format(Locale.CHINA, JS_CMD, getCallBackFunctionName(), sessionId, Base64.encodeBase64String(cmd));
    }
}
