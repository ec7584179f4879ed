/*
 * Static helper that builds javascript: URLs calling a page function with single-quoted string
 * arguments, and logs each call it builds.
 */
package com.dortefen.client.framework.jump.webviews.javascript;

import com.dortefen.client.core.logger.core.Logger;

public class JSMethodUtils {
    //简单的页面交互方法
    public interface JSMethod {
        String DOWNLOAD_RESUME = "download";
    }
    public static final String TAG = JSMethodUtils.class.getSimpleName();

    private JSMethodUtils() {
    }

    /**
     * 通过js生成方法调用
     *
     * @param method js方法的方法名
     * @param params js的参数
     * @return 返回JS调用命令
     * @see JSMethod 常用JS方法
     */
    public static String generateJSCall(String method, String... params) {
        // generateJSCall("download", "a", "b") yields javascript:download('a','b'), and with no
        // params it yields javascript:download(). Each parameter is inserted as it is between
        // single quotes, and commas go only between items.
        StringBuilder callBuilder = new StringBuilder();
        callBuilder.append("javascript:");
        callBuilder.append(method);
        callBuilder.append("(");
        for (int i = 0; i < params.length; i++) {
            callBuilder.append("'");
            callBuilder.append(params[i]);
            callBuilder.append("'");
            if (i < params.length - 1) {
                callBuilder.append(",");
            }
        }
        callBuilder.append(")");
        Logger.dn(TAG, callBuilder.toString());
        return callBuilder.toString();
    }
}
