/*
 * Shows a web page under a header bar. The caller passes the title and address as intent extras
 * under the two keys below. The title goes to the header bar, and the address is loaded through
 * the rich web view with JavaScript and zoom controls turned on.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;

/**
 * 通用webviewactivity
 */
public class JobCommAllPPUWebActivity extends BaseActivity {
    private String title;
    private String url;

    public static final String PARAM_STRING_TITLE = "JobCommWebActivity.param_string_title";
    public static final String PARAM_STRING_URL = "JobCommWebActivity.param_string_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_comm_all_ppu_web);

        Intent intent = getIntent();
        // A missing extra makes getStringExtra return null, and that null is passed on to the
        // header bar or the loader as it is.
        title = intent.getStringExtra(PARAM_STRING_TITLE);
        url = intent.getStringExtra(PARAM_STRING_URL);
        IMHeadBar headBar = (IMHeadBar) findViewById(R.id.headBar);
        headBar.setTitle(title);
        headBar.enableDefaultBackEvent(this);

        RichWebView webView = (RichWebView) findViewById(R.id.webView);
        // The view is initialised with this activity before its settings are changed and the page
        // is loaded.
        webView.init(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.ppuLoadUrl(url);
    }
}
