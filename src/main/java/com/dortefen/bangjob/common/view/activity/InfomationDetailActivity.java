package com.dortefen.bangjob.common.view.activity;

import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;

/**
 * 信息（职位）详情网页：extras 中 GET_POST_URL 为页面地址，GET_TITLE 为标题；返回先退网页历史。
 */
public class InfomationDetailActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    public static final String GET_POST_URL = "GET_POST_URL";
    public static final String GET_TITLE = "GET_TITLE";

    private RichWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_infomation_detail);
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString(GET_POST_URL);
        String title = extras == null ? null : extras.getString(GET_TITLE);

        IMHeadBar headBar = (IMHeadBar) findViewById(R.id.infomation_detail_head_bar);
        headBar.setOnBackClickListener(this);
        if (title != null) {
            headBar.setTitle(title);
        }
        mWebView = (RichWebView) findViewById(R.id.infomation_detail_webview);
        mWebView.init(this);
        if (url != null) {
            mWebView.ppuLoadUrl(url);
        }
    }

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
