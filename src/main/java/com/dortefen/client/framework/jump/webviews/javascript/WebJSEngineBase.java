package com.dortefen.client.framework.jump.webviews.javascript;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.dortefen.client.framework.jump.webviews.IJSEngineCallback;

/**
 * 业务H5引擎的基类：默认不处理任何回调，子类只覆写需要的方法
 */
public abstract class WebJSEngineBase implements IWebJSEngine {

    @Override
    public boolean executeJSCmdStr(JSCmdReq cmd, IJSEngineCallback callback) {
        return false;
    }

    @Override
    public boolean executeJSGanjiStr(JSCmdReq cmd, IJSEngineCallback callback) {
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    @Override
    public boolean shouldInterceptUrlLoading(String url, IJSEngineCallback callback) {
        return false;
    }

    @Override
    public boolean onWebPageEvents(int eventKey, String url, Object object) {
        return false;
    }
}
