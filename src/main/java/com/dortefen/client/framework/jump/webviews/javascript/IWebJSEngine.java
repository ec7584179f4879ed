/*
 * Contract for the native side of a WebView JavaScript bridge. It runs command requests from pages
 * and answers through an IJSEngineCallback, can intercept resource requests and URL loads, and
 * receives page lifecycle events.
 */
package com.dortefen.client.framework.jump.webviews.javascript;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.dortefen.client.framework.jump.webviews.IJSEngineCallback;

public interface IWebJSEngine {

    String BACK_EVENT = "BACK_EVENT";
    String NEW_BACK_EVENT = "new_back_event";

    /**
     * Event keys passed as eventKey to onWebPageEvents.
     */
    int EVENT_KEY_PAGE_START = 0;
    int EVENT_KEY_PAGE_LOAD_FINISHED = 1;
    int EVENT_KEY_PAGE_LOAD_ERROR = 2;

    boolean executeJSCmdStr(JSCmdReq cmd, IJSEngineCallback callback);

    boolean executeJSGanjiStr(JSCmdReq cmd, IJSEngineCallback callback);

    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    boolean shouldInterceptUrlLoading(String url, IJSEngineCallback callback);

    boolean onWebPageEvents(int eventKey, String url, Object object);
}
