package com.dortefen.certify;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 认证页：带上 PPU 打开认证地址，页面经 CertifyBridge.finishCertify(code) 结束认证；
 * 未配置 appId 或地址为空时返回 PARAM_ERROR，无 PPU 时返回 NOT_LOGIN，返回键退出为 CANCEL
 */
public class CertifyWebActivity extends Activity {

    private String refer;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CertifyApp app = CertifyApp.getInstance();
        refer = getIntent().getStringExtra(CertifyApp.EXTRA_REFER);
        String url = getIntent().getStringExtra(CertifyApp.EXTRA_URL);
        if (TextUtils.isEmpty(app.getAppId()) || TextUtils.isEmpty(url) || TextUtils.isEmpty(refer)) {
            finishCertify(ErrorCode.PARAM_ERROR);
            return;
        }
        if (TextUtils.isEmpty(app.getPPU())) {
            finishCertify(ErrorCode.NOT_LOGIN);
            return;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("appid", app.getAppId())
                .appendQueryParameter("refer", refer)
                .appendQueryParameter("source", app.getSource());
        Bundle extra = getIntent().getBundleExtra(CertifyApp.EXTRA_BUNDLE);
        if (extra != null) {
            for (String key : extra.keySet()) {
                Object value = extra.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
            }
        }
        String pageUrl = builder.build().toString();
        CookieManager.getInstance().setCookie(pageUrl, "PPU=" + app.getPPU());

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Bridge(), "CertifyBridge");
        setContentView(webView);
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finishCertify(ErrorCode.CANCEL);
        }
    }

    void finishCertify(ErrorCode code) {
        Intent data = new Intent();
        data.putExtra("code", code.getCode());
        data.putExtra("msg", code.getMsg());
        CertifyItem item = CertifyItem.value(refer);
        if (item != null) {
            data.putExtra(CertifyApp.CERTIFY_KEY, item);
        }
        setResult(code.getCode(), data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    private class Bridge {
        @JavascriptInterface
        public void finishCertify(final int code) {
            runOnUiThread(() -> CertifyWebActivity.this.finishCertify(ErrorCode.valueOf(code)));
        }
    }
}
