package com.dortefen.client.framework.jump.webviews;

import android.app.Activity;

import com.dortefen.client.framework.jump.webviews.javascript.WebJSEngineBase;

/**
 * 为一个RichWebView构建H5引擎
 */
public interface IWebJSEngineBuilder {
    WebJSEngineBase buildWebJSEngine(RichWebView webView, Activity activity);
}
