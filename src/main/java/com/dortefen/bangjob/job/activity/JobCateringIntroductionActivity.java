/*
 * Shows a web page that introduces catering recruitment. The layout and views come from the
 * ContentView and ViewInject annotations. The page URL is the configured address with the current
 * user's uid appended, and the head bar's back button closes the activity.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangbang.uicomponents.v2.webviews.ZCMProgressWebView;
import com.dortefen.bangjob.job.model.JobInterfaceConfig;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.ViewInject;

/**
 * 招聘助手 --- 招餐饮人
 */
@ContentView(R.layout.activity_job_catering_introduction)
public class JobCateringIntroductionActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener {

    @ViewInject(R.id.job_catering_introduce_web_headBar)
    private IMHeadBar headBar;

    @ViewInject(R.id.job_catering_introduce_web_webView)
    private ZCMProgressWebView webView;


    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on view injection having filled headBar during super.onCreate.
        headBar.setOnBackClickListener(this);

        mUrl = JobInterfaceConfig.JOB_CATERING_INTRO_URL;
        // Appends with '?', so the configured URL is expected to have no query string yet; uid 123
        // gives "...?uid=123".
        mUrl += "?uid=" + User.getInstance().getUid();
        webView.loadUrl(mUrl);
    }


    @Override
    public void onBackClick(View v) {
        finish();
    }

}
