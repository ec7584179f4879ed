package com.dortefen.bangjob.job.activity;

import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;

/**
 * 餐饮会员购买页：打开 buy_page_url 指向的支付页
 */
public class JobCateringPayWebActivity extends RxActivity {

    public static final String KEY_FOR_URL = "buy_page_url";

    private RichWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_plain_web);
        IMHeadBar headBar = findViewById(R.id.job_plain_headbar);
        headBar.setTitle(getString(titleRes()));
        headBar.enableDefaultBackEvent(this);
        mWebView = findViewById(R.id.job_plain_webview);
        mWebView.init(this);
        mWebView.loadUrl(getIntent().getStringExtra(KEY_FOR_URL));
    }

    protected int titleRes() {
        return R.string.job_catering_pay_title;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }
}
