/*
 * Adapts one lazily created RichWebView to the IWebviewManager calls of the resume detail screen,
 * forwarding lifecycle, loading and back navigation to it. Until getWebviewLayout creates the
 * view, or after onDestroy releases it, every other call does nothing, and canGoBack returns
 * false.
 */
package com.dortefen.bangjob.job.helper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.zpb.resume.detail.manager.IWebviewManager;

public class JobResumeDetailWebviewManager implements IWebviewManager {
    private RichWebView mWebview;

    @Override
    public ViewGroup getWebviewLayout(Context context) {
        // The view is reused across calls, but init runs on every call. The context must be an
        // Activity, or the cast throws.
        if (mWebview == null) {
            mWebview = new RichWebView(context);
        }
        mWebview.init((Activity) context, RouterSourceHelper.of(context));
        return mWebview;
    }

    @Override
    public void onResume() {
        if (null != mWebview) {
            mWebview.getOrignalWebView().onResume();
        }
    }

    @Override
    public void onPause() {
        if (null != mWebview) {
            mWebview.getOrignalWebView().onPause();
        }
    }

    @Override
    public void loadUrl(String url) {
        if (null != mWebview) {
            mWebview.loadUrl(url);
        }
    }

    @Override
    public boolean canGoBack() {
        return null != mWebview && mWebview.canGoBack();
    }

    @Override
    public void goBack() {
        if (null != mWebview) {
            mWebview.goBack();
        }
    }

    @Override
    public void onDestroy() {
        // Removes every child of the web view's parent, not only the web view itself. It then
        // destroys the view and clears the field, so a later getWebviewLayout builds a new one.
        if (null != mWebview) {
            ((ViewGroup) mWebview.getParent()).removeAllViews();
            mWebview.destroy();
            mWebview = null;
        }
    }

}
