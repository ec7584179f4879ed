/*
 * Extends WebViewClient and overrides only the SSL-error callback, with an empty body, so the base
 * class's handling of that callback never runs.
 */
package com.dortefen.bangbang.uicomponents.v2.webviews;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ZCMWebViewClient extends WebViewClient {

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    }
}
