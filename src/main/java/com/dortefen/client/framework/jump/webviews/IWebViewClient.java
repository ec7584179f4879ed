package com.dortefen.client.framework.jump.webviews;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * RichWebView 的页面加载回调
 */
public interface IWebViewClient {

    /**
     * 返回 true 表示已处理，RichWebView 不再交给 JS 引擎
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onPageFinishedResult(boolean isSuccess);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
}
