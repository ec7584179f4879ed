/*
 * Shows the page whose URL arrives in the "custom_page_url" extra inside a RichWebView. The view
 * is given the activity and an error layout for failed loads. The back button finishes the
 * activity, and onDestroy detaches and destroys the WebView.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public class JobMyCustomActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener, View.OnClickListener {

    /** 传进来的网页链接 */
    public static final String KEY_FOR_URL = "custom_page_url";

    private String mUrl;

    private RichWebView webView;

    private IMLinearLayout mErrorLayout;

    private static final String mContactUrl = "tel:\\d+";

    private static final String tag = "JobMyCustomActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_my_custom);

        // The extra is passed to loadUrl as is, with no empty or null check.
        mUrl = getIntent().getStringExtra(KEY_FOR_URL);

        IMHeadBar mHeadBar = (IMHeadBar) findViewById(R.id.job_mycustom_headbar);
        mHeadBar.setOnBackClickListener(this);

        webView = (RichWebView) findViewById(R.id.job_mycustom_webview);
        mErrorLayout = (IMLinearLayout) findViewById(R.id.job_web_error_layout);
        // init must run before setRichWebView and loadUrl, which rely on the prepared view.
        webView.init(this);

        // The view registers itself and the error layout, which is shown in place of the page when
        // loading fails.
        webView.setRichWebView(webView, mErrorLayout);

        webView.loadUrl(mUrl);
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Removing the view from its parent before destroy() keeps the layout from holding a
        // destroyed WebView.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
}
