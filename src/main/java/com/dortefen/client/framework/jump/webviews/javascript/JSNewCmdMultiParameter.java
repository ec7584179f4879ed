/*
 * Builds the javascript: URL the app uses to return results to a page through the ZCMAPP
 * callbacks. toString picks the success or error callback from mType and passes the session id
 * first. Each data string follows as a quoted argument, Base64-encoded from UTF-8 and then
 * percent-encoded by encodeURIComponent.
 */
package com.dortefen.client.framework.jump.webviews.javascript;

import com.dortefen.client.core.utils.Base64.Base64;
import com.dortefen.client.framework.utils.CollectionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

/**
 * APP 返回指令给 webview
 */
public class JSNewCmdMultiParameter {


    public interface ResponseCode {
        int SUCCESS = 1;
        int ZCM_APP_NOT_SUPPORT = -1;
    }

    /**
     * JS 回调指令格式：
     * 有数据时调用 callback('sessionId', 'arg1', 'arg2', ...)，每个参数先 Base64 再 URI 编码
     * 无数据时调用 callback('sessionId')
     */
    private static final String JS_CMD = "javascript:%s('%s',%s)";
    private static final String JS_CMD_NO_DATA = "javascript:%s('%s')";

    /**
     * 1 为通用回调 ZCMAPP.onNativeCallBack，其他为错误回调
     */
    private int mType = 1;

    private List<String> data;

    private String sessionId;

    private String cmd;


    public JSNewCmdMultiParameter(String sessionId, int mType, List<String> data) {
        this.sessionId = sessionId;
        this.mType = mType;
        this.data = data;
    }

    /**
     * Leaves mType at its default of 1, so replies built here go to the success callback.
     */
    public JSNewCmdMultiParameter(String sessionId, List<String> data) {
        this.sessionId = sessionId;
        this.data = data;
    }

    private String getCallBackFunctionName() {
        return mType == ResponseCode.SUCCESS ? "ZCMAPP.onNativeCallBack" : "ZCMAPP.onNativeErrorCallBack";
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCmd() {
        return cmd;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // When CollectionUtils reports the list empty, only the session id is passed, for example
        // ZCMAPP.onNativeCallBack('s1').
        if (CollectionUtils.isEmpty(data)) {
            return String.format(Locale.CHINA, JS_CMD_NO_DATA, getCallBackFunctionName(), sessionId);
        }
        for (int i = 0; i < data.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            String cmd = data.get(i);
            // For "a", Base64 gives "YQ==", which encodeURIComponent turns into 'YQ%3D%3D' in the
            // output.
            cmd = Base64.encodeBase64String(cmd.getBytes(StandardCharsets.UTF_8));
            builder.append("'");
            builder.append(encodeURIComponent(cmd));
            builder.append("'");
        }
        return String.format(Locale.CHINA, JS_CMD, getCallBackFunctionName(), sessionId, builder.toString());
    }


    /**
     * Approximates JavaScript's encodeURIComponent. URLEncoder's form encoding turns spaces into
     * '+', so those become %20, and ! ' ( ) ~ are put back unescaped. A literal '+' in the input
     * was already encoded as %2B, so the first replacement leaves it alone. If encoding throws,
     * the input is returned unchanged.
     */
    public String encodeURIComponent(String component) {
        String result = null;
        try {
            result = URLEncoder.encode(component, "UTF-8")
                    .replaceAll("\\+", "%20")
                    .replaceAll("%21", "!")
                    .replaceAll("%27", "'")
                    .replaceAll("%28", "(")
                    .replaceAll("%29", ")")
                    .replaceAll("%7E", "~");
        } catch (UnsupportedEncodingException e) {
        }
        return result != null ? result : component;
    }
}
