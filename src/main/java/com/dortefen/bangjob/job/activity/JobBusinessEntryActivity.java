/*
 * Shows a web page in a RichWebView under a head bar, with the URL and an optional title taken
 * from the intent. onCreate inflates the views first and then loads the page, adding the current
 * user's id as a uid query parameter. Tapping the error layout reloads that same URL.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobBusinessEntryActivity extends RxActivity {
    IMHeadBar mHeadBar;
    RichWebView webview;
    LinearLayout mErrorLayout;
    String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initData uses the head bar, web view and error layout
        // that it looks up.
        initView();
        initData();
    }

    private void initData() {

        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            mHeadBar.setTitle(title);
        }
        webview.init(this);
        webview.setRichWebErrorLayout(mErrorLayout);
        // The field itself is overwritten, so later reloads in onClick reuse the URL with the uid
        // already appended.
        url = url + "?uid=" + UserHelper.getUid();
        webview.loadUrl(url);
        mErrorLayout.setOnClickListener(this);
    }

    private void initView() {
        setContentView(R.layout.job_business_entry_activity);
        mHeadBar = (IMHeadBar) findViewById(R.id.business_entry_head);
        mHeadBar.enableDefaultBackEvent(this);
        webview = (RichWebView) findViewById(R.id.entry_web);
        mErrorLayout = (LinearLayout) findViewById(R.id.business_entry_error_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.business_entry_error_layout:
                webview.loadUrl(url);
                break;
        }
    }
}
