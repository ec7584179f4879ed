package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;

/**
 * 通用webviewactivity：标题、地址由调用方传入，isppu 为 true 时带登录态加载
 */
public class JobCommWebActivity extends RxActivity {

    public static final String PARAM_STRING_TITLE = "JobCommWebActivity.param_string_title";
    public static final String PARAM_STRING_URL = "JobCommWebActivity.param_string_url";
    public static final String PARAM_BOOLEAN_ISPPU = "JobCommWebActivity.param_boolean_isppu";

    private RichWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_comm_all_ppu_web);

        Intent intent = getIntent();
        String url = intent.getStringExtra(PARAM_STRING_URL);
        IMHeadBar headBar = (IMHeadBar) findViewById(R.id.headBar);
        headBar.setTitle(intent.getStringExtra(PARAM_STRING_TITLE));
        headBar.enableDefaultBackEvent(this);

        webView = (RichWebView) findViewById(R.id.webView);
        webView.init(this);
        webView.getSettings().setJavaScriptEnabled(true);
        if (intent.getBooleanExtra(PARAM_BOOLEAN_ISPPU, false)) {
            webView.ppuLoadUrl(url);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public static void startActivity(Context context, String url, String title) {
        startActivity(context, url, title, false);
    }

    public static void startActivity(Context context, String url, String title, boolean isPpu) {
        Intent intent = new Intent(context, JobCommWebActivity.class);
        intent.putExtra(PARAM_STRING_TITLE, title);
        intent.putExtra(PARAM_STRING_URL, url);
        intent.putExtra(PARAM_BOOLEAN_ISPPU, isPpu);
        context.startActivity(intent);
    }
}
