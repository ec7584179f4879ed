/*
 * Shows an introduction page in a RichWebView below a head bar with the default back action. The
 * views come from the @ViewInject fields, which initView and initData use after super.onCreate.
 * Each time the activity starts, the "setting_interview_warn" flag in JobSwitchUtil is set to -1.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.bangjob.job.utils.JobSwitchUtil;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.ViewInject;

@ContentView(R.layout.activity_job_interview_introduce)
public class JobInterviewIntroduceActivity extends BaseActivity{
    @ViewInject(R.id.job_interviewe_introduce_headbar)
    private IMHeadBar mHeaderBar;
    @ViewInject(R.id.webView)
    private RichWebView webView;

	/* (non-Javadoc)
	 * @see com.dortefen.bangjob.common.view.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The web view is initialised with this activity before the URL is loaded into it.
		initView();
		initData();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// This runs on every start, so returning to the page sets the flag again.
		JobSwitchUtil.getInstance().setFlag("setting_interview_warn",-1);
	}

	/**
	 * 此函数用于控制界面
	 */
	private void initView() {
		mHeaderBar.enableDefaultBackEvent(this);
		webView.init(this);
	}

	/**
	 * 此函数用于加载控制数据
	 */
	private void initData() {
		webView.ppuLoadUrl(Config.KUAIZHAO_INTRODUCE_URL);
	}
}
