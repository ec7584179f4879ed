/*
 * Fallback IWebviewManager that owns one WebView, built lazily on the first getWebviewLayout call,
 * and forwards loadUrl, onResume and onPause to it. Before that call and after onDestroy those
 * methods do nothing. Back navigation is not supported: canGoBack is always false and goBack is
 * empty.
 */
package com.dortefen.zpb.resume.detail.manager;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebviewManager implements IWebviewManager {

    private WebView webView;


    @Override
    public ViewGroup getWebviewLayout(Context context) {
        // Later calls return the same instance, so the context from the first call is the one the
        // WebView keeps.
        if(webView == null){
            webView = new WebView(context);
            // Setting any WebViewClient makes link loads stay inside this WebView; the override
            // only defers to the default.
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            });
        }
        return webView;
    }

    @Override
    public void onResume() {
        if(webView != null){
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if(webView != null){
            webView.onPause();
        }
    }

    @Override
    public void loadUrl(String url) {
        if(webView != null){
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void goBack() {

    }

    @Override
    public void onDestroy() {
        if(webView != null){
            // The view is detached from its parent before destroy; clearing the field then makes
            // later calls no-ops and lets a new getWebviewLayout build a fresh WebView.
            if(webView.getParent() instanceof ViewGroup){
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }

}
