package com.dortefen.client.framework.jump.webviews;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * IWebViewClient 的空实现，按需覆写其中的回调；shouldOverrideUrlLoading 默认不拦截
 */
public class CommonWebViewClient implements IWebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onPageFinishedResult(boolean isSuccess) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
