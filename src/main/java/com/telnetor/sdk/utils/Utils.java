package com.telnetor.sdk.utils;

import android.content.Context;

import com.telnetor.sdk.R;

public class Utils {
    /** 支付中心地址的设置：请求发到这台机器上的支付中心，保留路径 */
    public static final String PAY_CENTER_PROPERTY = "pay58.paycenter.url";
    public static final String PAY_CENTER_DEFAULT = "http://127.0.0.1:8721";

    public static String failMessage(Context context) {
        return context.getResources().getString(R.string.pay58_result_fail);
    }

    public static String successMessage(Context context) {
        return context.getResources().getString(R.string.pay58_result_success);
    }

    public static String payCenterUrl(String url) {
        int start = url.indexOf("://");
        if (start < 0) {
            // 只有名字的地址（如网银支付页 pay）取支付中心下的这个名字
            return payCenterUrl("https://paycenter.example/" + url);
        }
        int path = url.indexOf('/', start + 3);
        String base = System.getProperty(PAY_CENTER_PROPERTY, PAY_CENTER_DEFAULT);
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (path < 0 ? "" : url.substring(path));
    }
}
