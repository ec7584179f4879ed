package com.dortefen.client.framework.jump.webviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.client.framework.jump.webviews.javascript.WebJSEngineBase;

/**
 * 引擎链的最后一环：业务引擎都不处理时，mailto、geo、tel 链接交给系统打开，其余不处理
 */
class BaseRichWebJSEngineHandler extends WebJSEngineBase {
    private final RichWebView mWebView;
    private final Activity mActivity;

    BaseRichWebJSEngineHandler(RichWebView webView, Activity activity) {
        mWebView = webView;
        mActivity = activity;
    }

    @Override
    public boolean shouldInterceptUrlLoading(String url, IJSEngineCallback callback) {
        if (TextUtils.isEmpty(url)
                || !(url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))) {
            return false;
        }
        Context context = mActivity != null ? mActivity : mWebView.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
