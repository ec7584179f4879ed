package com.dortefen.loginsdk.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.LoginBaseActivity;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginActionDispatcher;
import com.dortefen.loginsdk.internal.LoginCallbackRegistry;
import com.dortefen.loginsdk.internal.LoginEventManager;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * 登录SDK的通用网页（协议、帮助、申诉、服务端要求的跳转页）。
 * 带回调 key 打开时，页面关闭前未交回结果则以 null 结果回调（视为未完成）。
 */
public class UserCommonWebActivity extends LoginBaseActivity implements View.OnClickListener {
    private static final String TAG = "UserCommonWebActivity";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_BUSINESS = "business";
    private static final String EXTRA_CALLBACK_KEY = "callback_key";

    private WebView webView;
    private String callbackKey;

    public static void launch(Activity activity, String title, String url) {
        start(activity, title, url, null, null);
    }

    public static void start(Activity activity, String title, String url, String business, String callbackKey) {
        if (activity == null) {
            LoginCallbackRegistry.notifyResult(callbackKey, null);
            return;
        }
        Intent intent = new Intent(activity, UserCommonWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_BUSINESS, business);
        intent.putExtra(EXTRA_CALLBACK_KEY, callbackKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);
        callbackKey = intent.getStringExtra(EXTRA_CALLBACK_KEY);
        if (url == null) {
            // 经 LoginClient.launch 打开（操作码 22/41）时地址在 Request 里
            Request request = LoginActionDispatcher.parseRequest(intent);
            url = request.getParams().getString(Request.KEY_JUMP_LOGIN_URL);
        }
        if (TextUtils.isEmpty(url)) {
            LOGGER.d(TAG, "no url to open");
            finish();
            return;
        }
        setContentView(R.layout.loginsdk_common_web_layout);
        findViewById(R.id.title_left_btn).setOnClickListener(this);
        TextView titleView = findViewById(R.id.title);
        titleView.setText(title == null ? "" : title);
        webView = findViewById(R.id.loginsdk_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                if (TextUtils.isEmpty(titleView.getText()) && !TextUtils.isEmpty(view.getTitle())) {
                    titleView.setText(view.getTitle());
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_btn) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        LoginCallbackRegistry.notifyResult(callbackKey, null);
        callbackKey = null;
        LoginEventManager.notifyWebPageClose(false, "", new PassportCommonBean());
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
