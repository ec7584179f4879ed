/*
 * Shows a web page whose URL comes in the "freeresume" extra, in a WebView with JavaScript and
 * built-in zoom enabled. The head bar's back button closes the screen. The search button opens
 * JobTalentSearchActivity and finishes this activity.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobReceiveResumeActivity extends BaseActivity implements
		IMHeadBar.IOnBackClickListener, View.OnClickListener {

	private IMHeadBar mHeadBar;
	private WebView mWebView;
	private String mNewsInfoUrl = "";
	private Context mContext = this;
	private IMButton mSearchBtn;
	@SuppressWarnings("unused")
	private IMTextView mTextView;
	private JobResumeListItemVo vo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The URL is read as a serializable extra and cast to String; loadUrl below opens it once
		// during creation.
		mNewsInfoUrl = (String) this.getIntent().getSerializableExtra(
				"freeresume");
		setContentView(R.layout.job_freeresume_activity);
		mHeadBar = (IMHeadBar) findViewById(R.id.freeresume_headbar);
		mHeadBar.setOnBackClickListener(this);
		mWebView = (WebView) findViewById(R.id.freeresume_web);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.loadUrl(mNewsInfoUrl);
		mSearchBtn = (IMButton) findViewById(R.id.freeresume_seach_button);
		mSearchBtn.setOnClickListener(this);
	}

	@Override
	protected void onResponse(ProxyEntity response) {

	}

	@Override
	public void onBackClick(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onClick(View v) {
        // Every click is reported to WmdaAgent before the view id is inspected.
        WmdaAgent.onViewClick(v);
		switch (v.getId()) {
		case R.id.freeresume_seach_button:
			Intent intent = new Intent(mContext, JobTalentSearchActivity.class);
			startActivity(intent);
			// This screen finishes after launching the search so that back from the search does
			// not return here.
			finish();
			break;
		default:
			break;
		}
	}

}
