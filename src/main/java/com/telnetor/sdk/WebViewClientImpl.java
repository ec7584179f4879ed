package com.telnetor.sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页支付：支付中心跳到返回地址时取出支付单号，带结果关闭网页
 */
class WebViewClientImpl extends WebViewClient {
    private final WebViewActivity activity;

    WebViewClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && (url.startsWith("http://paycenter.example/payservice/apppayreturn?")
                || url.startsWith("http://paycenter.example/dowapresult?"))) {
            activity.payId = activity.getPayId(activity.parseResultParams(url));
            activity.finishWithResult(activity.result, activity.payId);
            return true;
        }
        view.loadUrl(url);
        return true;
    }
}
