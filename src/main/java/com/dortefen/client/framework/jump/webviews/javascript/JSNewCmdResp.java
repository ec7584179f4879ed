package com.dortefen.client.framework.jump.webviews.javascript;

import com.dortefen.client.core.utils.Base64.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

/**
 * APP 返回单个结果给 webview：成功时回调 ZCMAPP.onNativeCallBack，失败时回调
 * ZCMAPP.onNativeErrorCallBack('sessionId', 'code', 'description')
 */
public class JSNewCmdResp {

    private final String sessionId;
    private final String data;
    private final int code;
    private final String description;

    public JSNewCmdResp(String sessionId, String data) {
        this.sessionId = sessionId;
        this.data = data;
        this.code = JSNewCmdMultiParameter.ResponseCode.SUCCESS;
        this.description = null;
    }

    public JSNewCmdResp(String sessionId, int code, String description) {
        this.sessionId = sessionId;
        this.data = null;
        this.code = code;
        this.description = description;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        if (code == JSNewCmdMultiParameter.ResponseCode.SUCCESS) {
            return new JSNewCmdMultiParameter(sessionId, data == null ? null : Arrays.asList(data)).toString();
        }
        JSNewCmdMultiParameter error = new JSNewCmdMultiParameter(sessionId, code, null);
        String desc = Base64.encodeBase64String((description == null ? "" : description).getBytes(StandardCharsets.UTF_8));
        return String.format(Locale.CHINA, "javascript:%s('%s','%d','%s')", "ZCMAPP.onNativeErrorCallBack",
                sessionId, code, error.encodeURIComponent(desc));
    }
}
